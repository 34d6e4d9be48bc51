/*
 * Background task that converts an array of term lists into a solution list through the base
 * class's converter and callback; its two own methods return null.
 */
package app.task.async;

import app.util4.ActionCallback;
import app.calc.presenter2.Callback;
import app.calc.solver.result.SolutionList;
import app.matrix.TermList;

public class ConvertTask extends BaseAsyncTask<TermList[], SolutionList> {
    private ThreadDeath deathMarker;

    protected ExceptionInInitializerError initFailure;

    protected AbstractMethodError methodFailure;

    /**
     * Both arguments go straight to the base constructor.
     */
    public ConvertTask(ActionCallback<SolutionList, TermList[]> callable,
                       Callback<SolutionList> callback) {
        super(callable, callback);
    }

    public StringBuilder buildText() {
        return null;
    }

    private NoSuchFieldException findFieldError() {
        return null;
    }
}
