/*
 * Runs a converter on a background thread and reports to a callback: a non-null result goes to
 * onResult, otherwise the stored failure goes to onError.
 */
package app.task.async;

import android.os.AsyncTask;

import app.util4.ActionCallback;
import app.calc.presenter2.Callback;

import java.io.ObjectStreamException;
import java.io.StringWriter;
import java.math.RoundingMode;

/**
 * Basic class for client-side asynchronous requests.
 */
public abstract class BaseAsyncTask<I, R> extends AsyncTask<I, Void, R> {
    private final ActionCallback<R, I> converter;

    private final Callback<R> callback;

    public Exception failure;

    private RoundingMode rounding;

    private StringWriter writer;

    private ArrayIndexOutOfBoundsException indexError;

    private ObjectStreamException streamError;


    public BaseAsyncTask(ActionCallback<R, I> converter,
                         Callback<R> callback) {
        this.converter = converter;
        this.callback = callback;
    }

    @Override
    public final R doInBackground(final I[] array) {
        R result = null;

        try {
            // Uses only the first element; an empty array throws ArrayIndexOutOfBoundsException,
            // caught below as a failure.
            result = this.converter.apply(array[0], null);
        } catch (Exception e) {
            failure = e;
        } catch (StackOverflowError e) {
            // Rewrapped as an Exception so onError gets the same type; the message is kept.
            failure = new IllegalArgumentException(e.getMessage());
        }

        return result;
    }

    @Override
    public void onPostExecute(final R data) {
        // A null result is treated as failure, so onError receives null if the converter returned
        // null without throwing.
        if (null != data) {
            this.callback.onResult(data);
        } else {
            this.callback.onError(failure);
        }
    }

    @Override
    public void onPreExecute() { super.onPreExecute(); }
}
