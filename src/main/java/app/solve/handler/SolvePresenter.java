package app.solve.handler;

import android.view.View;

import calc.display.DisplayMode;
import app.mode.EquationMode;
import app.mode.InequalityMode;
import app.mode.Mode;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import app.menu.BasePresenter;
import app.calc.solve.Callback;
import app.calc.solve.contract.SolveController;
import app.calc.solve.contract.SolveView;
import app.solve.handler.base.BaseSolveResultHandler;
import app.calc.solver.result.CubicResult;
import app.calc.solver.result.LinearResult;
import app.calc.solver.result.QuadraticResult;
import app.calc.solver.result.QuarticResult;
import app.calc.solver.result.SolutionList;
import algebra.solver.EquationSolver;
import app.calc.state.ViewState;
import app.config.ComputeContext;
import app.engine.config.NumberType;
import app.config.OutputFormat;
import app.evaluator.Context2;
import app.result.Result;
import app.calc.task.BaseCalcListener;
import app.calc.task.CalcTask;
import expr.ExpressionConverter;
import app.graph2.FunctionItem;
import app.graph2.GraphDocument;
import app.symbol.Variables;

public class SolvePresenter extends BasePresenter<SolveView, SolveController> {
    //mode
    private final EquationMode engine;
    private BaseSolveResultHandler handler;

    public SolvePresenter(EquationMode mode) {
        this.engine = mode;
    }

    @Override
    public boolean onCalcClick() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onClearClick() {
        if (isSolveMode() || expression.isEmpty()) {
            view.clearOutput();
            view.setEditable(true);
        }
        super.onClearClick();
        setDisplayMode(DisplayMode.NORMAL);
        return false;
    }

    @Override
    public boolean onStoreClick() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onRecallClick() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onEngClick() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onMemoryAddClick() {
        showNotSupported();
        return false;
    }

    @Override
    public boolean onMemorySubtractClick() {
        showNotSupported();
        return false;
    }

    @Override
    public void onHistoryClick() {
        showNotSupported();
    }

    @Override
    public void onSettingsClick() {
        showNotSupported();
    }

    @Override
    public boolean onFactorClick() {
        showNotSupported();
        return false;
    }

    @Override
    public void onPercentClick() {
        showNotSupported();
    }

    @Override
    public boolean onVariableClick(int index) {
        return false;
    }

    @Override
    public boolean onEqualsClick(CalcTask.ResultListener... listeners) {
        if (isSolveMode()) {
            if (engine instanceof PolynomialMode) {
                if (engine.getDegree() == 2) {
                    ((SolveController) controller).solveQuadratic(new Callback<QuadraticResult>() {
                        @Override
                        public void onSuccess(QuadraticResult result) {
                            showResult(result, handler);
                        }

                        @Override
                        public void onError(Exception e) {
                            handleError(e);
                        }
                    });
                    return true;
                }
                ((SolveController) controller).solvePolynomial(new Callback<SolutionList>() {
                    @Override
                    public void onSuccess(SolutionList result) {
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
                switch (((SystemEquationMode) engine).getEquationCount()) {
                    case 2: {
                        ((SolveController) controller).solveSystemOfTwo(new Callback<LinearResult>() {
                            @Override
                            public void onSuccess(LinearResult result) {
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
                        ((SolveController) controller).solveSystemOfThree(new Callback<CubicResult>() {
                            @Override
                            public void onSuccess(CubicResult result) {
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
                        controller.solveSystemOfFour(new Callback<QuarticResult>() {
                            @Override
                            public void onSuccess(QuarticResult result) {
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
                controller.solveInequality((InequalityMode) engine, new BaseCalcListener() {
                    @Override
                    public void onSuccess(Result result) {
                        showResult(result, handler);
                    }

                    @Override
                    public void onError(Exception error) {
                        showError(error);
                    }
                });
            }

            return true;
        }
        BaseCalcListener listener2 = new BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                Variables.storeAns(result.getParts());
                view.hideProgress();
                view.displayResult(expression, result);
                if (!view.isScrolledToBottom()) {
                    view.moveDown();
                }
                setDisplayMode(DisplayMode.EVAL_RESULT);
                view.setEditable(false);
            }

            @Override
            public void onError(Exception e) {
                showError(e);
                view.hideProgress();
            }
        };

        ComputeContext context = controller.getComputeContext().copy();
        context.setOutputFormat(OutputFormat.DECIMAL);
        context.setNumberType(NumberType.COMPLEX);
        context.setNumericMode(true);
        controller.evaluate(expression, listener2, context);
        return true;
    }

    private <A> void showResult(A result, BaseSolveResultHandler<A> handler) {
        view.hideProgress();
        handler.release();
        handler.setModel(result);
        setDisplayMode(DisplayMode.SOLVE_RESULT);
    }

    private void handleError(Exception e) {
        showError(e);
        setDisplayMode(DisplayMode.NORMAL);
        view.hideProgress();
    }

    @Override
    public boolean onMoveUp() {
        if (getView().isNavigable() && isSolveMode()) {
            view.moveUp();
            return true;
        }
        return super.onMoveUp();

    }

    @Override
    public boolean onMoveDown() {
        if (getView().isNavigable() && isSolveMode()) {
            view.moveDown();
            return true;
        }
        return super.onMoveDown();

    }

    @Override
    public boolean onMoveLeft() {
        if (getView().isNavigable() && isSolveMode()) {
            view.moveLeft();
            return true;
        }
        return super.onMoveLeft();
    }

    @Override
    public boolean onMoveRight() {
        if (getView().isNavigable() && isSolveMode()) {
            view.moveRight();
            return true;
        }
        return super.onMoveRight();

    }

    @Override
    public boolean onGraphClick() {
        if (engine instanceof PolynomialMode) {
            try {
                String eq = getView().getInputs().getText(0);
                eq = EquationSolver.polynomialString(eq, getCoefficients(), "x");
                String expression = ExpressionConverter.toDefaultString(Context2.getInstance().parse(eq));
                GraphDocument document = new GraphDocument();
                document.add(new FunctionItem(expression, expression));
                controller.showGraph(document);
            } catch (Exception e) {
                showError(e);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyClick(View v) {
        switch (displayMode) {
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

    public SolvePresenter setHandler(BaseSolveResultHandler handler) {
        this.handler = handler;
        this.handler.attach(this);
        return this;
    }

    @Override
    public void onAttach(ViewState state) {
        super.onAttach(state);
        handler.attach(this);
    }

    @Override
    protected Mode getMode() {
        return engine;
    }

}
