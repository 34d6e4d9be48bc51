package app.ui.cursor;

import app.ui.editor.CursorProvider;

/**
 * A view with an editing cursor that the keys move.
 */
public interface CursorView extends CursorProvider {
    void moveToStart();

    void moveToEnd();

    void moveLeft();

    void moveRight();

    void scrollUp();

    void scrollDown();

    void clear();

    void setTextSize(float textSize);
}
