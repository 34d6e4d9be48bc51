/*
 * Background task that turns an array of term lists into a quadratic result, with execution and
 * callback delivery handled by the base class; openDataStream returns null.
 */
package app.task.async;

import app.util4.ActionCallback;
import app.calc.presenter2.Callback;
import app.calc.solver.result.QuadraticResult;
import app.matrix.TermList;

import java.io.DataOutputStream;
import java.nio.ByteBuffer;

public class ByteBufferTask extends BaseAsyncTask<TermList[], QuadraticResult> {
    private StringBuilder builder;

    protected NoSuchFieldException fieldError;

    public ByteBuffer buffer;

    public ByteBufferTask(ActionCallback<QuadraticResult, TermList[]> callable,
                          Callback<QuadraticResult> callback) {
        super(callable, callback);
    }

    protected DataOutputStream openDataStream() {
        return null;
    }


}
