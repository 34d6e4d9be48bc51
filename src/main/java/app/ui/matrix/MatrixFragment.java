package app.ui.matrix;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import app.calc.basic.ActivityBase;
import app.calc.task.CalcCallback;
import app.calc.task.CalcTask;
import app.linalg.matrix.MatrixFactory;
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
import app.ui.listener.BaseCallback;
import app.ui.listener.BaseListener;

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
    public boolean insertFraction() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
            return false;
        } else {
            return super.insertFraction();
        }
    }

    @Override
    public void toggleFractionDisplay() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
        } else {
            super.toggleFractionDisplay();
        }
    }

    @Override
    public BaseListener fixupBlocks() {
        return super.getDisplay();
    }

    @Override
    protected void inflateMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.menu_matrix, menu);
        super.inflateMenu(menuInflater, menu);
    }

    @Override
    public void showError(Exception error) {
        if (getDisplay().isMatrixViewVisible()) {
            String message = presenter.getErrorMessage(error);
            Toaster.show(presenter.getContext(), message, Toast.LENGTH_LONG);
        } else {
            super.showError(error);
        }
    }

    @Override
    public boolean isHandledButton(final int btn) {
        if (getDisplay().isMatrixViewVisible()) {
            return false;
        } else {
            return super.isHandledButton(btn);
        }
    }

    @Override
    public boolean evaluate(CalcTask.ResultListener... listener) {
        if (!getDisplay().isMatrixViewVisible()) {
            return super.evaluate(listener);
        } else {
            onEvaluateStarted();

            CalcCallback resultListener = new CalcCallback() {
                @Override
                public void onSuccess(Result result) {
                    setDisplay(DisplayMode.EVAL_RESULT);
                    insertFromResult(result);
                    setLastResult(result);

                    display.hideProgress();
                    display.showResult(result);
                    display.setEditable(false);
                    display.refreshView();
                }

                @Override
                public void onError(Exception error) {
                    showError(error);
                    display.hideProgress();
                }
            };
            presenter.calculate(expression, resultListener, getSettings());
            return true;
        }
    }

    @Override
    public boolean moveLeft() {
        if (getDisplay().isMatrixViewVisible() && isEvalResult()) {
            display.scrollLeft();
            return true;
        }
        return super.moveLeft();
    }

    @Override
    public boolean moveRight() {
        if (getDisplay().isMatrixViewVisible() && isEvalResult()) {
            display.scrollRight();
            return true;
        }
        return super.moveRight();
    }

    @Override
    public boolean moveUp() {
        if (getDisplay().isMatrixViewVisible() && isEvalResult()) {
            display.scrollUp();
            return true;
        }
        return super.moveUp();
    }

    @Override
    public boolean moveDown() {
        if (getDisplay().isMatrixViewVisible() && isEvalResult()) {
            display.scrollDown();
            return true;
        }
        return super.moveDown();
    }

    @Override
    public boolean convertToDegree() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
            return false;
        }
        return super.convertToDegree();
    }

    @Override
    public boolean convertToEngineering() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
            return false;
        }
        return super.convertToEngineering();
    }

    @Override
    public boolean convertToDecimal() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
            return false;
        }
        return super.convertToDecimal();
    }

    @Override
    protected void refresh() {
        super.refresh();
        if (!getDisplay().isMatrixViewVisible() && getExpression().isEmpty()) {
            getDisplay().showResult(new StatLabel(new TermList(new Token[]{new StringToken("Matrix")})));
        }
    }

    @Override
    public Mode createKeypad() {
        return CalcMode.MATRIX;
    }

    @Override
    public boolean clearEverything() {
        if (isEvalResult() || expression.isEmpty()) {
            display.setMatrixViewVisible(false);
        }
        super.clearEverything();
        setDisplay(DisplayMode.NORMAL);
        refresh();
        return false;
    }

    @Override
    public void enterStoreMode() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
        } else {
            super.enterStoreMode();
        }
    }

    @Override
    public boolean insertVariable() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
            return false;
        }
        return super.insertVariable();
    }

    @Override
    public boolean insertPreviousAnswer() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
            return false;
        }
        return super.insertPreviousAnswer();
    }

    @Override
    public void enterRecallMode() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
        } else {
            super.enterRecallMode();
        }
    }

    @Override
    public BaseCallback advanceCursor() {
        return super.getPresenter();
    }

    public FilterInputStream getInputStream() {
        return null;
    }

    @Override
    protected void clearAll() {
        if (getDisplay().isMatrixViewVisible()) {
            return;
        }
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
            MatrixFactory.storeAnswer(((MatrixResult) lastResult).getMatrix());
        } else {
            super.insertFromResult(lastResult);
        }
    }

    @Override
    public boolean solve() {
        if (getDisplay().isMatrixViewVisible()) {
            showUnsupported();
            return false;
        }
        return super.solve();
    }

    @Override
    public boolean showMatrixMenu(View anchor) {
        new MatrixPopupMenu(this, presenter).showMenu(anchor);
        return false;
    }

    @Override
    protected PopupMenuBase createMenuListener(View anchor) {
        return new MatrixMenuListener(this, anchor);
    }

    @Override
    protected boolean showSmallMenu(View anchor) {
        if (anchor.getId() == R.id.btn_clear && getDisplay().isMatrixViewVisible() && isEvalResult()) {
            return false;
        }
        return super.showSmallMenu(anchor);
    }
}
