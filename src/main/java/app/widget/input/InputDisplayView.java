/*
 * Adapts the touch formula view to the InputDisplay contract. Insertion splices terms into a copy
 * of the expression at the cursor. Reset and left/right calls map onto the view's own move
 * methods, and up/down onto its scroll methods.
 */
package app.widget.input;

import android.content.Context;
import android.util.AttributeSet;

import app.matrix.TermList;
import app.ui.view.InputDisplay;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;

/**
 * The input line of the displays: a formula view with an editing cursor.
 */
public class InputDisplayView extends TouchFormulaView implements InputDisplay {
    public InputDisplayView(Context context) {
        super(context);
    }

    public InputDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void insert(TermList term) {
        // The cursor is read before the expression is replaced so the new position can be derived
        // from it. For example, with cursor 2 and a 3-term insert, the terms fill indexes 2 to 4
        // and the cursor is set to 5, just after them.
        int cursor = getCursorIndex();
        TermList expression = new TermList(getExpression());
        expression.addAll(cursor, term);
        setExpression(expression);
        setCursorIndex(cursor + term.size());
    }

    @Override
    public boolean isCursorEnable() {
        return isCursorEnabled();
    }

    @Override
    public void resetCursor() {
        moveToStart();
    }

    @Override
    public void moveCursorLeft() {
        moveLeft();
    }

    @Override
    public void moveCursorRight() {
        moveRight();
    }

    /**
     * Vertical cursor moves scroll the view rather than moving within the line.
     */
    @Override
    public void moveCursorUp() {
        scrollUp();
    }

    @Override
    public void moveCursorDown() {
        scrollDown();
    }
}
