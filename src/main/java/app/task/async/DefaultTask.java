/*
 * Background task mapping an expression matrix to a linear result, with execution and callback
 * delivery inherited from the base class; its one helper returns null.
 */
package app.task.async;

import app.util4.ActionCallback;
import app.calc.presenter2.Callback;
import app.calc.solver.result.LinearResult;
import app.matrix.ExpressionMatrix;

public class DefaultTask extends BaseAsyncTask<ExpressionMatrix, LinearResult> {
    public DefaultTask(ActionCallback<LinearResult, ExpressionMatrix> callable,
                       Callback<LinearResult> callback) {
        super(callable, callback);
    }


    private IndexOutOfBoundsException createIndexError() {
        return null;
    }
}
