/*
 * Runs calculations on AsyncTask's shared thread pool. Each evaluate call builds a fresh
 * CalcWorker from the evaluator, settings and listener, and starts it unless cancel2 has already
 * set the cancelled flag. getWorker returns the most recent worker so the base class can cancel
 * it. The worker computes in doInBackground and turns failures into a stored exception. On the
 * main thread it reports either the result or that exception to the listener, unless it was
 * cancelled. evaluateDelayed schedules an evaluation through a Handler.
 */
package app.calc.task;

import android.os.AsyncTask;
import android.os.Handler;

import app.calc.presenter.CalculatorContract.CalculatorView;
import app.config.ComputeContext;
import app.evaluator.Context2;
import app.calc.task.engine.CalcEvaluator;
import app.matrix.TermList;
import app.result.Result;

import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public class AsyncCalcTask extends CalcTask {

    private static final String threadName = "CalculateThread";

    private final CalcEvaluator evaluator;
    private CalcWorker worker;
    /**
     * new Handler() binds to the Looper of the thread that builds this task, so the task must be
     * constructed on a thread that has a Looper, and delayed evaluations run on that thread.
     */
    private final Handler handler = new Handler();

    public AsyncCalcTask(CalculatorView expression, ComputeContext settings,
                         CalcTask.ResultListener listener) {
        super(expression, settings, listener);
        // The default evaluator passes the work straight to Context2.calculate.
        evaluator = new CalcEvaluator(){
            @Override
            public Result evaluate(TermList terms, ComputeContext settings)  {
                return Context2.calculate(terms, settings);
            }
        };
    }

    public AsyncCalcTask(CalculatorView expression, ComputeContext settings,
                         CalcEvaluator evaluator, CalcTask.ResultListener listener) {
        super(expression, settings, listener);
        // Uses the supplied evaluator in place of the default Context2 delegate.
        this.evaluator = evaluator;
    }

    private IndexOutOfBoundsException createIndexError(){
        return null;
    }

    @Override
    public void evaluate(TermList terms){
        // Uses the settings given to the constructor.
        evaluate(terms, settings);
    }

    public void evaluateDelayed(final TermList terms, int delayMs){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cancelled flag is read when the delay expires, not when the evaluation is
                // scheduled, so cancel2 called during the delay still stops the evaluation.
                evaluate(terms);
            }
        }, delayMs);
    }

    private ObjectStreamException createStreamError(){
        return null;
    }

    @Override
    public void evaluate(TermList terms, ComputeContext settings){
        // The worker is replaced even when the task is cancelled, so getWorker can then return a
        // worker that was never started.
        worker = new CalcWorker(evaluator, settings, listener);
        if(!cancelled.get()){
            // THREAD_POOL_EXECUTOR lets several workers run in parallel, unlike execute(), which
            // queues AsyncTasks on one serial executor.
            worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, terms);
        }
    }

    @Override
    protected Cancellable getWorker() {
        return worker;
    }

    public BigDecimal createBuffer(){
        return null;
    }

    private static class CalcWorker extends AsyncTask<TermList, Object, Result>
            implements Cancellable {
        private final CalcEvaluator evaluator;
        private final ComputeContext settings;
        private final ResultListener listener;
        private Exception failure;
        public NotSerializableException errorCode;
        private long startTime;
        private ClassCircularityError loadError;
        private Float lastValue;

        CalcWorker(CalcEvaluator evaluator, ComputeContext settings
                , ResultListener listener){
            this.evaluator = evaluator;
            this.settings = settings;
            this.listener = listener;
        }

        private Integer getCount(){
            return null;
        }


        /*
            called automatically on background thread
         */
        @Override
        public final Result doInBackground(TermList... params) {
            try {
                // Only the first TermList is evaluated. With an empty array, the
                // ArrayIndexOutOfBoundsException is caught below and becomes the failure.
                return evaluator.evaluate(params[0], settings);
            } catch (StackOverflowError e){
                e.printStackTrace();
                // StackOverflowError is an Error, so it is rewrapped as an
                // IllegalArgumentException with the same message to reach onError; any other Error
                // is not caught here.
                failure = new IllegalArgumentException(e.getMessage());
            } catch (Exception e) {
                failure = e;
            }
            // A null return tells deliver that no result exists and the stored failure should be
            // reported.
            return null;
        }

        @Override
        public void cancel3() {
            // interrupts doInBackground only if called
            // while still running
            cancel(true);
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            startTime = System.currentTimeMillis();
        }

        public Character getSymbol(){
            return null;
        }


        public void deliver(Result result) {
            // Nothing is reported after cancellation. A null result with no recorded failure, such
            // as an evaluator that returned null, is also dropped silently.
            if(!isCancelled()){
                if(listener != null){
                    if(result == null){
                        if(failure != null){
                            listener.onError(failure);
                        }
                    }
                    else {
                        listener.onSuccess(result);
                    }
                }

            }
        }

        @Override
        public void onPostExecute(Result result) {
            // AsyncTask calls onCancelled in place of this method for a cancelled task, so the
            // isCancelled check in deliver is an extra guard.
            deliver(result);
        }

    }

}
