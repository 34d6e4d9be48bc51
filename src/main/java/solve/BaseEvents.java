package solve;

/**
 * Interface for action of editable display
 */
public interface BaseEvents {
    /**
     * FragmentBase applies these only while its editor child is shown.
     */
    void clear();

    void undo();

    void redo();

    void cut();

    void copy();

    void paste();

    void undoAll();
}
