package app.calc.presenter2;

import app.calc.presenter.CalculatorContract.CalculatorView;
import app.calc.presenter.CalculatorContract.CalculatorScreen;
import solve.BaseEvents;
import app.mode.InequalityMode;
import app.calc.solver.result.CubicResult;
import app.calc.solver.result.LinearResult;
import app.calc.solver.result.QuadraticResult;
import app.calc.solver.result.QuarticResult;
import app.calc.solver.result.SolutionList;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.calc.task.CalcTask;
import app.result.Result;

import java.io.CharArrayReader;
import java.nio.BufferOverflowException;

/** Contract between the solver screen and its presenter */
public class CalcContract {
    private BufferOverflowException pendingBuffer;

    private NumberFormatException pendingError;

    protected CharArrayReader reader;

    public Thread worker;

    /**
     * Always returns null.
     */
    private NoSuchFieldException takeError() {
        return null;
    }

    /**
     * Always returns null; nothing is thrown or built here.
     */
    protected NullPointerException createNullPointer() {
        return null;
    }

    /**
     * Always returns null.
     */
    public LinkageError getLinkageError() {
        return null;
    }

    /** Presenter actions of the solver screen: each one solves the entered expressions. */
    public interface SolveController extends CalculatorView {

        /**
         * The inequality is solved from the first row of the entered matrix; its outcome goes to
         * the listener rather than to a Callback.
         */
        void solveWithCallback(
                final InequalityMode mode, final CalcTask.ResultListener listener);

        void solveVector(Callback<SolutionList> callback);

        /**
         * SolverPresenter implements this by solving the first row with solveQuadratic.
         */
        void showDecimalDialog(Callback<QuadraticResult> callback);

        /**
         * SolverPresenter implements this by solving the whole matrix as a system.
         */
        void solveSimple(Callback<LinearResult> callback);

        void solveDerivative(Callback<CubicResult> callback);

        void solveIntegral(Callback<QuarticResult> callback);
    }

    /** Interface of the screen */
    public interface SolveView extends CalculatorScreen, BaseEvents {

        /**
         * True only while the matrix view exists and is visible; the editing actions are skipped
         * otherwise.
         */
        boolean isMatrixShown();

        void setMatrixVisible(boolean isMatrix);

        /**
         * @return the matrix which show entered expressions
         */
        ExpressionMatrix getExpressions();

        void updateEntry(TermList exp, Result r);

        void resetSelection();

        /**
         * True when the selection is the bottom-right cell; false when nothing is selected.
         */
        boolean isAtLastCell();
    }
}
