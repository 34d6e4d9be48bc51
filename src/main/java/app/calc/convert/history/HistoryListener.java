package app.calc.convert.history;

/**
 * Receives a selected history entry.
 */
public interface HistoryListener {
    void onEntrySelected(HistoryEntry entry);
}
