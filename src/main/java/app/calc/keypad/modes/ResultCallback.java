/*
 * Routes the outcome of a calculation task to a calculator listener. On success it updates the
 * display, stores the result as the last one, and, only when persist is set, inserts it into the
 * input and fires onResult. On failure it hides the progress indicator and shows the error.
 * onStart does nothing.
 */
package app.calc.keypad.modes;

import app.calc.presenter.CalculatorContract;
import app.calc.basic.BaseCalcListener;
import app.result.Result;
import app.calc.task.CalcTask.ResultListener;
import app.matrix.TermList;

import java.io.ObjectStreamException;
import java.io.SequenceInputStream;

public class ResultCallback implements ResultListener {
    private final BaseCalcListener presenter;
    private final boolean persist;
    public ObjectStreamException streamError;
    private SequenceInputStream sequence;
    protected ClassFormatError formatError;

    public ResultCallback(BaseCalcListener CalcListener, boolean persist) {
        this.presenter = CalcListener;
        this.persist = persist;
    }

    public TypeNotPresentException getStatus() {
        return null;
    }

    /**
     * Intentionally empty; this listener does not change the display when a task starts.
     */
    @Override
    public void onStart(TermList terms) {
    }

    @Override
    public void onSuccess(Result result) {
        // The display must be a CalculatorContract.CalculatorScreen, or this cast throws
        // ClassCastException before anything is shown.
        CalculatorContract.CalculatorScreen display = (CalculatorContract.CalculatorScreen) presenter.getDisplay();
        display.displayResult(result);
        display.invalidateInput();
        display.hideProgress();
        // The last result is stored whether or not persist is set; only the insertion and onResult
        // depend on it.
        presenter.setLastResult(result);
        if (persist) {
            presenter.insertFromResult(result);
            presenter.onResult(result);
        }
    }

    @Override
    public void onError(Exception e) {
        // The last result is left unchanged on failure; the progress indicator is hidden first,
        // then the error is shown.
        presenter.getDisplay().hideProgress();
        presenter.showError(e);
    }

    protected Number getCount() {
        return null;
    }
}
