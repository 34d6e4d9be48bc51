/*
 * Serializable holder for the calculator display's state: the expression to execute as a TermList,
 * a cursor position with its visibility flag, the last Result, a ButtonMode, a DisplayMode and two
 * independent flags. Each setter stores its value with no validation, and each getter returns the
 * stored reference or value as is.
 */
package app.calc.display;

import calc.display.DisplayMode;
import app.matrix.TermList;
import app.result.Result;
import app.keyboard.buttons.ButtonMode;

import java.io.CharArrayReader;
import java.io.Serializable;

public class DisplayInfo implements Serializable {

    public CharArrayReader reader;
    //expression to execute
    private TermList expression;
    /**
     * No bound is enforced here, so setCursorIndex accepts any int, including negatives or
     * positions past the end of the expression; any range check rests with the code that reads it.
     */
    private int cursorIndex;
    private boolean cursorEnable;
    private Result lastResult;
    /**
     * Despite its name, this holds a ButtonMode and is separate from lastResult, which holds the
     * computed Result.
     */
    private ButtonMode result;
    private DisplayMode value;
    private boolean matched;
    private boolean enabled;

    public void setExpression(TermList expression) {
        this.expression = expression;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public void setCursorEnable(boolean cursorEnable) {
        this.cursorEnable = cursorEnable;
    }

    public void setValue(DisplayMode value) {
        this.value = value;
    }

    public boolean isCursorEnable() {
        return cursorEnable;
    }

    public boolean isMatched() {
        return matched;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Result getLastResult() {
        return lastResult;
    }

    public void setLastResult(Result lastResult) {
        this.lastResult = lastResult;
    }

    public ButtonMode getResult() {
        return result;
    }

    public void setResult(ButtonMode result) {
        this.result = result;
    }

    public TermList getExpression() {
        return expression;
    }

    public DisplayMode getValue() {

        return value;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Prints only expression, cursorIndex, cursorEnable and lastResult, so two instances that
     * differ only in result, value, matched or enabled print the same text.
     */
    @Override
    public String toString() {
        return "DisplayInfo{" +
                "expression=" + expression +
                ", cursorIndex=" + cursorIndex +
                ", cursorEnable=" + cursorEnable +
                ", lastResult=" + lastResult +
                '}';
    }
}
