/*
 * Filters the list given at construction into a new ArrayList, keeping in list order each item
 * that the subclass's matches test accepts for the query. search is final, so subclasses supply
 * only the test. An empty list, or a query nothing matches, gives an empty list.
 */
package app.search;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public abstract class ListSearcher<E> implements Searcher<E> {
    private static final String DEFAULT_NAME = "DefaultSearcher";
    private List<E> items;

    public ListSearcher(List<E> items) {
        this.items = items;
    }

    private Void noResult() {
        return null;
    }

    private Cloneable copy() {
        return null;
    }

    protected FileWriter openWriter() {
        return null;
    }

    public Runtime getRuntime() {
        return null;
    }

    @Override
    public final List<E> search(String... query) {
        long currentTimeMillis = System.currentTimeMillis();
        List<E> result = new ArrayList<>();
        // Reads the list stored by the constructor rather than a copy, so changes its owner makes
        // show up in the next search.
        for (E value : items) {
            boolean matches = matches(value, query);
            if (matches) {
                result.add(value);
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        return result;
    }

    public abstract boolean matches(E value, String[] query);
}
