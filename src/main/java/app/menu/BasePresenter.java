/*
 * Runs the compute-mode calculator keys. It evaluates the input expression in the background and
 * walks delimiter-separated statements one per evaluation. It also starts CALC's variable prompts,
 * updates memory M, converts shown results between fraction, decimal and degree forms, and inserts
 * matrix, vector, integral and derivative templates. The work goes to the presenter's
 * evaluateWith, evaluateUsing or evaluateAsync, or to an AsyncCalcTask, and their listeners then
 * update the display, lastResult, history and variables. Three fields carry state between key
 * presses: computing (CALC prompts started), expressionIterator (statements not yet evaluated) and
 * computeTask (the pending live preview); refresh clears the first two after each edit and may
 * then re-run the preview.
 */
package app.menu;

import android.view.View;

import app.calc.presenter.CalculatorContract;
import app.calc.presenter.CalculatorPresenter;
import app.calc.basic.BaseCalcListener;
import app.calc.keypad.modes.CalcSubscriber;
import app.calc.keypad.modes.ResultCallback;
import calc.display.DisplayMode;
import app.keypad.KeyIds;
import compute.listener.ComputeSetValueListener;
import app.mode.CalcMode;
import app.mode.Mode;
import app.dialog.MatrixGridDialog;
import app.config.CalculateType;
import app.config.ComputeContext;
import parser.errors.detail.EmptyBlockException;
import parser.errors.detail.TokenErrorException;
import app.evaluator.Context2;
import app.evaluator.FallbackEvaluator;
import app.evaluator.FunctionEvaluator;
import app.engine.evaluator.NumericEvaluator;
import app.result.ListResult;
import app.result.Result;
import app.result.RootsResult;
import app.result.StatLabel;
import b.j.g.fraction.FractionResult;
import app.calc.task.AsyncCalcTask;
import app.calc.task.CalcTask.ResultListener;
import app.calc.task.engine.CalcEvaluator;
import expr.TokenLocator;
import expr.TokenUtils;
import app.graph.LabelExporter;
import app.graph2.FunctionItem;
import app.graph2.GraphDocument;
import history.BaseEntity;
import history.History;
import app.token.TokenType;
import math.bracket.Bracket;
import math.bracket.BracketFactory;
import app.value.DigitToken;
import app.value.DigitTokens;
import app.math.function.BuiltinFunctions;
import app.token2.ArithmeticOperators;
import app.term.BlockFactory;
import app.term.StringToken;
import app.term.Token;
import app.term.TokenFactory;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonMode;
import app.matrix.Pair;
import app.matrix.TermList;

