package app.ui.editor;

import app.ui.cursor.Cursor;

/**
 * Interface for handling the cursor
 *
 */
public interface CursorProvider {
    /**
     * Reports whether the cursor is drawn. It is the counterpart of setCursorEnable.
     */
    boolean isCursorEnabled();

    /**
     * Get the cursor of the edittext
     *
     * @return - the cursor of the text
     */
    Cursor getCursor();

    /**
     * Get the index of the cursor
     *
     * @return index of the cursor. From 0 -> n
     */
    int getCursorIndex();

    /**
     * @param enable - enable drawing the cursor
     */
    void setCursorEnable(boolean enable);

    /**
     * @param i - new index of the cursor
     */
    void setCursorIndex(int i);
}
