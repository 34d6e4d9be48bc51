/*
 * Lets an observer hear when a search starts and when it finishes, each time with the search
 * context and keywords.
 */
package app.search;

import app.search.model.SearchContext;

import java.util.ArrayList;

/**
 * Observer for search view
 */
public interface SearchObserver {
    void onSearchStarted(SearchContext searchContext, ArrayList<String> keywords);
    void onSearchFinished(SearchContext context, ArrayList<String> keywords);
}
