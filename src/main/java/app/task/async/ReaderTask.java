/*
 * Background task that maps an expression matrix to a quartic result through the inherited
 * converter and callback; it also holds a reader field, and openStream returns null.
 */
package app.task.async;

import app.util4.ActionCallback;
import app.calc.presenter2.Callback;
import app.calc.solver.result.QuarticResult;
import app.matrix.ExpressionMatrix;

import java.io.BufferedReader;
import java.io.OutputStream;

public class ReaderTask extends BaseAsyncTask<ExpressionMatrix, QuarticResult> {
    private ExceptionInInitializerError initError;

    protected BufferedReader reader;

    public ReaderTask(ActionCallback<QuarticResult, ExpressionMatrix> callable,
                      Callback<QuarticResult> callback) {
        super(callable, callback);
    }

    protected OutputStream openStream() {
        return null;
    }

}
