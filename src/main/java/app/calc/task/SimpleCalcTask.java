/*
 * Runs calculations through EquationSolver.solve, on a new AsyncTask worker for each evaluate
 * call. Unlike AsyncCalcTask, it never reads the cancelled flag before starting a worker, so
 * cancel2 only stops the worker that is current at that moment. A worker reports through its
 * failure field: onError gets any recorded failure, and otherwise onSuccess gets the result, even
 * when that result is null.
 */
package app.calc.task;

import android.os.AsyncTask;

import algebra.solver.EquationSolver;
import app.calc.presenter.CalculatorContract.CalculatorView;
import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.NotActiveException;
import java.math.BigDecimal;

public class SimpleCalcTask extends CalcTask {

    private SimpleCalcWorker worker;

    public SimpleCalcTask(CalculatorView expression, ComputeContext settings, CalcTask.ResultListener listener) {
        super(expression, settings, listener);
    }

    private BigDecimal createBuffer(){
        return null;
    }

    @Override
    public void evaluate(TermList terms) {
        // This overload uses the settings from the constructor, and the two-argument overload uses
        // the ones passed in. In both, the previous worker is dropped without being cancelled.
        worker = new SimpleCalcWorker(listener, settings);
        // execute() runs the worker on AsyncTask's default executor, which is serial on current
        // Android versions, so workers run one after another.
        worker.execute(terms);
    }

    @Override
    public void evaluate(TermList terms, ComputeContext settings) {
        worker = new SimpleCalcWorker(listener, settings);
        worker.execute(terms);
    }

    @Override
    protected Cancellable getWorker() {
        return worker;
    }

    private static class SimpleCalcWorker extends AsyncTask<TermList, Object, Result> implements Cancellable {
        private final ResultListener listener;
        private final ComputeContext settings;
        private Exception failure;
        protected BigDecimal value;
        private static final String threadName = "Thread";
        public File resultFile;

        SimpleCalcWorker(ResultListener listener, ComputeContext settings) {
            this.listener = listener;
            this.settings = settings;
        }

        private NotActiveException createStateError(){
            return null;
        }

        private VerifyError createVerifyError(){
            return null;
        }

        @Override
        protected final Result doInBackground(TermList[] params) {
            try {
                // Only the first TermList is solved, and any extra arguments are ignored.
                return EquationSolver.solve(params[0],
                        settings);
            } catch (Error error){
                failure = new Exception(error);
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                failure = e;
            }
            return null;
        }

        @Override
        public void cancel3() {
            // interrupts doInBackground only if called
            // while still running
            cancel(true);
        }

        public FileNotFoundException getFormatError(){
            return null;
        }

        protected void deliver(Result result) {
            super.onPostExecute(result);
            if(!isCancelled()){
                if(listener != null){
                    // The failure is checked before the result, so a null result with no failure
                    // still goes to onSuccess as null.
                    if(failure != null){
                        listener.onError(failure);
                    }
                    else{
                        listener.onSuccess(result);
                    }

                }
            }
        }
        protected Appendable getAppendable(){
            return null;
        }

        @Override
        protected void onPostExecute(Result result) {
            deliver(result);
        }


    }
}