import com.soltavik.tool.calc.fx580.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class BasePresenter<D extends CalculatorContract.CalculatorScreen, P extends CalculatorContract.CalculatorView>
        extends BaseCalcListener<D, P> {
    private static final String TAG = "ComputeListener";
    /**
     * Set by startComputing once CALC's prompts are attached, and cleared by refresh and
     * clearEverything. While it is set, evaluate restarts the prompts when pressed again after a
     * shown result with no statements pending, and it treats a statement of the form variable =
     * expression as an assignment.
     */
    private final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * The live-preview task last made by insertFunction. cancelCompute cancels it at the start of
     * evaluate, startComputing, evaluateNext, the memory keys, delete and clear.
     */
    private AsyncCalcTask computeTask;
    /**
     * Statements of a delimiter-separated input still to be evaluated, one per call of evaluate.
     * It is null when no walk is in progress, and refresh, clearEverything and evaluate (once it
     * runs out) set it back to null.
     */
    private Iterator<TermList> expressionIterator;

    /**
     * Evaluates the current expression automatically when automatic evaluation applies.
     */
    private void fixupBlocks() {
        // Called from refresh, so after each edit the input is previewed without pressing =.
        if (advanceCursor()) {
            insertFunction(expression);
        }
    }

    /**
     * @return whether the current input can be evaluated automatically
     */
    private boolean advanceCursor() {
        // All four must hold: the instant-result setting is on, the display is not showing a
        // result, the input has no statement delimiter (such inputs are walked by evaluate
        // instead), and it is not empty.
        return presenter.getHistory().isInstantResult() && displayState == DisplayMode.NORMAL
                && !TokenUtils.hasDelimiter(expression)
                && expression.size() > 0;
    }

    /**
     * Evaluates the given expression in the background after a short delay.
     */
    protected void insertFunction(TermList expression) {
        // Preview listener. onSuccess shows the result and records it through updateResult, but
        // unlike evaluate it leaves the display mode and the history unchanged.
        ResultListener listener = new ResultListener() {
            @Override
            public void onStart(TermList terms) {
                display.animateResult(terms);
                display.hideProgress();
            }

            @Override
            public void onSuccess(Result result) {
                display.displayResult(result);
                display.hideProgress();

                updateResult(result);
            }

            @Override
            public void onError(Exception e) {
                display.hideProgress();
                // An error only hides the progress indicator; a token error also redraws the
                // toolbar, except an empty-block error.
                if (e instanceof TokenErrorException
                        && !(e instanceof EmptyBlockException)) {
                    display.getToolbar().invalidate();
                }
            }
        };
        display.showProgress();

        // Cancelling first leaves one preview in flight. The new task evaluates the parameter, not
        // the expression field; toggleFractionDecimal passes shownInput here.
        cancelCompute();
        this.computeTask = new AsyncCalcTask(
                (CalculatorPresenter) presenter, getContext(), createResultFactory(), listener);
        computeTask.evaluateDelayed(expression, 200);
    }

    /**
     * Start computing
     *
     * @return start successful
     */
    public boolean startComputing() {
        cancelCompute();

        // Gathers, across all delimiter-separated statements, the symbol tokens that CALC prompts
        // for. With none, the input is evaluated as by evaluate with no listeners, and computing
        // is left unchanged.
        ArrayList<SymbolToken> tokens = ComputeSetValueListener.collectTargets(TokenUtils.splitOnDelimiter(expression).iterator());

        if (tokens.isEmpty()) {
            evaluate(new ResultListener[0]); //eval normally
            return true;

        }
        Iterator<SymbolToken> iterator = tokens.iterator();
        setDisplayMode(DisplayMode.NORMAL);
        // computing tells evaluate, once the prompts end, to split variable = expression
        // assignments and to restart the prompts on the next press after a result.
        computing.set(true);
        ComputeSetValueListener listener = new ComputeSetValueListener(iterator);
        // onSetup shows the first prompt on the display (attachDisplay would need onSetup first
        // and draw its empty input over the prompt)
        listener.display = display;
        listener.onSetup(presenter);
        // From here the listener renders the input and takes the keys; handleClick checks
        // getRenderer() and redraws only when this presenter holds them.
        presenter.getDisplay().attachRenderer(listener);
        return true;
    }

    /** CALC: prompts for each variable of the input, then evaluates it. */
    @Override
    public boolean onCalc() {
        return startComputing();
    }

    /**
     * SHIFT+CALC evaluates the whole input through evaluateAsync instead of walking statements,
     * then stores the value in a variable.
     */
    public void evaluateNext() {
        cancelCompute();
        /*
         * Listener for receive result
         */
        ResultListener listener = new ResultListener() {

            @Override
            public void onStart(TermList terms) {
            }

            @Override
            public void onSuccess(Result result) {
                display.displayResult(result);
                display.scrollToBottom();
                display.hideProgress();
                display.setCursorEnable(false);
                displayState = DisplayMode.EVAL_RESULT;

                updateResult(result);
                onResult(result);
                // A RootsResult stores its first numeric root in its own variable; for example,
                // roots 2 and 3 set it to 2. With no numeric roots nothing is stored. Any other
                // result's parts go into X.
                if (result instanceof RootsResult) {
                    RootsResult ans = (RootsResult) result;
                    ArrayList<TermList> list = ans.getNumericRoots();
                    if (!list.isEmpty()) {
                        ans.getVariable().setValue(list.get(0));
                        return;
                    }

                } else {
                    Variables.variableX().setValue(result.getParts());
                }
            }

            @Override
            public void onError(final Exception e) {
                BasePresenter.this.onError(e);
                display.hideProgress();
            }
        };
        display.showProgress();
        // updateView runs right after the request is made, while the result is still pending.
        presenter.evaluateAsync(expression, listener);
        updateView();
    }

    @Override
    public boolean onCalcShift() {
        evaluateNext();
        return true;
    }

    public void insertMatrix(int rows, int cols) {
        final TermList term = BuiltinFunctions.matrix(rows, cols);
        int cursor = display.getCursorIndex();
        expression.addAll(cursor, term);
        // The offset 5 matches the token layout that BuiltinFunctions.matrix returns, as 4 does
        // for the vector template; changing a template means changing its offset.
        display.setCursorIndex(cursor + 5);
        refresh();
    }

    @Override
    public void onResult(Result result) {
        // When there is no evaluation history nothing is stored, but the status still updates. An
        // entry holds the input, the result's default display and the current mode.
        History<BaseEntity> evalHistory = getEvalHistory();
        if (evalHistory != null)
            evalHistory.add(new BaseEntity(new TermList(expression), new TermList(result.getDefaultDisplay()), getMode()));
        updateStatus();
    }

    /**
     * Evaluate all expressions in the display
     *
     * @param listeners - listener call when finished calculate
     * @return true - compute will be called in background.
     */
    @Override
    public boolean evaluate(final ResultListener... listeners) {
        cancelCompute();
        // A repeated = after a shown result, with no statements pending, restarts the prompts
        // instead of evaluating while CALC is running; otherwise it falls through and evaluates
        // again.
        if (isEvalResult() && (expressionIterator == null || !expressionIterator.hasNext())) {
            if (computing.get()) {
                startComputing();
                return true;
            }
        }

        updateView(); // the input evaluated, also after CALC's prompts
        // Walk of a delimiter-separated input: each call takes the next statement and shows it.
        // For A and B separated by a delimiter, the first call evaluates A and the second B. The
        // third finds the iterator empty, sets it to null and calls itself, which splits the input
        // again and evaluates A.
        if (expressionIterator == null && TokenUtils.hasDelimiter(expression)) {
            expressionIterator = TokenUtils.splitOnDelimiter(expression).iterator();
        }
        TermList exprin = expression;
        if (expressionIterator != null) {
            if (!expressionIterator.hasNext()) {
                expressionIterator = null;
                return evaluate(new ResultListener[0]);
            }
            exprin = expressionIterator.next();
            display.setResult(exprin);
        }

        /*
         * If the input expression looks like
         *            Y = ***
         * where Y is an assignable variable, only the right side is
         * evaluated and the result is assigned to Y.
         */

        SymbolToken assignTarget = null;
        // Example while CALC is running: Y=X+1 with X prompted as 2 evaluates X+1 to 3 and assigns
        // 3 to Y. The size check ensures at least one token after the =. Outside CALC the whole
        // statement is evaluated as written.
        if (computing.get() && exprin.size() >= 3 &&
                exprin.get(0) instanceof SymbolToken && Variables.isVariableToken((SymbolToken) exprin.get(0))
                && ((Token) exprin.get(1)).getType() == TokenType.OPERATOR_EQUAL) {

            assignTarget = (SymbolToken) exprin.get(0);
            exprin = exprin.slice(2, exprin.size());
        }
        final SymbolToken finalVar = assignTarget;

        /*
         * Listener for receive result
         */
        app.calc.task.BaseCalcListener listener = new app.calc.task.BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                // Listeners from the caller, such as the memory keys, take the result alone: no
                // assignment, display change or history entry happens here.
                if (listeners.length > 0) {
                    for (ResultListener listener : listeners)
                        listener.onSuccess(result);
                    return;
                }
                /*
                 * assign value to variable
                 */
                if (finalVar != null) {
                    finalVar.assign(result.getParts());
                }

                display.displayResult(result);
                display.scrollToBottom();

                display.hideProgress();
                display.setCursorEnable(false);

                // The mode change comes before insertFromResult, updateResult and onResult, so
                // those run with the display already in result mode.
                setDisplayMode(DisplayMode.EVAL_RESULT);
                insertFromResult(result);
                updateResult(result);

                BasePresenter.this.onResult(result);
            }

            @Override
            public void onError(final Exception e) {
                if (listeners.length > 0) {
                    for (ResultListener listener : listeners)
                        listener.onError(e);
                    return;
                }
                display.hideProgress();
                BasePresenter.this.onError(e);
            }
        };

        presenter.evaluateWith(exprin, listener, getContext());
        return true;
    }

    @Override
    public boolean applyEng() {
        // With a shown result, its input is evaluated again on a copy of the helper context set to
        // decimal, and the decimal dialog gets that value; an error only hides the progress
        // indicator. Without a result, the dialog opens with null.
        if (lastResult != null) {
            TermList expr = shownInput();

            ComputeContext context
                    = presenter.getHelper().copy().setCalculateType(CalculateType.DECIMAL);

            presenter.evaluateWith(expr, new ResultListener() {
                @Override
                public void onStart(TermList terms) {
                }

                @Override
                public void onSuccess(Result result) {
                    display.hideProgress();
                    presenter.showDecimalDialog(result.getDefaultDisplay());
                }

                @Override
                public void onError(final Exception e) {
                    display.hideProgress();
                }
            }, context);
        } else {
            presenter.showDecimalDialog((TermList) null);
        }
        return true;
    }

    @Override
    public boolean convertToMixedFraction() {
        // While a result is shown, this key converts between improper and mixed fractions instead
        // of inserting a template. A null conversion shows a message. Either way the key answers
        // false, so SHIFT goes off.
        if (isEvalResult() && lastResult != null) {
            Result result = null;
            // A non-editable result becomes a mixed fraction and reports failure with its own
            // message. An editable one becomes a fraction and reports failure with the general
            // cannot-convert message.
            if (!lastResult.isEditable()) {
                result = lastResult.toMixedFraction(presenter.getHistory(), presenter.getHelper());
                if (result == null) {
                    display.showMessage(R.string.message_can_not_convert_to_mixed_fraction);
                    return false;
                }

            } else {
                result = lastResult.toFraction(presenter.getHistory(), presenter.getHelper());
                if (result == null) {
                    showCannotConvert();
                    return false;
                }
            }
            // The converted result replaces the shown one; the input is not evaluated again.
            setLastResult(result);
            return false;
        }
        return super.convertToMixedFraction();
    }

    /**
     * @return the keypad mode of this listener
     */
    @Override
    protected Mode getMode() {
        return CalcMode.COMPUTE;
    }

    @Override
    public boolean clearEverything() {
        // Ends any statement walk and CALC run before the base class clears the input.
        cancelCompute();
        expressionIterator = null;
        computing.set(false);
        return super.clearEverything();
    }

    @Override
    public boolean handleDelete() {
        // The pending preview belongs to the input as it was before the deletion.
        cancelCompute();
        return super.handleDelete();
    }

    @Override
    public boolean toggleFractionDecimal() {
        // The order of cases matters. With no result, only the fraction setting flips. A non-empty
        // ListResult opens the MathJax view without flipping. A FractionResult is turned to
        // decimal in place, also without flipping, unless that conversion returns null and falls
        // through.
        if (lastResult == null) {
            presenter.getHistory().setFraction(!presenter.getHistory().isFractionMode());
            updateView();
            return true;
        }
        if (lastResult instanceof ListResult
                && !((ListResult) lastResult).getItems().isEmpty()) {
            presenter.showMathJax((ListResult) lastResult);
            return true;
        }

        if (lastResult instanceof FractionResult) {
            Result result = lastResult.toDecimal(presenter.getHistory(), presenter.getHelper());
            if (result != null) {
                display.displayResult(result);
                updateResult(result);
                return true;
            }
        }


        // Flipped before the RootsResult branch, which reads the new value: with fraction mode
        // off, the flip turns it on and the roots become mixed fractions.
        presenter.getHistory().setFraction(!presenter.getHistory().isFractionMode());

        if (lastResult instanceof RootsResult) {
            updateResult((presenter.getHistory().isFractionMode())
                    ? lastResult.toMixedFraction(presenter.getHistory(), presenter.getHelper())
                    : lastResult.toDecimal(presenter.getHistory(), presenter.getHelper()));

            updateView();
            return true;
        }

        // Any other shown result is previewed again from its input under the new setting; with no
        // result shown, refresh previews the input being edited.
        if (isEvalResult()) {
            insertFunction(shownInput());
            return true;
        }
        refresh();
        return true;
    }

    /**
     * The shown result's input as it was evaluated: = has since stored that result in Ans and
     * Ans's old value in PreAns, so an Ans of the input is read as PreAns.
     */
    private TermList shownInput() {
        TermList input = lastResult.getParts().copy();
        // isEvalResult sits in the loop condition, so outside result mode the copy comes back
        // unchanged. For example, Ans+1 becomes PreAns+1.
        for (int i = 0; isEvalResult() && i < input.size(); i++) {
            if (input.get(i) instanceof SymbolToken
                    && Variables.ANS_NAME.equals(((SymbolToken) input.get(i)).getName())) {
                input.set(i, Variables.preAnsToken());
            }
        }
        return input;
    }

    @Override
    public boolean memoryPlus() {
        cancelCompute();
        // Takes the shown result's value, or else evaluates the current expression, then evaluates
        // "(M)+(result)" and stores its value in memory. For example, M = 3 and result 4 give
        // "(3)+(4)" = 7, shown as "7→M". With empty memory the sum is "+(result)". Returns false
        // even after starting the work.
        app.calc.task.BaseCalcListener shown = new app.calc.task.BaseCalcListener() {
            @Override
            public void onSuccess(final Result result2) {
                final TermList tokens = Variables.variableM().evaluate().copy();
                if (!tokens.isEmpty()) {
                    // (prev var)+(lastResult)
                    tokens.add(0, BracketFactory.openParenthesis());
                    tokens.add(BracketFactory.closeParenthesis());
                }
                tokens.add(ArithmeticOperators.plusOperator()); // +
                tokens.add(BracketFactory.openParenthesis()); // (result)
                tokens.addAll(valueOf(result2));
                tokens.add(BracketFactory.closeParenthesis());
                presenter.evaluate(tokens, new app.calc.task.BaseCalcListener() {
                    @Override
                    public void onSuccess(Result result3) {
                        TermList term = new TermList();
                        term.addAll(result3.getDefaultDisplay());
                        term.add(new StringToken("→M"));
                        display.animateResult(term);
                        display.hideProgress();
                        Variables.variableM().setValue(valueOf(result3));
                        updateView();
                        updateStatus();
                    }

                    @Override
                    public void onError(final Exception exception) {
                        display.hideProgress();
                        BasePresenter.this.onError(exception);
                    }
                });
            }

            @Override
            public void onError(final Exception exception) {
                display.hideProgress();
                BasePresenter.this.onError(exception);
            }
        };
        // A shown result is used as it is. Otherwise evaluate runs the input with shown as its
        // only listener, which skips evaluate's own display, assignment and history steps.
        if (isEvalResult() && lastResult != null) shown.onSuccess(lastResult);
        else evaluate(shown);
        return false;
    }

    @Override
    public boolean memoryMinus() {
        cancelCompute();
        // Same flow as memoryPlus but with subtraction: M = 10 and result 4 give (10)-(4) = 6,
        // shown as 6→M. With empty memory the expression is -(4), so -4 is stored.
        app.calc.task.BaseCalcListener shown = new app.calc.task.BaseCalcListener() {
            @Override
            public void onSuccess(final Result result2) {
                final TermList tokens = Variables.variableM().evaluate().copy();
                if (!tokens.isEmpty()) {
                    //(prev var)-(lastResult)
                    tokens.add(0, BracketFactory.openParenthesis());// (
                    tokens.add(BracketFactory.closeParenthesis());  // )
                }
                tokens.add(ArithmeticOperators.subtractOperator());
                tokens.add(BracketFactory.openParenthesis());
                tokens.addAll(valueOf(result2));
                tokens.add(BracketFactory.closeParenthesis());

                presenter.evaluate(tokens, new ResultListener() {
                    @Override
                    public void onStart(TermList terms) {
                    }

                    @Override
                    public void onSuccess(Result result3) {
                        final TermList tok = new TermList();
                        tok.addAll(result3.getDefaultDisplay());
                        tok.add(new StringToken("→M"));
                        display.animateResult(tok);
                        display.hideProgress();
                        Variables.variableM().setValue(valueOf(result3));
                        updateView();
                        updateStatus();
                    }

                    @Override
                    public void onError(final Exception exception) {
                        display.hideProgress();
                        BasePresenter.this.onError(exception);
                    }
                });
            }

            @Override
            public void onError(final Exception exception) {
                display.hideProgress();
                BasePresenter.this.onError(exception);
            }
        };
        if (isEvalResult() && lastResult != null) shown.onSuccess(lastResult);
        else evaluate(shown);
        return false;
    }

    public void insertColon() {
        insertTokens(TokenFactory.colon());
    }

    @Override
    public boolean onDegree() {
        if (isEvalResult() && lastResult != null) {
            // A calculable result is evaluated again from its input with numeric output off, and
            // ResultCallback handles the answer. Otherwise toExtendedForm converts the shown
            // result in place, or a message says it cannot be converted. This branch always
            // returns true.
            if (lastResult.isCalculable()) {
                // back from degree form: the input's ° asks for no degree form this time
                presenter.evaluateWith(shownInput(),
                        new ResultCallback(this, false), ComputeContext.copyOf(getContext()).setNumericOutput(false));
                return true;

            }
            Result result = lastResult.toExtendedForm(presenter.getHistory(), getContext());
            if (result != null) {
                setLastResult(result);
                return true;
            } else {
                showCannotConvert();
                return true;
            }
        }
        int cursor = display.getCursorIndex();
        Pair<Integer, Token> pair
                = TokenLocator.findTokenAt(expression, cursor - 1);
        if (pair == null) {
            // Empty expression or cursor at the start: inserts "0°" there and moves the cursor
            // past both tokens.
            if (expression.size() < 1 || cursor < 1) {
                expression.add(0, DigitTokens.digitZero());
                expression.add(1, TokenFactory.degree());
                display.setCursorIndex(2);
            } else {
                // The token just before the cursor decides what is inserted. After a digit only °
                // is added, so 30 becomes 30°. After a closing bracket, a multiply operator and 0°
                // are added, so (1+2) becomes (1+2) times 0°. After anything else, 0° is added.
                // The cursor moves past every inserted token.
                Token at = expression.get(cursor - 1);
                if (at instanceof DigitToken) {
                    expression.add(cursor, TokenFactory.degree());
                    display.setCursorIndex(display.getCursorIndex() + 1);
                } else if (at instanceof Bracket && ((Bracket) at).isClosing()) {
                    expression.add(cursor, ArithmeticOperators.multiplyOperator());
                    expression.add(cursor + 1, DigitTokens.digitZero());
                    expression.add(cursor + 2, TokenFactory.degree());
                    display.setCursorIndex(display.getCursorIndex() + 3);
                } else {
                    expression.add(cursor, DigitTokens.digitZero());
                    expression.add(cursor + 1, TokenFactory.degree());
                    display.setCursorIndex(display.getCursorIndex() + 2);
                }
            }
        } else {
            final Token token = pair.second;
            final int tokenStart = pair.first;
            // Inside a degree entry nothing is added after a QuotedToken. A SingleQuotedToken gets
            // a double quote after it, and a DegreeToken gets a single quote. When that token sits
            // directly before the cursor, a 0 goes first: 30° becomes 30°0', and 30°15 becomes
            // 30°15'. Every edit path refreshes and returns false.
            if (token instanceof TokenFactory.QuotedToken) {
                // nothing to insert
            } else if (token instanceof TokenFactory.SingleQuotedToken) {
                if (tokenStart != cursor - 1) {
                    expression.add(cursor, TokenFactory.doubleQuote());
                    display.setCursorIndex(display.getCursorIndex() + 1);
                    refresh();
                    return false;
                } else {
                    expression.add(cursor, DigitTokens.digitZero());
                    expression.add(cursor + 1, TokenFactory.doubleQuote());
                    display.setCursorIndex(display.getCursorIndex() + 2);
                }
            } else if (token instanceof TokenFactory.DegreeToken) {
                if (tokenStart != cursor - 1) {
                    expression.add(cursor, TokenFactory.singleQuote());
                    display.setCursorIndex(display.getCursorIndex() + 1);
                    refresh();
                    return false;
                } else {
                    expression.add(cursor, DigitTokens.digitZero());
                    expression.add(cursor + 1, TokenFactory.singleQuote());
                    display.setCursorIndex(display.getCursorIndex() + 2);
                }
            } else {
                refresh();
                return false;
            }
        }
        refresh();
        return false;
    }

    /**
     * Evaluator used by insertFunction's preview task; subclasses can override it to preview with
     * another engine.
     */
    protected CalcEvaluator createResultFactory() {
        return new CalcEvaluator() {
            @Override
            public Result evaluate(TermList expr, ComputeContext context) {
                return Context2.evaluate(expr, context);
            }
        };
    }

    /**
     * Also hides the progress indicator. The field keeps the cancelled task, so later calls cancel
     * it again.
     */
    protected final void cancelCompute() {
        if (computeTask != null) {
            display.hideProgress();
            computeTask.cancel2();
        }
    }

    public void insertVector(int columns) {
        final TermList term = BuiltinFunctions.vector(columns);
        int cursor = display.getCursorIndex();
        expression.addAll(cursor, term);
        display.setCursorIndex(cursor + 4);
        refresh();
    }

    /**
     * @param view the clicked view
     * @return return if this click is processed
     */
    @Override
    public boolean handleClick(View view) {
        // isKeypadButton is called first because, while a result is shown, it leaves result mode
        // before the key takes effect.
        if (isKeypadButton(view)) {
            updateView();
            return true;
        }

        if (view instanceof MultiButtonView) {
            // A MultiButtonView never reaches the base handler; when it is inactive, the modes are
            // reset.
            boolean showPostfix = ((MultiButtonView) view).isActive();
            if (!showPostfix) {
                resetModes();
            }
        } else {
            super.handleClick(view);
        }
        // CALC hands the keys to its prompts and the last answer hands them back: only the handler
        // that has them shows its input, so the prompt x=? stays on screen
        if (presenter.getDisplay().getRenderer() == this) {
            updateView();
        }
        return false;
    }

    @Override
    public boolean onInsertMatrix() {
        // The size chosen in the dialog goes straight to insertMatrix at the current cursor.
        final MatrixGridDialog dialogFragment = MatrixGridDialog.newInstance(new MatrixGridDialog.GridSelectListener() {
            @Override
            public void onGridSelected(final int rows, final int cols) {
                insertMatrix(rows, cols);
            }
        });
        presenter.showFragment(dialogFragment);
        return true;
    }

    @Override
    public boolean onGraph() {
        final String[] labels;
        try {
            // Each exported label becomes a graph function, with the label as both its name and
            // its expression. Any exception, including one from the export, is reported through
            // onError, and then no graph opens.
            labels = LabelExporter
                    .export(expression, getContext());
            final GraphDocument document = new GraphDocument();
            for (String s : labels) {
                document.add(new FunctionItem(s, s));
            }
            presenter.openGraph(document);
        } catch (Exception e) {
            onError(e);
        }
        return false;
    }

    @Override
    public void restoreState() {
        super.restoreState();
    }

    public void insertIntegralTemplate() {
        TermList tkns = new TermList();
        final Bracket bk = BracketFactory.intOpenBracket();
        // Layout from the insertion index: function, open bracket bk, term bracket, empty block,
        // term bracket, separator, bracketed X, close bracket. cursor + 4 is the index just after
        // the empty block.
        tkns.append(BuiltinFunctions.integrate())
                .append(bk)
                .append(BracketFactory.createTermOpenBracket(true))
                .append(BlockFactory.emptyBlock())
                .append(BracketFactory.createTermCloseBracket(true))
                .append(TokenFactory.separator())
                .append(BracketFactory.createTermOpenBracket(true))
                .append(Variables.variableX())
                .append(BracketFactory.createTermCloseBracket(true))
                .append(BracketFactory.intCloseBracket());
        // Every token of the template, bk itself included, is registered with bk through
        // addDependencies.
        for (Token token : tkns) {
            bk.addDependencies(new Token[]{token});
        }
        final int cursor = display.getCursorIndex();
        expression.addAll(cursor, tkns);
        display.setCursorIndex(cursor + 4);
        refresh();
    }

    public void insertDerivativeTemplate() {
        // Same layout, dependency registration and cursor offset as the integral template, with
        // the derivative function in front.
        final Bracket bk = BracketFactory.intOpenBracket();
        final TermList tkns = new TermList().append(BuiltinFunctions.derivative())
                .append(bk)
                .append(BracketFactory.createTermOpenBracket(true))
                .append(BlockFactory.emptyBlock())
                .append(BracketFactory.createTermCloseBracket(true))
                .append(TokenFactory.separator())
                .append(BracketFactory.createTermOpenBracket(true))
                .append(Variables.variableX())
                .append(BracketFactory.createTermCloseBracket(true))
                .append(BracketFactory.intCloseBracket());
        for (Token tkn : tkns) {
            bk.addDependencies(new Token[]{tkn});
        }
        final int cursor = display.getCursorIndex();
        expression.addAll(cursor, tkns);
        display.setCursorIndex(cursor + 4);
        refresh();
    }

    @Override
    public boolean onSimplify() {
        CalcSubscriber subscriber
                = new CalcSubscriber(this);
        subscriber.deliver(expression);
        return true;
    }

    /**
     * evaluate using fall back evaluator
     *
     * @return true if start compute successful
     */
    @Override
    public boolean onExpand() {
        // onExpand, onFactor and onEqualsShift differ only in the evaluator. All three hand the
        // answer to ResultCallback(this, true), while onDegree passes false.
        presenter.evaluateUsing(expression, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList expr, ComputeContext context) {
                FallbackEvaluator f = new FallbackEvaluator();
                return f.evaluate(expr, context);
            }
        }, new ResultCallback(this, true));
        return true;
    }

    /** Factor: the expression evaluated factored (FunctionEvaluator wraps it in Factor). */
    @Override
    public boolean onFactor() {
        presenter.evaluateUsing(expression, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList expr, ComputeContext context) {
                return new FunctionEvaluator().evaluate(expr, context);
            }
        }, new ResultCallback(this, true));
        return true;
    }

    /**
     * start evaluate using numeric evaluator
     */
    @Override
    public boolean onEqualsShift() {
        presenter.evaluateUsing(expression, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList expr, ComputeContext context) {
                NumericEvaluator f = new NumericEvaluator();
                return f.evaluate(expr, context);
            }
        }, new ResultCallback(this, true));
        return true;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Any edit ends the statement walk and the CALC run; fixupBlocks then previews the new
        // input when instant result applies.
        expressionIterator = null;
        computing.set(false);
        fixupBlocks();
    }

    public ComputeContext getContext() {
        return getSettings();
    }

    public boolean evaluate() {
        // An empty input returns false without starting work. The evaluator optimizes the
        // expression field and pairs it with the evaluated input in a StatLabel. Success then sets
        // the result, adds a history entry and enters result mode, as evaluate does.
        if (expression.size() == 0) return false;
        presenter.evaluateUsing(expression, new CalcEvaluator() {
            @Override
            public Result evaluate(TermList expr, ComputeContext context) {
                TermList opt = Context2.optimize(expression, context);
                return new StatLabel(expr, opt);
            }
        }, new app.calc.task.BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                setLastResult(result);
                onResult(result);
                updateResult(result);

                setDisplayMode(DisplayMode.EVAL_RESULT);
                getDisplay().setCursorEnable(false);
                getDisplay().hideProgress();
                getDisplay().scrollToBottom();
            }

            @Override
            public void onError(final Exception e) {
                super.onError(e);
                getDisplay().hideProgress();
                BasePresenter.this.onError(e);
            }
        });
        updateView();
        return true;
    }

    protected boolean isKeypadButton(View view) {
        // Acts only while a result is shown, and returns false on every path. Shift keys, numeric
        // keys with shift active, navigation and function keys, and the STORE button mode keep the
        // result. Any other key leaves result mode: keys that isHandledButton rejects clear the
        // input, and handled keys re-enable the cursor and call clearAll.
        if (isEvalResult()) {
            int id = view.getId();
            //shift keys
            if (KeyIds.containsId(KeyIds.shiftKeyIds, id)) {
                return false;
            }
            //2nd shift keys
            if (isShiftActive() && KeyIds.containsId(KeyIds.numericKeyIds, id)) {
                return false;
            }

            if (KeyIds.containsId(KeyIds.navKeyIds, id)) {
                return false;
            }
            if (KeyIds.containsId(KeyIds.functionKeyIds, id)) {
                return false;
            }
            if (buttonMode == ButtonMode.STORE) {
                return false;
            }
            if (!isHandledButton(id)) {
                resetDisplay();
                expression.clear();

            } else {
                display.setCursorEnable(true);
                resetDisplay();
                clearAll();
            }

            // update mode
            displayState = DisplayMode.NORMAL;
            return false;
        }
        return false;
    }
}
