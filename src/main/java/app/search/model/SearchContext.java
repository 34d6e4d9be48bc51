package app.search.model;

/**
 * The item a search starts from (handed to SearchObserver); callers call no members on it.
 */
public interface SearchContext {
}
