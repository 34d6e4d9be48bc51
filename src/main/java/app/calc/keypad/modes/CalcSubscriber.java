package app.calc.keypad.modes;

import app.menu.BasePresenter;
import app.config.ComputeContext;
import app.evaluator.SymjaEvaluator;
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

    @Override
    public void deliver(TermList terms) {
        model.getPresenter().evaluateUsing(terms, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList terms, ComputeContext computeContext) {
                return new SymjaEvaluator().evaluate(terms, computeContext);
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
