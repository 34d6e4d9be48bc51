package app.search;

import java.util.List;

/**
 * Interface used to search items
 *
 * @param <E> the type of item
 */
public interface Searcher<E> {
    List<E> search(String... query);
}
