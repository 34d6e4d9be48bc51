package app.calc.presenter2;

import android.view.View;
import android.widget.Toast;

import app.calc.presenter.CalculatorContract.CalculatorDisplay;
import app.calc.presenter.CalculatorPresenter;
import app.mode.InequalityMode;
import app.calc.solver.result.CubicResult;
import app.calc.solver.result.LinearResult;
import app.calc.solver.result.QuadraticResult;
import app.calc.solver.result.QuarticResult;
import app.calc.solver.result.SolutionList;
import algebra.solver.EquationSolver;
import algebra.solver.PolynomialInequalitySolver;
import algebra.solver.SystemEquationsSolver;
import app.task.async.ByteBufferTask;
import app.task.async.ConvertTask;
import app.task.async.DefaultTask;
import app.task.async.FileTask;
import app.task.async.ReaderTask;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.util4.ActionCallback;
import app.calc.task.CalcTask;
import app.calc.task.engine.CalcEvaluator;
import app.config.ComputeContext;
import parser.errors.WrappedParseException;
import parser.errors.detail.CauseWrapperException;
import parser.errors.detail.EmptyBlockException;
import parser.errors.detail.MismatchException;
import parser.errors.detail.TokenErrorException;
import parser.errors.detail.UnbalancedBracketException;
import app.result.Result;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.io.BufferedInputStream;
import java.io.CharConversionException;
import java.io.OutputStream;
import java.io.PrintWriter;

/** Presenter of the solver screen */
public class SolverPresenter extends CalculatorPresenter implements CalcContract.SolveController {
    protected CharConversionException charError;
    public BufferedInputStream inputStream;
    protected PrintWriter printWriter;
    protected ArrayIndexOutOfBoundsException indexError;

    private OutputStream createOutputStream() {
        return null;
    }

    public SolverPresenter(
            MainScreen activity, CalcContract.SolveView view, CalculatorDisplay display) {
        super(activity, view, display);
    }

    @Override
    public void solveWithCallback(
            final InequalityMode mode, final CalcTask.ResultListener listener) {
        // Only row 0 feeds the inequality solver. It is final so the anonymous evaluator can
        // capture it.
        final TermList[] row =
                ((CalcContract.SolveView) getScreen()).getExpressions().getRow(0);

        // The evaluator ignores its term and context and always solves the captured row. Null is
        // passed as the first argument.
        evaluateInternal(
                null,
                new CalcEvaluator() {
                    public Result evaluate(TermList term, ComputeContext context) {
                        // This reads the helper field at evaluation time, not the getHelper()
                        // value passed below.
                        return PolynomialInequalitySolver.solveRational(row, mode, helper);
                    }
                },
                getHelper(),
                listener);
    }

    @Override
    public void showDecimalDialog(Callback<QuadraticResult> callback) {
        // The helper is initialised first because setComputing and the solver both use it.
        initHelper();
        helper.setComputing(true);
        view.showProgress();
        // Only the first row is solved; any other rows are ignored.
        TermList[] expression = ((CalcContract.SolveView) getScreen()).getExpressions().getRow(0);
        // The View argument of compute is unused.
        ActionCallback<QuadraticResult, TermList[]> r =
                new ActionCallback<QuadraticResult, TermList[]>() {
                    @Override
                    public QuadraticResult apply(TermList[] terms, View view) {
                        // The helper field is read when compute runs, not when the callback is
                        // built.
                        return EquationSolver.solveQuadratic(terms, helper);
                    }
                };
        // Each solve uses its own task type; the caller's callback is handed to the task together
        // with the compute step.
        ByteBufferTask<QuadraticResult> task = new ByteBufferTask<>(r, callback);
        task.execute(expression);
    }

    @Override
    public void solveVector(Callback<SolutionList> callback) {
        initHelper();
        helper.setComputing(true);
        view.showProgress();
        // Only the first row is passed to the polynomial solver.
        TermList[] expression = ((CalcContract.SolveView) getScreen()).getExpressions().getRow(0);
        ActionCallback<SolutionList, TermList[]> r =
                new ActionCallback<SolutionList, TermList[]>() {
                    @Override
                    public SolutionList apply(TermList[] termLists, View param) {
                        return EquationSolver.solvePolynomial(termLists, helper);
                    }
                };
        ConvertTask<SolutionList> task = new ConvertTask<>(r, callback);
        task.execute(expression);
    }

