package app.ui.editor;

import app.matrix.TermList;

/**
 * Combines cursor, scrolling and move/edit commands with the view calls an editor needs.
 */
public interface EditorView extends CursorProvider, ScrollBinder, ActionHandler {
    /**
     * Refresh the editor
     */
    void invalidate();

    /**
     * Takes a TermList as the key listener.
     */
    void setKeyListener(TermList keyListener);

    /**
     * update the layout
     */
    void requestLayout();

    /**
     * Change the text size of the editor
     *
     * @param size - new size
     */
    void setTextSize(float size);

    /**
     * Clear the editor
     */
    void reset();

    void refresh();
}
