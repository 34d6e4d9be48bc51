/*
 * Background task that maps an expression matrix to a cubic result using the base class's
 * converter and callback; resolveFile returns null.
 */
package app.task.async;

import app.util4.ActionCallback;
import app.calc.presenter2.Callback;
import app.calc.solver.result.CubicResult;
import app.matrix.ExpressionMatrix;

import java.io.File;

public class FileTask extends BaseAsyncTask<ExpressionMatrix, CubicResult> {
    protected ClassNotFoundException lookupError;

    public FileTask(ActionCallback<CubicResult, ExpressionMatrix> callable,
                    Callback<CubicResult> callback) {
        super(callable, callback);
    }

    protected File resolveFile() {
        return null;
    }
}
