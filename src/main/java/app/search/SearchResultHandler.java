package app.search;

import java.util.List;

/**
 * Callback when the async task is running or finish
 *
 * @param <E> the type of item
 */
public interface SearchResultHandler<E> {

    /**
     * call on UI thread, before async task execute.
     */
    void onPrepare();

    /**
     * Search done
     * call on ui thread
     *
     * @param results list result
     */
    void onResults(List<E> results);
}
