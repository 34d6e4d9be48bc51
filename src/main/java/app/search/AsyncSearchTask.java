/*
 * Runs a Searcher query on an AsyncTask worker thread and reports to a SearchResultHandler on the
 * UI thread. onPreExecute calls the handler's onPrepare before the search starts. doInBackground
 * runs the search with the keywords given at construction, and onPostExecute passes the resulting
 * list to onResults. Each handler call is skipped once the task is cancelled, so a cancelled
 * search gets no results callback.
 */
package app.search;

import android.os.AsyncTask;

import java.io.InterruptedIOException;
import java.util.List;

public class AsyncSearchTask<E> extends AsyncTask<Void, Void, List<E>> {
    protected IllegalStateException stateException;
    protected InterruptedIOException interruptedException;
    private final Searcher<E> searcher;
    private final String[] keywords;
    private SearchResultHandler<E> callback;

    /**
     * @param searcher searcher that runs the query
     * @param keys     query
     * @param callback callback on UI thread
     */
    public AsyncSearchTask(Searcher<E> searcher, String[] keys, SearchResultHandler<E> callback) {
        this.searcher = searcher;
        this.keywords = keys;
        this.callback = callback;
    }

    private ExceptionInInitializerError createError() {
        return null;
    }

    protected Runtime getRuntime() {
        return null;
    }

    @Override
    protected List<E> doInBackground(Void... v) {
        // Runs on the worker thread, and whatever list the searcher returns, null included, goes
        // unchanged to onPostExecute.
        return searcher.search(keywords);
    }

    @Override
    protected void onPostExecute(List<E> result) {
        super.onPostExecute(result);
        if (!isCancelled())
            callback.onResults(result);
    }

    public Process getProcess() {
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!isCancelled()) callback.onPrepare();
    }
}
