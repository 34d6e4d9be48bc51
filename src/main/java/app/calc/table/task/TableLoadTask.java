/*
 * Runs a table computation on AsyncTask's background thread and reports it on the main thread.
 * doInBackground calls computeTable, which applies the supplied callback to the first input and
 * stores any failure in the error field. onPostExecute passes the result to deliverResult, which
 * tells the listener either the error or the table.
 */
package app.calc.table.task;

import android.os.AsyncTask;

import app.table.model.TableCallback;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.util4.ActionCallback;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

public class TableLoadTask extends AsyncTask<TableInput, TableResult, TableResult> {
    private final ActionCallback<TableResult, TableInput> callback;
    public Exception error;
    private final TableCallback listener;

    public TableLoadTask(ActionCallback<TableResult, TableInput> callback, TableCallback listener) {
        this.callback = callback;
        this.listener = listener;
    }

    public BigDecimal createDecimal() {
        return null;
    }

    public void deliverResult(TableResult table) {
        // The error is checked first, so a failed run reaches onError while the table argument is
        // null.
        if (this.error != null) {
            this.listener.onError(this.error);
        } else {
            this.listener.onResult(table);
        }
    }

    protected TableResult computeTable(TableInput... sources) {
        try {
            // Only the first input is used; if none was passed, the index failure is caught below
            // and reported as an error.
            return this.callback.apply(sources[0], null);
        } catch (Exception ex) {
            this.error = ex;
            return null;
        } catch (StackOverflowError ex) {
            // StackOverflowError is not an Exception, so it is caught separately and rewrapped so
            // the listener still receives an Exception.
            this.error = new IllegalArgumentException(ex.getMessage());
            return null;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected TableResult doInBackground(TableInput... models) {
        return computeTable(models);
    }

    @Override
    public void onPostExecute(TableResult result) {
        deliverResult(result);
    }

    private ObjectStreamException createStreamError() {
        return null;
    }

    private IndexOutOfBoundsException createBoundsError() {
        return null;
    }
}
