/*
 * Declares an input line that holds a TermList expression, keeps a cursor index into it, and can
 * be resized, redrawn and tied to a scroll container.
 */
package app.ui.view;

import app.matrix.TermList;

/**
 * The input line of a display: the expression and its cursor.
 */
public interface InputDisplay {
    void setExpression(TermList expression);

    void insert(TermList term);

    int getCursorIndex();

    void setCursorIndex(int cursorIndex);

    boolean isCursorEnable();

    void setCursorEnable(boolean enable);

    void resetCursor();

    void moveCursorLeft();

    void moveCursorRight();

    void moveCursorUp();

    void moveCursorDown();

    void setTextSize(float size);

    /**
     * Gives the display the container it scrolls to keep the cursor in sight.
     */
    void setScrollView(ScrollableView scrollView);

    void refresh();

    void invalidate();
}
