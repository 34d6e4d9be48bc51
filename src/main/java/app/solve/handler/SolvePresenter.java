/*
 * Drives the equation-solving screen by sending keypad actions either to the input matrix or, once
 * a solution is showing, to the attached BaseSolveResultHandler. evaluate picks a solver call from
 * the concrete EquationMode type and, on success, passes the result to the handler through
 * showResult, which releases the old model, loads the new one and switches to SOLVE_RESULT. The
 * handler and presenter hold references to each other: setHandler and onSetup attach the handler,
 * and the handler calls back into enterResultMode, exitResultMode, setCurrentResult and
 * refreshResult. Calculate, store, recall, ENG, memory, history, settings, factor and percent only
 * show a not-supported toast.
 */
package app.solve.handler;

import android.view.View;
import android.widget.Toast;

import calc.display.DisplayMode;
import app.mode.EquationMode;
import app.mode.InequalityMode;
import app.mode.Mode;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import app.menu.BasePresenter;
import app.calc.presenter2.Callback;
import app.calc.presenter2.CalcContract.SolveController;
import app.calc.presenter2.CalcContract.SolveView;
import app.solve.handler.base.BaseSolveResultHandler;
import app.calc.solver.result.CubicResult;
import app.calc.solver.result.LinearResult;
import app.calc.solver.result.QuadraticResult;
import app.calc.solver.result.QuarticResult;
import app.calc.solver.result.SolutionList;
import algebra.solver.EquationSolver;
import app.config.ComputeContext;
import app.config.CalculateType;
import app.evaluator.Context2;
import app.result.Result;
import app.calc.task.BaseCalcListener;
import app.calc.task.CalcTask;
import expr.ExpressionConverter;
import app.graph2.FunctionItem;
import app.graph2.GraphDocument;
import app.matrix.TermList;
import app.symbol.Variables;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.R;

public class SolvePresenter extends BasePresenter<SolveView, SolveController> {
    //mode
    private final EquationMode engine;
    /**
     * Receives every solve result, and every key press while in SOLVE_RESULT; it must be set
     * through setHandler before onSetup, which calls attach on it.
     */
    private BaseSolveResultHandler handler;
    /**
     * Last value a handler marked as shown, redrawn by refreshResult after fraction mode is
     * toggled; null until a handler sets it.
     */
    private Result currentResult;

    public SolvePresenter(EquationMode mode) {
        this.engine = mode;
    }

    @Override
    public boolean onCalc() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onCalcShift() {
        return showUnsupported();
    }

    @Override
    public boolean onClear() {
        // Output is wiped and editing re-enabled only when the matrix is in solve mode or nothing
        // has been typed; in every case super.onClear runs next and the mode drops back to NORMAL.
        if (isSolveMode() || expression.isEmpty()) {
            display.clearOutput();
            display.setEditable(true);
        }
        super.onClear();
        setDisplayMode(DisplayMode.NORMAL);
        return false;
    }

    @Override
    public boolean onStore() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onRecall() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onEng() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onMemoryPlus() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onMemoryMinus() {
        showNotSupported();
        return false;
    }

    public void onHistoryClick() {
        showNotSupported();
    }

    public void onSettingsClick() {
        showNotSupported();
    }

    @Override
    public boolean onFactor() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean percent() {
        showNotSupported();
        return false;
    }

    /**
     * Variable keys are ignored on this screen and always report false.
     */
    public boolean onVariableClick(int index) {
        return false;
    }

    @Override
    public boolean evaluate(CalcTask.ResultListener... listeners) {
        // Solve mode means the coefficient matrix is visible and the last action gave an
        // evaluation result; only then is the matrix sent to a solver, otherwise the expression is
        // evaluated as a plain calculation further down.
        if (isSolveMode()) {
            if (engine instanceof PolynomialMode) {
                // Degree 2 uses its own call so the result arrives typed as a QuadraticResult;
                // every other degree yields a SolutionList.
                if (engine.getDegree() == 2) {
                    presenter.showDecimalDialog(new Callback<QuadraticResult>() {
                        @Override
                        public void onResult(QuadraticResult result) {
                            // handler is raw-typed, so nothing at compile time ties its model type
                            // to the QuadraticResult passed here.
                            showResult(result, handler);
                        }

                        @Override
                        public void onError(Exception e) {
                            handleError(e);
                        }
                    });
                    return true;
                }
                presenter.solveVector(new Callback<SolutionList>() {
                    @Override
                    public void onResult(SolutionList result) {
                        showResult(result, handler);
                    }

                    @Override
                    public void onError(Exception e) {
                        handleError(e);
                    }
                });
                return true;
            }

            if (engine instanceof SystemEquationMode) {
                // The equation count chooses the call and result type: 2 gives LinearResult, 3
                // CubicResult, 4 QuarticResult; any other count starts no solve and still returns
                // true.
                switch (((SystemEquationMode) engine).getEquationCount()) {
                    case 2: {
                        presenter.solveSimple(new Callback<LinearResult>() {
                            @Override
                            public void onResult(LinearResult result) {
                                showResult(result, handler);
                            }

                            @Override
                            public void onError(Exception e) {
                                handleError(e);
                            }
                        });
                        return true;
                    }
                    case 3: {
                        presenter.solveDerivative(new Callback<CubicResult>() {
                            @Override
                            public void onResult(CubicResult result) {
                                showResult(result, handler);
                            }

                            @Override
                            public void onError(Exception e) {
                                handleError(e);
                            }
                        });
                        return true;
                    }
                    case 4: {
                        presenter.solveIntegral(new Callback<QuarticResult>() {
                            @Override
                            public void onResult(QuarticResult result) {
                                showResult(result, handler);
                            }

                            @Override
                            public void onError(Exception e) {
                                handleError(e);
                            }
                        });
                        return true;
                    }
                }
                return true;
            }

            if (engine instanceof InequalityMode) {
                // Inequalities use a BaseCalcListener rather than a typed Callback and deliver a
                // generic Result.
                presenter.solveWithCallback((InequalityMode) engine, new BaseCalcListener() {
                    @Override
                    public void onSuccess(Result result) {
                        showResult(result, handler);
                    }

                    @Override
                    public void onError(Exception error) {
                        handleError(error);
                    }
                });
            }

            // Also reached when the mode is none of the three handled types; true is returned
            // without any solve being started.
            return true;
        }
        // On success the answer is stored as Ans, written into the current entry, the cursor steps
        // right unless already at the last cell, and the display is locked in EVAL_RESULT.
        BaseCalcListener listener2 = new BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                Variables.storeAns(result.getParts());
                display.hideProgress();
                display.updateEntry(expression, result);
                if (!display.isAtLastCell()) {
                    display.moveRight();
                }
                setDisplayMode(DisplayMode.EVAL_RESULT);
                display.setEditable(false);
            }

