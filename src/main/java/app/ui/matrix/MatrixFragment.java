/*
 * Adapts the calculator's keypad presenter to matrix mode, where the display is either in normal
 * expression entry or in an editor for typing matrix contents. While the editor is active, most
 * function keys show an unsupported notice instead of acting. Evaluation then runs through the
 * presenter and writes its result back as the matrix answer. After a result, the arrow keys act as
 * undo, redo, cut and copy. Outside the editor each override defers to the base class, and matrix
 * results are stored through MatrixFactory so a later clear can restart from the answer matrix.
 */
package app.ui.matrix;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import app.calc.basic.ActivityBase;
import app.calc.task.BaseCalcListener;
import app.calc.task.CalcTask;
import app.linalg.matrix.MatrixFactory;
import app.math.function.FunctionToken;
import app.matrix.TermList;
import app.menu.BasePresenter;
import app.menu.PopupMenuBase;
import app.mode.CalcMode;
import app.mode.Mode;
import app.result.MatrixResult;
import app.result.Result;
import app.result.StatLabel;
import app.term.StringToken;
import app.term.Token;
import solve.SolveContract.BaseCallback;
import solve.SolveContract.BaseListener;

import calc.display.DisplayMode;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

import java.io.FilterInputStream;

public class MatrixFragment extends BasePresenter<BaseListener, BaseCallback> implements ActivityBase {
    protected VirtualMachineError vmError;
    private ThreadLocal localState;

    private StackTraceElement currentTrace() {
        return null;
    }

    @Override
    public boolean onFraction() {
        // Fraction entry is refused in the editor and returns false after the notice; outside the
        // editor the base class handles it.
        if (getDisplay().isInEditor()) {
            showUnsupported();
            return false;
        } else {
            return super.onFraction();
        }
    }

    @Override
    public boolean toggleFractionDecimal() {
        if (getDisplay().isInEditor()) {
            // Here the notice's own return value is passed on, unlike onFraction, which returns
            // false after it.
            return showUnsupported();
        } else {
            return super.toggleFractionDecimal();
        }
    }

    @Override
    public BaseListener fixupBlocks() {
        // Exposes the display to collaborators such as MatrixMenuListener, which uses it to make
        // the display editable and point the keypad at a chosen matrix.
        return super.getDisplay();
    }