    @Override
    public void solveSimple(Callback<LinearResult> callback) {
        initHelper();
        helper.setComputing(true);
        view.showProgress();
        // Unlike the single-row solves, the system solves take the whole matrix.
        ExpressionMatrix expression =
                ((CalcContract.SolveView) getScreen()).getExpressions();
        ActionCallback<LinearResult, ExpressionMatrix> r =
                new ActionCallback<LinearResult, ExpressionMatrix>() {
                    @Override
                    public LinearResult apply(ExpressionMatrix expression, View view) {
                        return SystemEquationsSolver.solveSystem(expression, helper);
                    }
                };
        DefaultTask<LinearResult> task = new DefaultTask<>(r, callback);
        task.execute(expression);
    }

    @Override
    public void solveDerivative(Callback<CubicResult> callback) {
        initHelper();
        helper.setComputing(true);
        view.showProgress();
        ExpressionMatrix expression =
                ((CalcContract.SolveView) getScreen()).getExpressions();
        ActionCallback<CubicResult, ExpressionMatrix> r =
                new ActionCallback<CubicResult, ExpressionMatrix>() {
                    @Override
                    public CubicResult apply(ExpressionMatrix expression, View view) {
                        // Same input as solveSimple, but solved with solveRank into a CubicResult.
                        return SystemEquationsSolver.solveRank(expression, helper);
                    }
                };
        FileTask<CubicResult> task = new FileTask<>(r, callback);
        task.execute(expression);
    }

    @Override
    public void solveIntegral(Callback<QuarticResult> callback) {
        initHelper();
        helper.setComputing(true);
        view.showProgress();
        ExpressionMatrix expression =
                ((CalcContract.SolveView) getScreen()).getExpressions();
        ActionCallback<QuarticResult, ExpressionMatrix> r =
                new ActionCallback<QuarticResult, ExpressionMatrix>() {
                    @Override
                    public QuarticResult apply(ExpressionMatrix expression, View view) {
                        // Same input as solveSimple, but solved with solveMatrix into a
                        // QuarticResult.
                        return SystemEquationsSolver.solveMatrix(expression, helper);
                    }
                };
        ReaderTask<QuarticResult> task = new ReaderTask<>(r, callback);
        task.execute(expression);
    }

    /**
     * Show a text description of the mistake
     *
     * @param e - occurred exception
     */
    @Override
    public void showError(Exception e) {
        // The base handling runs first; the toast below is shown in addition to it.
        super.showError(e);

        String error;
        // The first matching type wins. If any of these types extend one another, the subtype must
        // come before its supertype.
        if (e instanceof WrappedParseException) {
            error = activity.getString(R.string.math_error);
        } else if (e instanceof CauseWrapperException) {
            error = activity.getString(R.string.syntax_error);
        } else if (e instanceof EmptyBlockException) {
            error = activity.getString(R.string.empty_place);
        } else if (e instanceof UnbalancedBracketException) {
            error = activity.getString(R.string.non_balance_bracket);
        } else if (e instanceof MismatchException) {
            // A mismatch is reported as empty input, not as a syntax error.
            error = activity.getString(R.string.input_empty);
        } else if (e instanceof TokenErrorException) {
            error = activity.getString(R.string.syntax_error);
        } else {
            // A null exception, a null message and an empty message all fall back to
            // invalid_input. e is only dereferenced after the null check.
            if (e == null || e.getMessage() == null || e.getMessage().equals("")) {
                error = activity.getString(R.string.invalid_input);
            } else {
                // The message is appended with no separator after the unknown_error text.
                error = activity.getString(R.string.unknown_error) + e.getMessage();
            }
        }
        Toaster.show(activity, error, Toast.LENGTH_SHORT);
    }

    protected InstantiationError cancelPending() {
        return null;
    }

    protected PrintWriter createPrintWriter() {
        return null;
    }
}
