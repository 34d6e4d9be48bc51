/*
 * Declares what a presenter can ask of a screen: moving and placing the cursor on its input line,
 * inserting terms, showing results, answers and messages, and updating status, progress and
 * scrolling.
 */
package app.ui.base;

import app.core.status.CalcStatus;
import app.matrix.TermList;
import app.result.Result;
import app.ui.view.InputDisplay;

/**
 * A screen that a presenter drives (the base of CalculatorContract.CalculatorScreen): its input
 * line, messages, progress and status.
 */
public interface BaseView {
    InputDisplay getInputDisplay();

    void moveCursorToStart();

    int getCursorIndex();

    void setCursorIndex(int cursorIndex);

    void setCursorEnable(boolean enable);

    void moveCursorLeft();

    void moveCursorRight();

    void moveCursorUp();

    void moveCursorDown();

    void insert(TermList term);

    void invalidateInput();

    /**
     * Takes already-formatted expression text; the overload below takes a Result object instead.
     */
    void displayResult(CharSequence expressionString);

    void displayResult(Result result);

    void displayAnswer(Result ans);

    void clearResult();

    /**
     * Takes a message resource id; the overload below takes literal text.
     */
    void showMessage(int msgId);

    void showMessage(String msg);

    void refreshDisplaySettings();

    boolean onBackPressed();

    void updateStatus(CalcStatus status);

    void hideProgress();

    void scrollToTop();

    void scrollToBottom();
}