    protected void inflateMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.menu_matrix, menu);
    }

    @Override
    public void showError(Exception error) {
        if (getDisplay().isInEditor()) {
            // In the editor the error appears as a long toast built from the presenter's message
            // text instead of going through the base display path.
            String message = presenter.getErrorMessage(error);
            Toaster.show(presenter.getActivity(), message, Toast.LENGTH_LONG);
        } else {
            super.showError(error);
        }
    }

    @Override
    public boolean isHandledButton(final int btn) {
        // While the editor is active, no button is reported as handled here.
        if (getDisplay().isInEditor()) {
            return false;
        } else {
            return super.isHandledButton(btn);
        }
    }

    @Override
    public boolean evaluate(CalcTask.ResultListener... listener) {
        if (!getDisplay().isInEditor()) {
            return super.evaluate(listener);
        } else {
            // Progress is shown before the evaluation is started and hidden again in both the
            // success and the error callback.
            display.showProgress();

            BaseCalcListener resultListener = new BaseCalcListener() {
                @Override
                public void onSuccess(Result result) {
                    // Switches to the result display mode, stores the result through
                    // insertFromResult and records it as the last result. It then hides progress,
                    // locks the display against edits and redraws it.
                    setDisplayMode(DisplayMode.EVAL_RESULT);
                    insertFromResult(result);
                    setLastResult(result);

                    display.hideProgress();
                    display.setHistoryState(result);
                    display.setEnabled(false);
                    display.refreshView();
                }

                @Override
                public void onError(Exception error) {
                    showError(error);
                    display.hideProgress();
                }
            };
            // Returns true straight away; the outcome arrives later through the listener.
            presenter.evaluateWith(expression, resultListener, getSettings());
            return true;
        }
    }

    @Override
    public boolean onLeft() {
        // Only while an evaluated result is shown in the editor do the arrows become edit
        // commands: left undo, right redo, up cut, down copy.
        if (getDisplay().isInEditor() && isEvalResult()) {
            display.undo();
            return true;
        }
        return super.onLeft();
    }

    @Override
    public boolean onRight() {
        if (getDisplay().isInEditor() && isEvalResult()) {
            display.redo();
            return true;
        }
        return super.onRight();
    }

    @Override
    public boolean onUp() {
        if (getDisplay().isInEditor() && isEvalResult()) {
            display.cut();
            return true;
        }
        return super.onUp();
    }

    @Override
    public boolean onDown() {
        if (getDisplay().isInEditor() && isEvalResult()) {
            display.copy();
            return true;
        }
        return super.onDown();
    }

    @Override
    public boolean onDegree() {
        // Angle, engineering, S-to-D, calc and previous-answer keys follow the same editor rule as
        // fraction entry; store and recall pass on the notice's return value instead.
        if (getDisplay().isInEditor()) {
            showUnsupported();
            return false;
        }
        return super.onDegree();
    }

    @Override
    public boolean onEng() {
        if (getDisplay().isInEditor()) {
            showUnsupported();
            return false;
        }
        return super.onEng();
    }

    @Override
    public boolean onSToD() {
        if (getDisplay().isInEditor()) {
            showUnsupported();
            return false;
        }
        return super.onSToD();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // With an empty expression outside the editor, a "Matrix" label is shown instead of a
        // blank result.
        if (!getDisplay().isInEditor() && getExpression().isEmpty()) {
            getDisplay().displayResult(new StatLabel(new TermList(new Token[]{new StringToken("Matrix")})));
        }
    }

    @Override
    public Mode getMode() {
        return CalcMode.MATRIX;
    }

    @Override
    public boolean onClear() {
        // Turns editing off after a result or on an empty expression. It then clears, returns to
        // normal display mode and redraws, returning false in every case.
        if (isEvalResult() || expression.isEmpty()) {
            display.setEditable(false);
        }
        super.onClear();
        setDisplayMode(DisplayMode.NORMAL);
        refresh();
        return false;
    }

    @Override
    public boolean onStore() {
        if (getDisplay().isInEditor()) {
            return showUnsupported();
        } else {
            return super.onStore();
        }
    }

    @Override
    public boolean onCalc() {
        if (getDisplay().isInEditor()) {
            showUnsupported();
            return false;
        }
        return super.onCalc();
    }

    @Override
    public boolean insertPreAns() {
        if (getDisplay().isInEditor()) {
            showUnsupported();
            return false;
        }
        return super.insertPreAns();
    }

    @Override
    public boolean onRcl() {
        if (getDisplay().isInEditor()) {
            return showUnsupported();
        } else {
            return super.onRcl();
        }
    }

    /**
     * Hands collaborators the presenter callback, which MatrixMenuListener uses to show the size
     * dialog.
     */
    @Override
    public BaseCallback advanceCursor() {
        return super.getPresenter();
    }

    public FilterInputStream getInputStream() {
        return null;
    }

    @Override
    protected void clearAll() {
        // Nothing is cleared while the editor is active.
        if (getDisplay().isInEditor()) {
            return;
        }
        // After a matrix result the expression restarts as just the answer-matrix token, with the
        // cursor at index 1 right after it, so further input builds on the answer.
        if (lastResult instanceof MatrixResult) {
            expression.clear();
            expression.add(MatrixFactory.createMatAns());
            display.setCursorIndex(1);
        } else {
            super.clearAll();
        }
    }

    @Override
    public void insertFromResult(Result lastResult) {
        if (lastResult instanceof MatrixResult) {
            // A matrix result is saved as the stored answer matrix instead of going through the
            // base insertion; other results use the base behaviour.
            MatrixFactory.storeAnswer(((MatrixResult) lastResult).getMatrix());
        } else {
            super.insertFromResult(lastResult);
        }
    }

    @Override
    public boolean onCalcShift() {
        if (getDisplay().isInEditor()) {
            showUnsupported();
            return false;
        }
        return super.onCalcShift();
    }

    @Override
    public boolean onLinearAlgebra(View anchor) {
        // Opens the matrix popup anchored to the pressed view and reports false.
        new MatrixPopupMenu(this, presenter).showMenu(anchor);
        return false;
    }

    protected PopupMenuBase createMenuListener(View anchor) {
        return new MatrixMenuListener(this, anchor);
    }

    @Override
    protected boolean isKeypadButton(View anchor) {
        // While a result is shown in the editor, the clear button is not treated as a keypad
        // button.
        if (anchor.getId() == R.id.btn_clear && getDisplay().isInEditor() && isEvalResult()) {
            return false;
        }
        return super.isKeypadButton(anchor);
    }

    @Override
    public void insertFunction(FunctionToken function) {
        // Functions are inserted as tokens through the same path as any other token insertion.
        insertTokens(function);
    }
}
