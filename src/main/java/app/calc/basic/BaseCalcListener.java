/*
 * Key handlers build tokens and pass them to insertTokens, which edits the expression at the
 * display's cursor and redraws it. Template and slot inserts then move the cursor back into their
 * first empty slot. Evaluation is handed to the presenter with a ResultListener. A success goes to
 * history, Ans and the display, and switches displayState to EVAL_RESULT, so the next edit starts
 * an empty expression and dropTrailingArgs continues from Ans. buttonMode holds the key layer, and
 * STORE changes what onVariable does. onSetup must run before attachDisplay, because updateButtons
 * reads the presenter's display. Subclasses adjust getMode, refresh, cancelPending, inflateMenu
 * and handleClick.
 */
package app.calc.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.presenter.CalculatorContract;
import app.calc.task.CalcTask;
import app.config.AngleUnit;
import app.config.ComputeContext;
import app.core.status.KeyHandlerStatus;
import app.dialog.FunctionsDialog;
import app.keyboard.buttons.ButtonMode;
import app.matrix.TermList;
import app.value.NumberToken;
import app.menu.PopupMenuBase;
import app.mode.CalcMode;
import app.mode.Mode;
import app.result.Result;
import app.result.TermResult;
import app.settings.CalculatorSettings;
import app.evaluator.Context2;
import app.symbol.Constants;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.math.function.BuiltinFunctions;
import app.math.function.FunctionToken;
import app.term.Token;
import app.term.TokenFactory;
import app.token.TokenType;
import app.token2.ArithmeticOperators;
import app.token2.BinaryOperator;
import app.token2.OperatorFactory;
import app.value.DigitToken;
import app.value.DigitTokens;
import calc.display.DisplayMode;
import clipboard.ClipboardManager2;
import export.ConversionException;
import export.PlainTextExporter;
import history.BaseEntity;
import history.History;
import history.HistoryManager;
import math.bracket.BracketFactory;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.document.DocumentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the keypad presenters: holds the expression being typed (the cursor is the display's),
 * the shift state, the last result (Ans) and the evaluation history, and answers every key of
 * CalculatorEngine; keys a mode does not handle show a "not available" message.
 *
 * @param <D> the display screen
 * @param <P> the presenter that evaluates
 */
public abstract class BaseCalcListener<D extends CalculatorContract.CalculatorScreen, P extends CalculatorContract.CalculatorView>
        implements CalculatorEngine {
    /**
     * Bundle key under which saveState and restoreState keep the expression across recreation of
     * the screen.
     */
    private static final String KEY_EXPRESSION = "expression";
    /**
     * The tokens being typed. It is replaced with a new list, not cleared, when a result gives way
     * to a new edit, on AC and on restore.
     */
    protected TermList expression = new TermList();
    /**
     * Owns the cursor index. Most edit methods use it without a null check, so they need
     * attachDisplay to have run first.
     */
    protected D display;
    protected P presenter;
    /** The same presenter, under the name the set-value keypad uses. */
    protected P calcHub;
    /**
     * NORMAL while typing. EVAL_RESULT after a successful evaluation or an error, which makes the
     * next edit start from an empty expression and lets dropTrailingArgs continue from Ans.
     */
    protected DisplayMode displayState = DisplayMode.NORMAL;
    /**
     * Null until the first successful evaluation; primeFactor, M+/M- and copy check for that
     * before they use it.
     */
    protected Result lastResult;
    /**
     * The active key layer: NORMAL, SHIFT, ALPHA or STORE. STORE changes what the keys that go
     * through onVariable do.
     */
    protected ButtonMode buttonMode = ButtonMode.NORMAL;
    /**
     * Only stored and read here; nothing in this class acts on it.
     */
    private boolean temporary;
    /**
     * Created on first use by getEvalHistory, not in the constructor.
     */
    private History<BaseEntity> evalHistory;

    /**
     * Must run before attachDisplay, since updateButtons, which attachDisplay calls, reads the key
     * display through the presenter.
     */
    public void onSetup(P presenter) {
        this.presenter = presenter;
        this.calcHub = presenter;
    }

    /**
     * Shows the kept expression, the current key layer and the status row on the newly attached
     * screen, in that order.
     */
    public void attachDisplay(D display) {
        this.display = display;
        updateView();
        updateButtons();
    }

    public D getDisplay() {
        return display;
    }

    /**
     * Returns the same display as getDisplay.
     */
    public D getScreenView() {
        return display;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Returns the same presenter as getPresenter.
     */
    public P getCallback() {
        return presenter;
    }

    /**
     * The presenter's activity serves as the Android context for settings, resources, menus,
     * history and the clipboard.
     */
    protected Context getAppContext() {
        return presenter.getActivity();
    }

    public ComputeContext getSettings() {
        return presenter.getHelper();
    }

    /**
     * Default mode; a subclass returns its own, so its history entries and status row belong to
     * that mode.
     */
    protected Mode getMode() {
        return CalcMode.COMPUTE;
    }

    /**
     * Lazy, and null while no presenter is set, because the history needs the activity as its
     * context. onResult and updateStatus both handle the null case.
     */
    public History<BaseEntity> getEvalHistory() {
        if (evalHistory == null && presenter != null) {
            evalHistory = new HistoryManager(getAppContext(), getMode());
        }
        return evalHistory;
    }

    public TermList getTerms() {
        return expression;
    }

    public TermList getExpression() {
        return expression;
    }

    /**
     * Replaces the list the keys edit and redraws it. The cursor stays where the display has it;
     * insertTokens clamps it if it now lies past the end.
     */
    public void setExpression(TermList expression) {
        this.expression = expression;
        updateView();
    }

    public boolean isInputEmpty() {
        return expression.isEmpty();
    }

    public boolean isEvalResult() {
        return displayState == DisplayMode.EVAL_RESULT;
    }

    /**
     * Only records the state; the shown result itself is cleared by resetDisplay or
     * clearEverything.
     */
    public void setDisplayMode(DisplayMode mode) {
        this.displayState = mode;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public Result getResult() {
        return lastResult;
    }

    @Override
    public Result getLastResult() {
        return lastResult;
    }

    /** Keeps the result as the last one and shows it, so a shown result's conversion (°′″, a b/c) is seen. */
    public void setLastResult(Result result) {
        // The display must already be attached here, because it is used without a check.
        this.lastResult = result;
        display.displayResult(result);
    }

    public boolean isShiftActive() {
        return buttonMode == ButtonMode.SHIFT;
    }

    /**
     * Pressing SHIFT again returns to NORMAL; from ALPHA or STORE it switches to SHIFT.
     * updateButtons then redraws the keys and the status row.
     */
    protected boolean toggleShift() {
        buttonMode = buttonMode == ButtonMode.SHIFT ? ButtonMode.NORMAL : ButtonMode.SHIFT;
        updateButtons();
        return true;
    }

    /**
     * The same toggle for ALPHA: from SHIFT or STORE it switches to ALPHA, and from ALPHA back to
     * NORMAL.
     */
    protected boolean toggleAlpha() {
        buttonMode = buttonMode == ButtonMode.ALPHA ? ButtonMode.NORMAL : ButtonMode.ALPHA;
        updateButtons();
        return true;
    }

    public void resetModes() {
        buttonMode = ButtonMode.NORMAL;
        updateButtons();
    }

    /** Shows the expression and cursor on the display again. */
    public void updateView() {
        // Can run before a display or its input view exists. The expression is then shown once
        // attachDisplay calls this again.
        if (display == null || display.getInputDisplay() == null) {
            return;
        }
        display.getInputDisplay().setExpression(expression);
        display.invalidateInput();
    }

    /** Shows the result on the display and keeps it as the last result. */
    public void updateResult(Result result) {
        // Called by evaluate after insertFromResult has already shown the same result, so this
        // call shows it a second time.
        setLastResult(result);
    }

    /** Keeps an evaluated result as Ans. */
    public void insertFromResult(Result result) {
        setLastResult(result);
        // Ans receives valueOf(result): a decimal result stores its display, while any other
        // result stores its parts.
        Variables.storeAns(valueOf(result));
    }

    /** The value a result holds: a decimal's parts are its input (S⇔D evaluates them again), its display the value. */
    protected static TermList valueOf(Result result) {
        return result instanceof TermResult ? result.getDefaultDisplay() : result.getParts();
    }

    /** A new edit after a result starts a fresh expression. */
    protected void resetDisplay() {
        // Acts only while a result or an error is shown; while the user is typing, the expression
        // is kept as it is.
        if (isEvalResult()) {
            expression = new TermList();
            display.clearResult();
            setDisplayMode(DisplayMode.NORMAL);
        }
    }

    /** Inserts at the cursor; answers false, as every edit does, so the key leaves the SHIFT/ALPHA layer. */
    @Override
    public boolean insertTokens(Token... tokens) {
        resetDisplay();
        // Clamped because resetDisplay may just have emptied the expression while the display
        // still reports the old cursor. With a result shown, the insertion therefore starts at
        // index 0.
        int cursor = Math.min(display.getCursorIndex(), expression.size());
        // typing fills a template's placeholder (□) at the cursor
        if (cursor > 0 && expression.get(cursor - 1).getType() == TokenType.EMPTY_BLOCK) {
            // A placeholder left of the cursor takes precedence over one to the right. The cursor
            // steps back, so the new tokens take the placeholder's index: □ at 1 with the cursor
            // at 2 gives an insertion at 1.
            expression.remove(--cursor);
        } else if (cursor < expression.size() && expression.get(cursor).getType() == TokenType.EMPTY_BLOCK) {
            // A placeholder right of the cursor is removed without moving the cursor, because the
            // new tokens go in at that same index.
            expression.remove(cursor);
        } else if (tokens.length == 1 && tokens[0] instanceof BinaryOperator && tokens[0].getType() != TokenType.OPERATOR_SUBTRACT
                && cursor > 0 && expression.get(cursor - 1) instanceof BinaryOperator
                && CalculatorSettings.create(getAppContext()).isAutoRemoveUnnecessaryOp()) {
            // "Replace a repeated operator": an operator after an operator takes its place (a minus stays, as a sign)
            expression.remove(--cursor);
        }
        // Afterwards the cursor sits just past the new tokens: inserting 2 tokens at index 3
        // leaves it at 5.
        expression.insertTerms(cursor, tokens);
        updateView();
        display.setCursorIndex(cursor + tokens.length);
        // refresh runs last, so subclasses with a live preview evaluate the final expression.
        refresh();
        return false;
    }

    /** A variable key: inserts the variable, or after STO (SHIFT RCL) keeps the last answer in it and leaves STORE. */
    protected boolean onVariable(final SymbolToken variable) {
        // Outside STORE the key simply types the variable at the cursor.
        if (buttonMode != ButtonMode.STORE) {
            return insertTokens(variable);
        }
        // STORE lasts for one key: the layer is cleared before the value is assigned, even when
        // evaluation later fails.
        resetModes();
        // With a result shown or an empty input, the variable takes Ans's current value without an
        // evaluation and without a status refresh.
        if (isEvalResult() || expression.isEmpty()) {
            variable.assign(Variables.ansToken().evaluate());
            return false;
        }
        // a typed input is evaluated first, as M+ does, and its value stored
        presenter.evaluate(expression, new CalcTask.ResultListener() {
            @Override
            public void onStart(TermList terms) {
            }

            @Override
            public void onSuccess(Result result) {
                variable.assign(valueOf(result));
                // Refreshes the status row; the typed expression and the display stay as they
                // were.
                updateStatus();
            }

            @Override
            public void onError(Exception e) {
                // Errors go through onError, which also switches the display to the result state.
                BaseCalcListener.this.onError(e);
            }
        });
        return false;
    }

    /** The token left of the cursor; none when the next edit starts a fresh expression. */
    private Token beforeCursor() {
        // Clamped the same way as in insertTokens, so a cursor past the end reads the last token.
        int cursor = Math.min(display.getCursorIndex(), expression.size());
        return isEvalResult() || cursor == 0 ? null : expression.get(cursor - 1);
    }

    /** Inserts a template (√, fraction, power ...) and leaves the cursor in its first slot, after {@code slot} tokens. */
    protected boolean insertTemplate(int slot, Token... tokens) {
        insertTokens(tokens);
        // Example: onPower inserts 3 tokens at index 4, which leaves the cursor at 7. Then 7 − 3 +
        // 2 = 6 puts it between the empty superscript brackets.
        display.setCursorIndex(display.getCursorIndex() - tokens.length + slot);
        return false;
    }

    /** Inserts a function whose arguments stand in slots (log_a b, Σ, ∫ ...); the cursor goes to the first slot. */
    protected boolean insertSlots(FunctionToken function, int slots) {
        // For logN with 2 slots the list is: log, outer open, slot open, slot close, separator,
        // slot open, slot close, outer close, which is 8 tokens in all.
        TermList tokens = new TermList(function, BracketFactory.intOpenBracket());
        for (int i = 0; i < slots; i++) {
            if (i > 0) {
                tokens.add(TokenFactory.bareSeparator());
            }
            tokens.add(BracketFactory.createTermOpenBracket(true));
            tokens.add(BracketFactory.createTermCloseBracket(true));
        }
        tokens.add(BracketFactory.intCloseBracket());
        // Slot 3 counts the function, the outer bracket and the first slot's opening bracket, so
        // the cursor lands inside the first slot.
        return insertTemplate(3, tokens.toArray(new Token[0]));
    }

    /** Before an operator key: a shown result continues as Ans. */
    protected void dropTrailingArgs() {
        // Example: with 5 shown, an operator turns the input into "Ans" followed by that operator,
        // instead of an expression that starts with the operator.
        if (isEvalResult()) {
            resetDisplay();
            expression.add(Variables.ansToken());
            updateView();
            display.setCursorIndex(expression.size());
        }
    }

    protected boolean insertOperator(Token operator) {
        dropTrailingArgs();
        return insertTokens(operator);
    }

    protected boolean handleDelete() {
        int cursor = display.getCursorIndex();
        // Nothing is deleted while a result is shown, at index 0, or when the cursor lies past the
        // end; the key then answers false.
        if (isEvalResult() || cursor <= 0 || cursor > expression.size()) {
            return false;
        }
        // Removes the token left of the cursor, then moves the cursor back onto that token's
        // index.
        expression.remove(cursor - 1);
        updateView();
        display.setCursorIndex(cursor - 1);
        refresh();
        return true;
    }

    protected boolean clearEverything() {
        // Any evaluation a subclass runs is stopped before the input is dropped.
        cancelPending();
        // M, Ans, the history and the key layer are left untouched; only the input and the shown
        // result are cleared.
        expression = new TermList();
        setDisplayMode(DisplayMode.NORMAL);
        display.clearResult();
        updateView();
        display.setCursorIndex(0);
        return true;
    }

    protected void clearAll() {
        clearEverything();
    }

    /** Called after each edit: redraws the input; modes with a live preview evaluate here. */
    protected void refresh() {
        updateView();
    }

    /** Cancels a running evaluation; the base runs none of its own. */
    public void cancelPending() {
    }

    @Override
    public void cancel() {
        cancelPending();
    }

    protected boolean moveLeft() {
        display.moveCursorLeft();
        return true;
    }

    protected boolean moveRight() {
        display.moveCursorRight();
        return true;
    }

    protected boolean moveUp() {
        display.moveCursorUp();
        return true;
    }

    protected boolean moveDown() {
        display.moveCursorDown();
        return true;
    }

    /** Records an evaluated expression in the mode's history. */
    public void onResult(Result result) {
        // Skipped while no history exists, that is, while no presenter is set.
        History<BaseEntity> history = getEvalHistory();
        if (history != null) {
            // Records the expression that was evaluated with the result's default display, under
            // this keypad's mode. evaluate calls this before it changes the display state.
            history.add(new BaseEntity(new TermList(expression), new TermList(result.getDefaultDisplay()), getMode()));
        }
        updateStatus();
    }

    /** Keys this keypad handles itself even while a result is shown. */
    public boolean isHandledButton(int id) {
        return false;
    }

    /** Handles a key press before its CalculatorEngine call; true when consumed here. */
    public boolean handleClick(View view) {
        // The base consumes no keys here, so every press reaches its CalculatorEngine call.
        return false;
    }

    /** A keypad key press; true when consumed. */
    public boolean onKeyClick(View view) {
        return handleClick(view);
    }

    /** Shows the current key layer on the keyboard and the display's status row. */
    public void updateButtons() {
        // The key layer is drawn by the presenter's display, the status row by this keypad's
        // display.
        presenter.getDisplay().setButtonMode(buttonMode);
        updateStatus();
    }

    /** Hands the display its status: the key layer, a non-zero M, the history position and the mode. */
    protected void updateStatus() {
        // M counts as set unless it is missing, empty, or a single zero number token. M = 0 shows
        // no memory flag; M = 5 shows it.
        TermList memory = Variables.lookupValue(Variables.VAR_M);
        boolean hasMemory = memory != null && !memory.isEmpty() && !(memory.size() == 1
                && memory.get(0) instanceof NumberToken && ((NumberToken) memory.get(0)).isZero());
        History<BaseEntity> history = getEvalHistory();
        // The two flags come from the history position. Index 1 of 3 gives true and true, index 0
        // of 3 gives false and true, and an empty or absent history gives false and false.
        int index = history == null ? 0 : history.getIndex();
        int size = history == null ? 0 : history.size();
        display.updateStatus(new KeyHandlerStatus(buttonMode, hasMemory, index > 0, index < size - 1, getMode()));
    }

    public void saveState(Bundle outState) {
        // putSerializable requires TermList to be Serializable, so every token it holds must be
        // serializable too.
        outState.putSerializable(KEY_EXPRESSION, expression);
    }

    public void restoreState(Bundle inState) {
        TermList saved = (TermList) inState.getSerializable(KEY_EXPRESSION);
        // A bundle without the key leaves the current expression in place, and it is still
        // redrawn.
        if (saved != null) {
            expression = saved;
        }
        restoreState();
    }

    /** Shows the kept expression again after the display was recreated. */
    public void restoreState() {
        updateView();
    }

    /** Evaluates the expression through the presenter; the result becomes Ans and enters history. */
    @Override
    public boolean evaluate(final CalcTask.ResultListener... listeners) {
        // Any earlier evaluation a subclass runs is cancelled before the new one starts.
        cancelPending();
        // The result arrives through this listener, so evaluate answers true whatever the outcome.
        presenter.evaluate(expression, new CalcTask.ResultListener() {
            @Override
            public void onStart(TermList terms) {
                for (CalcTask.ResultListener listener : listeners) {
                    listener.onStart(terms);
                }
            }

            @Override
            public void onSuccess(Result result) {
                // The order matters. History first records the expression unchanged. EVAL_RESULT
                // then makes the next edit start over. Ans and the display follow, and the
                // caller's listeners run last, so they see all of this state.
                onResult(result);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                insertFromResult(result);
                updateResult(result);
                for (CalcTask.ResultListener listener : listeners) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(Exception e) {
                // This keypad's own error handling runs first, then each caller's listener in the
                // order given.
                BaseCalcListener.this.onError(e);
                for (CalcTask.ResultListener listener : listeners) {
                    listener.onError(e);
                }
            }
        });
        return true;
    }

    /** M+ / M-: evaluates M +/- (expression) and stores it in M. */
    protected boolean addToMemory(boolean subtract) {
        // Builds M + (input) or M − (input). The parentheses keep the input a single operand: with
        // M = 10 and input 2+3, M− evaluates 10−(2+3) = 5, not 10−2+3 = 11.
        TermList sum = new TermList(Variables.variableM(),
                subtract ? ArithmeticOperators.subtractOperator() : ArithmeticOperators.plusOperator(),
                BracketFactory.openParenthesis());
        // With a result shown, its value (valueOf) is used instead of the typed input.
        sum.appendAll(isEvalResult() && lastResult != null ? valueOf(lastResult) : expression);
        sum.append(BracketFactory.closeParenthesis());
        presenter.evaluate(sum, new CalcTask.ResultListener() {
            @Override
            public void onStart(TermList terms) {
            }

            @Override
            public void onSuccess(Result result) {
                // Only M changes; the expression, Ans and history stay as they are. The status row
                // is then redrawn for the memory flag.
                Variables.storeVariable(Variables.VAR_M, valueOf(result));
                updateStatus();
            }

            @Override
            public void onError(Exception e) {
                BaseCalcListener.this.onError(e);
            }
        });
        // Returns before the result arrives, since the store happens in the callback.
        return false;
    }

    protected boolean clearMemory() {
        // The status row is redrawn right after, so the memory flag follows the new value of M.
        Variables.storeVariable(Variables.VAR_M, TermList.ZERO.copy());
        updateStatus();
        return true;
    }

    public void onError(Exception e) {
        showError(e);
    }

    public void showError(Exception e) {
        // Switching to the result state makes the next edit clear the input, as after a successful
        // evaluation.
        setDisplayMode(DisplayMode.EVAL_RESULT);
        presenter.showError(e);
    }

    public void showCannotConvert() {
        display.showMessage(R.string.msg_cannot_convert);
    }

    public boolean showUnsupported() {
        // Null-checked so it can run before attachDisplay. It answers false, as edits do.
        if (display != null) {
            display.showMessage(R.string.keypad_not_supported);
        }
        return false;
    }

    public boolean displayNotSupported() {
        return showUnsupported();
    }

    /**
     * No preferences in the base; subclasses write theirs here.
     */
    public void savePrefs(SharedPreferences.Editor editor) {
    }

    public void loadPrefs(SharedPreferences preferences) {
    }

    @Override
    public boolean abs() {
        // Slot 2 leaves the cursor between the absolute-value brackets, after the function and its
        // opening bracket.
        return insertTemplate(2, BuiltinFunctions.abs2(), BracketFactory.absOpenBracket(), BracketFactory.absCloseBracket());
    }

    @Override
    public boolean applyEng() {
        return showUnsupported();
    }

    @Override
    public boolean arccos() {
        return insertTokens(BuiltinFunctions.arcCos(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean arccot() {
        return insertTokens(BuiltinFunctions.arcCot(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean arcsin() {
        return insertTokens(BuiltinFunctions.arcSin(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean arctan() {
        return insertTokens(BuiltinFunctions.arcTan(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean convertToMixedFraction() {
        // Three empty slots with the cursor in the first one, as in insertSlots.
        return insertSlots(BuiltinFunctions.mixedFraction(), 3);
    }

    @Override
    public boolean cos() {
        return insertTokens(BuiltinFunctions.cos(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean cot() {
        return insertTokens(BuiltinFunctions.cot(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean factorial() {
        return insertTokens(ArithmeticOperators.factorialOperator());
    }

    @Override
    public boolean insertAbs() {
        return abs();
    }

    @Override
    public boolean insertAns() {
        return insertTokens(Variables.ansToken());
    }

    @Override
    public boolean insertCloseParenthesis() {
        return insertTokens(BracketFactory.closeParenthesis());
    }

    @Override
    public boolean insertFactorial() {
        return factorial();
    }

    @Override
    public boolean insertImaginary() {
        return insertTokens(Constants.imaginary());
    }

    @Override
    public boolean insertLog10() {
        return log10();
    }

    @Override
    public boolean insertLogN() {
        return logN();
    }

    @Override
    public boolean insertNegative() {
        return insertTokens(ArithmeticOperators.negateOperator());
    }

    @Override
    public boolean insertOpenParenthesis() {
        return insertTokens(BracketFactory.openParenthesis());
    }

    @Override
    public boolean insertPercent() {
        return percent();
    }

    @Override
    public boolean insertPolar() {
        return insertTokens(ArithmeticOperators.polarOperator());
    }

    @Override
    public boolean insertPreAns() {
        return insertTokens(Variables.preAnsToken());
    }

    @Override
    public boolean insertProduct() {
        return insertSlots(BuiltinFunctions.product(), 3);
    }

    @Override
    public boolean insertReciprocal() {
        // Inserts ^ followed by a superscript holding −1, so after x the input reads x to the
        // power −1 and the cursor stands after the closing bracket.
        return insertTokens(ArithmeticOperators.powerOperator(), BracketFactory.superscriptOpenBracket(), ArithmeticOperators.negateOperator(), DigitTokens.digitOne(), BracketFactory.superscriptCloseBracket());
    }

    @Override
    public boolean insertSeparator() {
        return insertTokens(TokenFactory.separator());
    }

    @Override
    public boolean insertSum() {
        return insertSlots(BuiltinFunctions.sum(), 3);
    }

    @Override
    public boolean insertTenPower() {
        // Inserts 1, 0, ^ and empty superscript brackets. Slot 4 leaves the cursor inside the
        // superscript, ready for the exponent.
        return insertTemplate(4, DigitTokens.digitOne(), DigitTokens.digitZero(), ArithmeticOperators.powerOperator(), BracketFactory.superscriptOpenBracket(), BracketFactory.superscriptCloseBracket());
    }

    @Override
    public boolean insertVariableR() {
        return insertTokens(Variables.createVariable(Variables.VAR_R));
    }

    @Override
    public boolean insertVariableS() {
        return insertTokens(Variables.createVariable(Variables.VAR_S));
    }

    @Override
    public boolean insertVariableT() {
        return insertTokens(Variables.createVariable(Variables.VAR_T));
    }

    @Override
    public boolean insertVariableU() {
        return onVariable(Variables.createVariable(Variables.VAR_U));
    }

    @Override
    public boolean insertVariableV() {
        return onVariable(Variables.createVariable(Variables.VAR_V));
    }

    @Override
    public boolean insertVariableX() {
        return insertTokens(Variables.variableX());
    }

    @Override
    public boolean insertVariableY() {
        return insertTokens(Variables.variableY());
    }

    @Override
    public boolean insertVariableZ() {
        return insertTokens(Variables.variableZ());
    }

    @Override
    public boolean ln() {
        return insertTokens(BuiltinFunctions.ln(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean log10() {
        return insertTokens(BuiltinFunctions.log10(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean logN() {
        return insertSlots(BuiltinFunctions.log(), 2);
    }

    @Override
    public boolean memoryClear() {
        return clearMemory();
    }

    @Override
    public boolean memoryMinus() {
        return addToMemory(true);
    }

    @Override
    public boolean memoryPlus() {
        return addToMemory(false);
    }

    @Override
    public boolean memoryRecall() {
        // Goes through onVariable, so in STORE it stores into M instead of inserting it. onRcl
        // inserts M directly.
        return onVariable(Variables.variableM());
    }

    @Override
    public boolean onAdd() {
        return insertTokens(ArithmeticOperators.plusOperator());
    }

    @Override
    public boolean onAddAlpha() {
        return insertTokens(BuiltinFunctions.ceiling(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean onAddShift() {
        return insertTokens(BuiltinFunctions.polar(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean onAlpha() {
        return toggleAlpha();
    }

    @Override
    public boolean onAngleMode() {
        // each tap on the status row's unit moves to the next one: DEG, RAD, GRA, DEG
        CalculatorSettings settings = CalculatorSettings.create(getAppContext());
        // Example with three units: ordinal 2 gives (2 + 1) % 3 = 0, the first unit again. Only
        // the setting and the status row change.
        settings.setAngleUnit(AngleUnit.values()[(settings.getAngleUnit().ordinal() + 1) % AngleUnit.values().length]);
        updateStatus();
        return true;
    }

    @Override
    public boolean onAns() {
        return insertTokens(Variables.ansToken());
    }

    @Override
    public boolean onAnsAlpha() {
        return insertPreAns();
    }

    @Override
    public boolean onCalc() {
        return evaluate();
    }

    @Override
    public boolean onCalcAlpha() {
        return insertTokens(OperatorFactory.equalOperator());
    }

    @Override
    public boolean onCalcShift() {
        return showUnsupported();
    }

    @Override
    public boolean onClear() {
        // AC also ends STO: the keys go back to their normal layer
        clearEverything();
        // Answers false, as edits do.
        return false;
    }

    @Override
    public boolean onClearShift() {
        return showUnsupported();
    }

    @Override
    public boolean onCloseParenthesis() {
        return insertTokens(BracketFactory.closeParenthesis());
    }

    @Override
    public boolean onCloseParenthesisAlpha() {
        return onVariableX();
    }

    @Override
    public boolean onCloseParenthesisShift() {
        return insertSeparator();
    }

    @Override
    public boolean onClosedParenthesis() {
        return onCloseParenthesis();
    }

    @Override
    public boolean onCos() {
        return cos();
    }

    @Override
    public boolean onCosAlpha() {
        return onVariable(Variables.variableE());
    }

    @Override
    public boolean onCosShift() {
        return arccos();
    }

    @Override
    public boolean onDecimalSeparator() {
        // With auto-add-zero on, "." on an empty input or after "+" inserts "0.", but after "5"
        // only ".". beforeCursor is null while a result is shown, so a fresh decimal also gets its
        // zero.
        if (!(beforeCursor() instanceof DigitToken) && CalculatorSettings.create(getAppContext()).isAutoAddZero()) {
            return insertTokens(DigitTokens.digitZero(), DigitTokens.decimalPoint());
        }
        return insertTokens(DigitTokens.decimalPoint());
    }

    @Override
    public boolean onDecimalSeparatorAlpha() {
        return insertTokens(BuiltinFunctions.randomInt(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean onDecimalSeparatorShift() {
        return insertTokens(BuiltinFunctions.randomReal());
    }

    @Override
    public boolean onDefinedIntegrate() {
        return insertSlots(BuiltinFunctions.integrate(), 3);
    }

    @Override
    public boolean onDefinedIntegrateAlpha() {
        return insertTokens(TokenFactory.colon());
    }

    @Override
    public boolean onDefinedIntegrateShift() {
        return insertSlots(BuiltinFunctions.numericDerivative(), 2);
    }

    @Override
    public boolean onDegree() {
        return insertTokens(TokenFactory.degree());
    }

    @Override
    public boolean onDegreeAlpha() {
        return onVariable(Variables.variableB());
    }

    @Override
    public boolean onDegreeShift() {
        return primeFactor();
    }

    @Override
    public boolean onDelete() {
        return handleDelete();
    }

    @Override
    public boolean onDivide() {
        return insertTokens(ArithmeticOperators.divideOperator());
    }

    @Override
    public boolean onDivideAlpha() {
        return insertTokens(BuiltinFunctions.lcm(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean onDivideShift() {
        return insertTokens(ArithmeticOperators.combinationOperator());
    }

    @Override
    public boolean onDown() {
        return moveDown();
    }

    @Override
    public boolean onDownShift() {
        return showUnsupported();
    }

    @Override
    public boolean onEight() {
        return insertTokens(DigitTokens.digitEight());
    }

    @Override
    public boolean onEightShift() {
        // The token chosen in the constants picker is inserted at the cursor, just as a key would
        // insert it.
        presenter.showConstants(token -> insertTokens(token));
        return false;
    }

    @Override
    public boolean onEng() {
        return applyEng();
    }

    @Override
    public boolean onEngAlpha() {
        return cot();
    }

    @Override
    public boolean onEngComplex() {
        return insertImaginary();
    }

    @Override
    public boolean onExp() {
        return insertTokens(ArithmeticOperators.expOperator());
    }

    @Override
    public boolean onExpShift() {
        return insertTokens(Constants.piConstant());
    }

    @Override
    public boolean onExpand() {
        return showUnsupported();
    }

    @Override
    public boolean onExpandShift() {
        return showUnsupported();
    }

    @Override
    public boolean onFactor() {
        return showUnsupported();
    }

    @Override
    public boolean onFactorShift() {
        return showUnsupported();
    }

    @Override
    public boolean onFactorial() {
        return factorial();
    }

    @Override
    public boolean onFive() {
        return insertTokens(DigitTokens.digitFive());
    }

    @Override
    public boolean onFour() {
        return insertTokens(DigitTokens.digitFour());
    }

    @Override
    public boolean onFraction() {
        // With the setting on, a digit left of the cursor gets × inserted first, so "2" then the
        // fraction key gives 2× followed by the empty fraction.
        if (beforeCursor() instanceof DigitToken && CalculatorSettings.create(getAppContext()).isAutoAddMultiplyBeforeFraction()) {
            insertTokens(ArithmeticOperators.multiplyOperator());
        }
        // Slot 2 lies after the fraction's opening bracket and the numerator's opening bracket, so
        // typing fills the numerator.
        return insertTemplate(2, BracketFactory.fractionOpenBracket(), BracketFactory.termOpenBracket(), BracketFactory.termCloseBracket(), ArithmeticOperators.fractionOperator(), BracketFactory.termOpenBracket(), BracketFactory.termCloseBracket(), BracketFactory.fractionCloseBracket());
    }

    @Override
    public boolean onFractionAlpha() {
        return insertTokens(ArithmeticOperators.quotientOperator());
    }

    @Override
    public boolean onFractionShift() {
        return insertTokens(ArithmeticOperators.modOperator());
    }

    @Override
    public boolean onFunctionList() {
        // the functions of page 2's menus; the dialog lists those that have a help document
        List<String> names = new ArrayList<>();
        // The names of the four menu arrays are joined, in this order, into one list for the
        // dialog.
        for (int id : new int[]{R.array.Combinatorial, R.array.SpecialFunctions, R.array.Polynomial, R.array.Statistics}) {
            names.addAll(Arrays.asList(getAppContext().getResources().getStringArray(id)));
        }
        presenter.showFragment(FunctionsDialog.newInstance(presenter.getActivity(), names, new app.calc.task.BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                // The chosen function's parts and "(" are inserted in a single call, so the
                // argument follows directly.
                TermList function = new TermList(result.getParts());
                function.add(BracketFactory.openParenthesis());
                insertTokens(function.toArray(new Token[0]));
            }
        }));
        return false;
    }

    @Override
    public boolean onGammaAlpha() {
        return showUnsupported();
    }

    @Override
    public boolean onGammaShift() {
        return showUnsupported();
    }

    @Override
    public boolean onGraph() {
        return showUnsupported();
    }

    @Override
    public boolean onHypAlpha() {
        return onVariableC();
    }

    @Override
    public boolean onHypShift() {
        return abs();
    }

    @Override
    public boolean onInsertMatrix() {
        return showUnsupported();
    }

    @Override
    public boolean onLeft() {
        return moveLeft();
    }

    @Override
    public boolean onLn() {
        return ln();
    }

    @Override
    public boolean onLnBase() {
        return showUnsupported();
    }

    @Override
    public boolean onLnShift() {
        // Inserts e, ^ and empty superscript brackets. Slot 3 puts the cursor inside the exponent.
        return insertTemplate(3, Constants.euler(), ArithmeticOperators.powerOperator(), BracketFactory.superscriptOpenBracket(), BracketFactory.superscriptCloseBracket());
    }

    @Override
    public boolean onLog10() {
        return log10();
    }

    @Override
    public boolean onLog10Base() {
        return showUnsupported();
    }

    @Override
    public boolean onLog10Shift() {
        return insertTenPower();
    }

    @Override
    public boolean onLogN() {
        return logN();
    }

    @Override
    public boolean onLogNAlpha() {
        return insertProduct();
    }

    @Override
    public boolean onLogNShift() {
        return insertSum();
    }

    @Override
    public boolean onMemoryClear() {
        return memoryClear();
    }

    @Override
    public boolean onMemoryMinus() {
        return memoryMinus();
    }

    @Override
    public boolean onMemoryPlus() {
        return memoryPlus();
    }

    @Override
    public boolean onMemoryPlusAlpha() {
        return onMemoryRecall();
    }

    @Override
    public boolean onMemoryPlusShift() {
        return onMemoryMinus();
    }

    @Override
    public boolean onMemoryRecall() {
        return memoryRecall();
    }

    @Override
    public boolean onMultiply() {
        return insertTokens(ArithmeticOperators.multiplyOperator());
    }

    @Override
    public boolean onMultiplyAlpha() {
        return insertTokens(BuiltinFunctions.gcd(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean onMultiplyShift() {
        return insertTokens(ArithmeticOperators.permutationOperator());
    }

    @Override
    public boolean onNegative() {
        return insertTokens(ArithmeticOperators.negateOperator());
    }

    @Override
    public boolean onNegativeAlpha() {
        return onVariableA();
    }

    @Override
    public boolean onNegativeComplex() {
        return insertTokens(ArithmeticOperators.polarOperator());
    }

    @Override
    public boolean onNine() {
        return insertTokens(DigitTokens.digitNine());
    }

    @Override
    public boolean onNineAlpha() {
        return insertTokens(Constants.infinity());
    }

    @Override
    public boolean onNineShift() {
        return showUnsupported();
    }

    @Override
    public boolean onOne() {
        return insertTokens(DigitTokens.digitOne());
    }

    @Override
    public boolean onOpenParenthesis() {
        return insertTokens(BracketFactory.openParenthesis());
    }

    @Override
    public boolean onOpenParenthesisAlpha() {
        return arccot();
    }

    @Override
    public boolean onOpenParenthesisShift() {
        return percent();
    }

    @Override
    public boolean onPlusMinus() {
        return onNegative();
    }

    @Override
    public boolean onPower() {
        return insertTemplate(2, ArithmeticOperators.powerOperator(), BracketFactory.superscriptOpenBracket(), BracketFactory.superscriptCloseBracket());
    }

    @Override
    public boolean onPowerBase() {
        return insertTokens(Constants.euler());
    }

    @Override
    public boolean onPowerShift() {
        return surd();
    }

    @Override
    public boolean onRcl() {
        return insertTokens(Variables.variableM());
    }

    @Override
    public boolean onRclShift() {
        return onStore();
    }

    @Override
    public boolean onRecall() {
        return onRcl();
    }

    @Override
    public boolean onReciprocal() {
        return insertReciprocal();
    }

    @Override
    public boolean onReciprocalShift() {
        return factorial();
    }

    @Override
    public boolean onRight() {
        return moveRight();
    }

    @Override
    public boolean onSToD() {
        return toggleFractionDecimal();
    }

    @Override
    public boolean onSToDAlpha() {
        return onVariableY();
    }

    @Override
    public boolean onSToDShift() {
        return convertToMixedFraction();
    }

    @Override
    public boolean onSeven() {
        return insertTokens(DigitTokens.digitSeven());
    }

    @Override
    public boolean onSevenShift() {
        // Only registers a listener; when the presenter later delivers a result to it, the
        // result's parts are inserted at the cursor.
        presenter.setResultListener(new app.calc.task.BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                insertTokens(result.getParts().toArray(new Token[0]));
            }
        });
        return false;
    }

    @Override
    public boolean onShift() {
        return toggleShift();
    }

    @Override
    public boolean onShiftClear() {
        return onClearShift();
    }

    @Override
    public boolean onShiftVariableV() {
        return showUnsupported();
    }

    @Override
    public boolean onShiftVariableZ() {
        return insertVariableZ();
    }

    @Override
    public boolean onSimplify() {
        return showUnsupported();
    }

    @Override
    public boolean onSin() {
        return sin();
    }

    @Override
    public boolean onSinAlpha() {
        return onVariable(Variables.variableD());
    }

    @Override
    public boolean onSinShift() {
        return arcsin();
    }

    @Override
    public boolean onSix() {
        return insertTokens(DigitTokens.digitSix());
    }

    /** HELP: the documents, as the drawer's Document item opens them. */
    @Override
    public boolean onSixShift() {
        presenter.openActivity(DocumentActivity.class);
        return false;
    }

    @Override
    public boolean onSqrt() {
        return insertTemplate(2, BuiltinFunctions.sqrt(), BracketFactory.sqrtOpenBracket(), BracketFactory.sqrtCloseBracket());
    }

    @Override
    public boolean onSqrtShift() {
        // Nine tokens, with a 3 already in the first slot. Slot 7 lies after the second slot's
        // opening bracket, so the cursor starts in the second slot.
        return insertTemplate(7, BuiltinFunctions.iSurd(), BracketFactory.intOpenBracket(), BracketFactory.termOpenBracket(), DigitTokens.digitThree(), BracketFactory.termCloseBracket(), TokenFactory.bareSeparator(), BracketFactory.termOpenBracket(), BracketFactory.termCloseBracket(), BracketFactory.intCloseBracket());
    }

    @Override
    public boolean onSquare() {
        return square();
    }

    @Override
    public boolean onSquareShift() {
        // Inserts ^ with 3 in a superscript; the cursor ends after the closing bracket.
        return insertTokens(ArithmeticOperators.powerOperator(), BracketFactory.superscriptOpenBracket(), DigitTokens.digitThree(), BracketFactory.superscriptCloseBracket());
    }

    @Override
    public boolean onStore() {
        // Pressing again cancels STORE. Otherwise the next key that uses onVariable clears it
        // through resetModes.
        buttonMode = buttonMode == ButtonMode.STORE ? ButtonMode.NORMAL : ButtonMode.STORE;
        updateButtons();
        return true;
    }

    @Override
    public boolean onSubtract() {
        return insertTokens(ArithmeticOperators.subtractOperator());
    }

    @Override
    public boolean onSubtractAlpha() {
        return insertTokens(BuiltinFunctions.floor(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean onSubtractShift() {
        return insertTokens(BuiltinFunctions.rectangular(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean onSymbolicDerivative() {
        return insertSlots(BuiltinFunctions.derivative(), 2);
    }

    @Override
    public boolean onSymbolicDerivativeShift() {
        return showUnsupported();
    }

    @Override
    public boolean onTan() {
        return tan();
    }

    @Override
    public boolean onTanAlpha() {
        return onVariable(Variables.variableF());
    }

    @Override
    public boolean onTanShift() {
        return arctan();
    }

    @Override
    public boolean onThree() {
        return insertTokens(DigitTokens.digitThree());
    }

    @Override
    public boolean onTwo() {
        return insertTokens(DigitTokens.digitTwo());
    }

    @Override
    public boolean onUndefinedIntegral() {
        return insertSlots(BuiltinFunctions.undefinedIntegrate(), 2);
    }

    @Override
    public boolean onUp() {
        return moveUp();
    }

    @Override
    public boolean onVariableA() {
        return onVariable(Variables.variableA());
    }

    @Override
    public boolean onVariableC() {
        return onVariable(Variables.variableC());
    }

    @Override
    public boolean onVariableX() {
        return onVariable(Variables.variableX());
    }

    @Override
    public boolean onVariableY() {
        return onVariable(Variables.variableY());
    }

    @Override
    public boolean onVariableZ() {
        return onVariable(Variables.variableZ());
    }

    @Override
    public boolean onZero() {
        return insertTokens(DigitTokens.digitZero());
    }

    @Override
    public boolean percent() {
        return insertTokens(ArithmeticOperators.percentOperator());
    }

    /** FACT: the last result's prime factors take its place on the display. */
    @Override
    public boolean primeFactor() {
        // Without a result there is nothing to factor, so the key shows "not available".
        if (lastResult == null) {
            return showUnsupported();
        }
        try {
            // Only the display changes; lastResult and Ans keep the value before factoring.
            display.animateResult(Context2.primeFactors(lastResult.getParts(), getSettings()));
        } catch (Exception e) {
            // showError also switches the display to the result state, so the next edit starts
            // over.
            showError(e);
        }
        return false;
    }

    @Override
    public boolean sin() {
        return insertTokens(BuiltinFunctions.sin(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean square() {
        return insertTokens(ArithmeticOperators.powerOperator(), BracketFactory.superscriptOpenBracket(), DigitTokens.digitTwo(), BracketFactory.superscriptCloseBracket());
    }

    @Override
    public boolean surd() {
        // Slot 3 puts the cursor in the first of the two empty slots inside the outer brackets.
        return insertTemplate(3, BuiltinFunctions.iSurd(), BracketFactory.intOpenBracket(), BracketFactory.termOpenBracket(), BracketFactory.termCloseBracket(), TokenFactory.bareSeparator(), BracketFactory.termOpenBracket(), BracketFactory.termCloseBracket(), BracketFactory.intCloseBracket());
    }

    @Override
    public boolean switchToBinary() {
        return showUnsupported();
    }

    @Override
    public boolean tan() {
        return insertTokens(BuiltinFunctions.tan(), BracketFactory.openParenthesis());
    }

    @Override
    public boolean toggleFractionDecimal() {
        return showUnsupported();
    }

    @Override
    public boolean onEquals() {
        return evaluate();
    }

    @Override
    public boolean onEqualsShift() {
        return showUnsupported();
    }

    /** SHIFT 0 (copy): the shown result, else the input, goes to the clipboard as the display menu's copy puts it. */
    @Override
    public boolean onZeroShift() {
        // With a result shown, its value (valueOf) is copied, otherwise the typed input.
        TermList terms = isEvalResult() && lastResult != null ? valueOf(lastResult) : expression;
        try {
            // The text is converted before store is called, so a ConversionException means store
            // never runs; only the exception's message is shown.
            ClipboardManager2.getInstance().store(getAppContext(), terms, new PlainTextExporter().convert(terms));
            display.showMessage(R.string.copied);
        } catch (ConversionException e) {
            display.showMessage(e.getMessage());
        }
        return false;
    }

    /** ALPHA 0 (paste): inserts the expression the clipboard holds. */
    @Override
    public boolean onZeroAlpha() {
        TermList copied = ClipboardManager2.getInstance().fetch(getAppContext());
        // A null clipboard shows "not available"; otherwise its tokens are inserted at the cursor,
        // like typed keys.
        return copied == null ? showUnsupported() : insertTokens(copied.toArray(new Token[0]));
    }

    @Override
    public boolean onBooleanFunctions(View view) {
        return showUnsupported();
    }

    @Override
    public boolean onFiveShift(View view) {
        presenter.openMode(CalcMode.VECTOR);
        return false;
    }

    @Override
    public boolean onFourShift(View view) {
        presenter.openMode(CalcMode.MATRIX);
        return false;
    }

    @Override
    public boolean onFunctions(View view) {
        return showUnsupported();
    }

    /** HYP: a menu of the hyperbolic functions and their inverses at the key. */
    @Override
    public boolean onHyp(View view) {
        // Each function's array index is its menu item id, so the click listener can map an item
        // back to its function.
        final FunctionToken[] functions = {BuiltinFunctions.sinh(), BuiltinFunctions.cosh(), BuiltinFunctions.tanh(),
                BuiltinFunctions.arcSinh(), BuiltinFunctions.arcCosh(), BuiltinFunctions.arcTanh()};
        PopupMenu menu = new PopupMenu(getAppContext(), view);
        for (int i = 0; i < functions.length; i++) {
            menu.getMenu().add(0, i, i, functions[i].getSymbol());
        }
        // Inserts the chosen function followed by "(", as the trigonometric keys do.
        menu.setOnMenuItemClickListener(item -> insertTokens(functions[item.getItemId()], BracketFactory.openParenthesis()));
        menu.show();
        return true;
    }

    @Override
    public boolean onLinearAlgebra(View view) {
        return showUnsupported();
    }

    @Override
    public boolean onNumberFunctions(View view) {
        return showUnsupported();
    }

    @Override
    public boolean onOneShift(View view) {
        presenter.openMode(CalcMode.STAT);
        return false;
    }

    @Override
    public boolean onThreeShift(View view) {
        presenter.openMode(CalcMode.BASE_N);
        return false;
    }

    @Override
    public boolean onTwoComplex(View view) {
        presenter.openMode(CalcMode.COMPLEX);
        return false;
    }

    /** OPTN: shows the mode's options menu at the key, or the "not available" message. */
    @Override
    public boolean showOptionsMenu(View anchor) {
        PopupMenu menu = new PopupMenu(getAppContext(), anchor);
        // The menu is filled before the check, because hasVisibleItems needs it filled. The base
        // inflateMenu adds nothing, so the base keypad shows the not-available message.
        inflateMenu(new MenuInflater(getAppContext()), menu.getMenu());
        if (!shouldShowMenu() || !menu.getMenu().hasVisibleItems()) {
            return showUnsupported();
        }
        menu.setOnMenuItemClickListener(createMenuListener(anchor));
        menu.show();
        return true;
    }

    /** Inserts a function token from a mode's menu. */
    public void insertFunction(FunctionToken function) {
        // Inserts the function token alone, without an opening parenthesis.
        insertTokens(function);
    }

    /** Fills the mode's options menu; a mode without one adds nothing. */
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
    }

    /** Handles the items of the options menu shown at the anchor. */
    protected PopupMenuBase createMenuListener(View anchor) {
        // The default listener gets this keypad and the anchor view.
        return new PopupMenuBase(this, anchor);
    }

    /** Whether the mode's options menu is available. */
    public boolean isMenuEnabled() {
        return true;
    }

    /** Whether the OPTN key shows the options menu now. */
    public boolean shouldShowMenu() {
        // A subclass can override this to add conditions; the base simply returns isMenuEnabled.
        return isMenuEnabled();
    }
}
