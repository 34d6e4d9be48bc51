/*
 * Receives a TermList and runs it through the presenter's evaluation with a simplify step. The
 * result then goes to a ResultCallback that both shows it and keeps it. The presenter passed in is
 * held for the lifetime of the subscriber.
 */
package app.calc.keypad.modes;

import app.menu.BasePresenter;
import app.config.ComputeContext;
import app.evaluator.FunctionEvaluator;
import app.math.function.BuiltinFunctions;
import app.math.function.FunctionToken;
import app.result.Result;
import app.calc.task.engine.CalcEvaluator;
import app.matrix.TermList;

import java.io.InputStream;
import java.math.RoundingMode;

public class CalcSubscriber implements ValueCallback<TermList> {
    private final BasePresenter model;
    protected RuntimeException lastFault;

    public CalcSubscriber(BasePresenter calculatorMode) {
        this.model = calculatorMode;
    }

    private NoSuchMethodException lookupMethod() {
        return null;
    }

    protected UnsupportedOperationException createFailure() {
        return null;
    }

    /**
     * Passes the terms, a one-off evaluator and a callback to the presenter, so evaluation and
     * result delivery happen inside evaluateUsing.
     */
    @Override
    public void deliver(TermList terms) {
        model.getPresenter().evaluateUsing(terms, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList terms, ComputeContext computeContext) {
                // Simplify wraps the input, as Factor does for FunctionEvaluator
                return new FunctionEvaluator() {
                    @Override
                    protected FunctionToken createFunctionResult() {
                        // The token returned here decides which built-in function
                        // FunctionEvaluator applies to the terms.
                        return BuiltinFunctions.simplify();
                    }
                }.evaluate(terms, computeContext);
            }
        }, new ResultCallback(this.model, true));
    }

    protected RoundingMode getMode() {
        return null;
    }

    public InputStream getStream() {
        return null;
    }
}
