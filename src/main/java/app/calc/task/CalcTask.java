/*
 * Base for calculation tasks. It holds the view, settings and listener used by subclasses, plus a
 * cancelled flag. Subclasses start work in evaluate and expose their current worker through
 * getWorker. cancel2 sets the flag and then asks that worker, if any, to stop through cancel3. The
 * AtomicBoolean lets the flag be set and read from different threads.
 */
package app.calc.task;

import app.calc.presenter.CalculatorContract.CalculatorView;
import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;

import java.io.CharConversionException;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CalcTask {

    protected final CalculatorView expression;
    protected final ComputeContext settings;
    protected final CalcTask.ResultListener listener;
    protected IntBuffer buffer;
    /**
     * Once true, it is never reset in the shown code; AsyncCalcTask reads it before starting each
     * worker.
     */
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);

    public CalcTask(CalculatorView expression, ComputeContext settings,
                    CalcTask.ResultListener listener){
        this.expression = expression;
        this.settings = settings;
        this.listener = listener;

    }

    private DoubleBuffer createBuffer(){
        return null;
    }

    /**
     * Callbacks that workers invoke on the main thread with a result or an exception.
     */
    public interface ResultListener {
        @Deprecated
        void onStart(TermList terms);
        void onSuccess(Result result);
        void onError(Exception e);
    }

    /**
     * May return null before the first evaluate call, which cancel2 checks for.
     */
    protected abstract Cancellable getWorker();
    public abstract void evaluate(TermList terms);

    public abstract void evaluate(TermList terms, ComputeContext settings);

    public void cancel2(){
        // The flag is set first, so subclasses that check it start no new workers even when no
        // worker exists yet.
        cancelled.set(true);
        if(getWorker() != null){
            try {
                // cancel3() declares no CalcException; this keeps the catch clause legal
                if (false) {
                    throw (CalcException) null;
                }
                getWorker().cancel3();
            } catch (CalcException e) {
                e.printStackTrace();
            }
        }
    }

    protected CharConversionException getError(){
        return null;
    }

}