            @Override
            public void onError(Exception e) {
                showError(e);
                display.hideProgress();
            }
        };

        // The decimal, complex and numeric-output settings are applied to the object returned by
        // copy(), not to getHelper() itself.
        ComputeContext context = presenter.getHelper().copy();
        context.setCalculateType(CalculateType.DECIMAL);
        context.setComplexMode(true);
        context.setNumericOutput(true);
        presenter.evaluateWith(expression, listener2, context);
        return true;
    }

    /**
     * Progress is hidden and the previous model released before setModel, which prepares the
     * result view and draws step 0; SOLVE_RESULT is set last, so it replaces any mode the handler
     * set while drawing that first step.
     */
    private <A> void showResult(A result, BaseSolveResultHandler<A> handler) {
        display.hideProgress();
        handler.release();
        handler.setModel(result);
        setDisplayMode(DisplayMode.SOLVE_RESULT);
    }

    /**
     * Every solver error path reports the exception, falls back to NORMAL mode and stops the
     * progress indicator.
     */
    private void handleError(Exception e) {
        showError(e);
        setDisplayMode(DisplayMode.NORMAL);
        display.hideProgress();
    }

    @Override
    public boolean onUp() {
        // In solve mode the arrow keys move between matrix cells instead of reaching the base
        // presenter; the other three arrows follow the same rule.
        if (isSolveMode()) {
            display.moveUp();
            return true;
        }
        return super.onUp();

    }

    @Override
    public boolean onDown() {
        if (isSolveMode()) {
            display.moveDown();
            return true;
        }
        return super.onDown();

    }

    @Override
    public boolean onLeft() {
        if (isSolveMode()) {
            display.moveLeft();
            return true;
        }
        return super.onLeft();
    }

    @Override
    public boolean onRight() {
        if (isSolveMode()) {
            display.moveRight();
            return true;
        }
        return super.onRight();

    }

    @Override
    public boolean onGraph() {
        // Only polynomial modes can be graphed: the first matrix row becomes a polynomial string
        // in x, is parsed and turned back into text by ExpressionConverter, and that text fills
        // both arguments of a single FunctionItem.
        if (engine instanceof PolynomialMode) {
            try {
                TermList[] row = getView().getExpressions().getRow(0);
                String eq = EquationSolver.polynomialString(row, presenter.getHelper(), "x");
                String expression = ExpressionConverter.nodeToString(Context2.getInstance().parse(eq));
                GraphDocument document = new GraphDocument();
                document.add(new FunctionItem(expression, expression));
                presenter.openGraph(document);
            } catch (Exception e) {
                showError(e);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyClick(View v) {
        // In SOLVE_RESULT every key goes to the handler and the base presenter never sees it; with
        // no handler the key reports false. Other states fall through to super.
        switch (displayState) {
            case SOLVE_RESULT: {
                if (handler != null) {
                    handler.onClick(v);
                    return true;
                }
                return false;
            }
        }
        return super.onKeyClick(v);
    }

    /**
     * Attaches at once and returns this for chaining; a null argument throws NullPointerException
     * at the attach call.
     */
    public SolvePresenter setHandler(BaseSolveResultHandler handler) {
        this.handler = handler;
        this.handler.attach(this);
        return this;
    }

    @Override
    public void onSetup(SolveController state) {
        // super.onSetup runs first, then the handler is attached again, so attach reads
        // getPresenter() after the base setup; handler must already be set or this throws.
        super.onSetup(state);
        handler.attach(this);
    }

    @Override
    protected Mode getMode() {
        return engine;
    }

    public SolveView getView() {
        return display;
    }

    public void setCurrentResult(Result result) {
        this.currentResult = result;
    }

    /**
     * Hiding the matrix makes isSolveMode false until exitResultMode shows it again.
     */
    public void enterResultMode() {
        getView().setMatrixVisible(false);
    }

    public void exitResultMode() {
        getView().setMatrixVisible(true);
    }

    /**
     * Called by the handler after it flips fraction mode; nothing happens while no result has been
     * recorded.
     */
    public void refreshResult() {
        if (currentResult != null) {
            getView().setOutput(currentResult);
        }
    }

    private boolean isSolveMode() {
        // Both conditions are needed: a visible matrix alone, or an evaluation result alone, does
        // not count as solve mode.
        return getView().isMatrixShown() && isEvalResult();
    }

    private void showNotSupported() {
        // Shared toast for every action this screen refuses.
        Toaster.show(presenter.getActivity(), presenter.getString(R.string.equation_not_supported), Toast.LENGTH_SHORT);
    }
}
