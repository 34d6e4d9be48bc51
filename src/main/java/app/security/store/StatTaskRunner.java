package app.security.store;

import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;
import app.security.BaseTaskRunner;
import app.security.TaskContract.TaskHandler;
import app.security.TaskContract.TaskListener;
import app.security.base.BaseContract.BaseListener;
import app.security.store.StatContract.ProgressListener;
import app.security.store.StatContract.StreamListener;
import app.calc.task.CalcTask.ResultListener;
import app.calc.task.engine.CalcEvaluator;

import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.nio.IntBuffer;

public class StatTaskRunner extends BaseTaskRunner implements ProgressListener {

    public StatTaskRunner(MainScreen context, StreamListener listener, TaskHandler taskHandler) {
        super(context, listener, taskHandler);
    }

    @Override
    public void execute(TermList termList, ResultListener resultListener, ComputeContext options) {
        if (getCalcSettings().isSynchronous()) {
            super.execute(termList, resultListener, options);
        } else {
            runTask(termList, new CalcEvaluator() {
                @Override
                public Result evaluate(TermList input, ComputeContext context) {
                    return StatEvaluator.getInstance().evaluateTerms(input, context);
                }
            }, options, resultListener);
        }
    }

    @Override
    public void onStart(ResultListener resultListener, final ComputeContext context) {
        runTask(null, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList input, ComputeContext context) {
                return StatEvaluator.getInstance().evaluateStats(context);
            }
        }, context, resultListener);
    }

    @Override
    public void onUpdate(ResultListener resultListener, final ComputeContext context) {
        runTask(null, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList input, ComputeContext context) {
                return StatEvaluator.getInstance().evaluateAll(context);
            }
        }, context, resultListener);
    }

    @Override
    public TaskListener getListener() {
        return getCalcSettings();
    }

    @Override
    public void onFinish(ResultListener resultListener, ComputeContext context) {
        runTask(null, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList input, ComputeContext context) {
                return StatEvaluator.getInstance().evaluateRegression(context);
            }
        }, context, resultListener);
    }

    @Override
    public BaseListener getBaseListener() {
        return getCalcSettings();
    }

    public ObjectInputStream inputStream() {
        return null;
    }

    public BigInteger bigIntValue() {
        return null;
    }

    public StreamListener getCalcSettings() {
        return (StreamListener) super.getListener();
    }

    private FileReader reader;
    private BufferedWriter writer;
    private Character pendingChar;

    private IntBuffer intBuffer() {
        return null;
    }
}
