/*
 * Holds a file output stream field and two nested listener contracts, one for flush and close, one
 * for three progress stages; its three methods return null.
 */
package app.security.store;

import app.config.ComputeContext;
import app.calc.task.CalcTask;
import solve.SolveContract.BaseCallback;
import solve.SolveContract.BaseListener;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;

public class StreamHolder {
    protected FileOutputStream output;

    public FilterOutputStream wrapStream() {
        return null;
    }

    public ProcessBuilder createProcess() {
        return null;
    }

    private Comparable computeKey() {
        return null;
    }

    public interface StreamListener extends BaseListener {
        void onFlush();
        void onClose();
    }

    /**
     * Each stage gets the same pair of arguments, so an implementation can follow one result
     * listener from start to finish.
     */
    public interface ProgressListener extends BaseCallback {
        void onStart(CalcTask.ResultListener resultListener, ComputeContext context);
        void onUpdate(CalcTask.ResultListener resultListener, ComputeContext context);
        void onFinish(CalcTask.ResultListener resultListener, ComputeContext context);
    }
}
