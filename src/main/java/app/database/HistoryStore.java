package app.database;

import java.util.List;

import org.json.JSONException;

public interface HistoryStore<I> {
    /**
     * Add a single entry into the database.
     * @param item - the item to save
     * @throws JSONException if the entries can't be converted to JSON
     */
    void add(I item) throws JSONException;

    /**
     * Return all entries in the history.
     * @return a list of all items in the database
     */
    List<I> getAll();

    /**
     * Clear all items from the database.
     */
    void clear();

    /**
     * Update the value of an item.
     *
     * @param e the new item to save
     */
    void update(I e);

    /**
     * Delete an item from the database.
     * @param item the item to remove
     */
    void remove(I item);
}
