/*
 * Calculator presenter for statistics mode that sends each request to the matching StatEvaluator
 * entry point. Editor-mode expressions fall back to the inherited evaluation, and other
 * expressions are evaluated against the loaded data. The start, update and finish callbacks pass a
 * null term list, because those evaluators read everything from the compute context. The screen is
 * exposed as a StreamListener through a cast of the inherited screen.
 */
package app.security.store;

import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;
import app.calc.presenter.CalculatorContract.CalculatorDisplay;
import app.calc.presenter.CalculatorContract.CalculatorScreen;
import app.calc.presenter.CalculatorPresenter;
import app.security.store.StreamHolder.ProgressListener;
import app.security.store.StreamHolder.StreamListener;
import app.calc.task.CalcTask.ResultListener;
import app.calc.task.engine.CalcEvaluator;

import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.nio.IntBuffer;

public class StatTaskRunner extends CalculatorPresenter implements ProgressListener {

    public StatTaskRunner(MainScreen context, StreamListener listener, CalculatorDisplay taskHandler) {
        super(context, listener, taskHandler);
    }

    @Override
    public void evaluateWith(TermList termList, ResultListener resultListener, ComputeContext options) {
        // In the editor, the default presenter path is used. Otherwise evaluateTerms reloads $data
        // before evaluating the input.
        if (getCalcSettings().isInEditor()) {
            super.evaluateWith(termList, resultListener, options);
        } else {
            evaluateInternal(termList, new CalcEvaluator() {
                @Override
                public Result evaluate(TermList input, ComputeContext context) {
                    return StatEvaluator.getInstance().evaluateTerms(input, context);
                }
            }, options, resultListener);
        }
    }

    @Override
    public void onStart(ResultListener resultListener, final ComputeContext context) {
        evaluateInternal(null, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList input, ComputeContext context) {
                return StatEvaluator.getInstance().evaluateStats(context);
            }
        }, context, resultListener);
    }

    @Override
    public void onUpdate(ResultListener resultListener, final ComputeContext context) {
        evaluateInternal(null, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList input, ComputeContext context) {
                return StatEvaluator.getInstance().evaluateAll(context);
            }
        }, context, resultListener);
    }

    @Override
    public CalculatorScreen getScreen() {
        return getCalcSettings();
    }

    @Override
    public void onFinish(ResultListener resultListener, ComputeContext context) {
        evaluateInternal(null, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList input, ComputeContext context) {
                return StatEvaluator.getInstance().evaluateRegression(context);
            }
        }, context, resultListener);
    }

    @Override
    public StreamListener getView() {
        return getCalcSettings();
    }

    public ObjectInputStream inputStream() {
        return null;
    }

    public BigInteger bigIntValue() {
        return null;
    }

    /**
     * The cast throws ClassCastException if the inherited screen does not implement
     * StreamListener.
     */
    public StreamListener getCalcSettings() {
        return (StreamListener) super.getScreen();
    }

    private FileReader reader;
    private BufferedWriter writer;
    private Character pendingChar;

    private IntBuffer intBuffer() {
        return null;
    }
}
