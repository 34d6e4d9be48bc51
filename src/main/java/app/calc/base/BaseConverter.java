/*
 * Runs the calculator's BASE-N mode: digit keys are filtered by the current radix, six handlers
 * type hex digits A to F, four handlers switch radix, and many other keys insert bitwise
 * operators. The radix and bit width live in two fields, and each radix or width change re-solves
 * the input through the presenter from the old radix into the new one. Every refresh starts an
 * asynchronous evaluation that previews the result, while evaluate() commits it and switches to
 * EVAL_RESULT, so the next key first passes through showSmallMenu. State persists in preferences
 * and in a Bundle under "base" and "bitsize".
 */
package app.calc.base;

import app.keyboard.buttons.ButtonMode;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.calc.basic.BaseCalcListener;
import app.calc.basic.CalculatorEngine;
import app.calc.task.CalcTask;
import app.matrix.TermList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.result.ExpressionResult;
import app.result.Result;
import app.term.Token;
import app.ui.multibutton.MultiButtonView;
import app.value.DigitTokens;
import app.calc.presenter.CalculatorContract;
import app.display3.StreamHolder;
import app.display3.MenuPresenter;
import history.BaseEntity;
import calc.display.DisplayMode;
import calc.ops.MathEvaluator;
import calc.ops.Radix;
import math.bitwise.BitwiseOperators;
import math.bitwise.FunctionSymbols;

import com.soltavik.tool.calc.fx580.R;

public class BaseConverter extends BaseCalcListener<CalculatorContract.CalculatorScreen, StreamHolder.Solver> implements BaseChangeListener, CalculatorEngine {
    /**
     * Radix of the typed expression; the digit keys check it and both solve calls use it as input
     * and output radix. It is DECIMAL until loadPrefs or restoreState sets it.
     */
    private Radix base = Radix.DECIMAL;
    /**
     * Word width shown in the hint and saved in the Bundle; onBaseChanged and loadPrefs reload it
     * from the settings' parser context.
     */
    private MathEvaluator.BitWidth bitSize = MathEvaluator.BitWidth.BIT_32;

    /**
     * Always BASE_N; getMode returns this value.
     */
    protected CalcMode fixupBlocks() {
        return CalcMode.BASE_N;
    }

    @Override
    public void savePrefs(SharedPreferences.Editor editor) {
        super.savePrefs(editor);
        // Stored by enum name so loadPrefs can read it back with Radix.valueOf; the width is not
        // written here, because loadPrefs takes it from the settings instead.
        editor.putString("base", base.name()).apply();
    }

    @Override
    public void loadPrefs(SharedPreferences sharedPreferences) {
        super.loadPrefs(sharedPreferences);
        // A stored name that matches no Radix makes valueOf throw IllegalArgumentException. The
        // catch then keeps the earlier base, and the bitSize line is skipped because it comes
        // after it in the same try.
        try {
            this.base = Radix.valueOf(sharedPreferences.getString("base", Radix.DECIMAL.name()));
            this.bitSize = getSettings().getParserContext();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void saveState(Bundle result) {
        super.saveState(result);
        // Both values go in by enum name; restoreState reads them back with valueOf.
        result.putString("base", base.name());
        result.putString("bitsize", bitSize.name());
    }

    @Override
    public boolean isHandledButton(int buttonId) {
        // This answer also decides which branch showSmallMenu takes after a result: handled ids go
        // through its switch, and all others clear the expression.
        if (super.isHandledButton(buttonId)) {
            return true;
        }
        switch (buttonId) {
            case R.id.btn_equals:
            case R.id.btn_left:
            case R.id.btn_right:
            case R.id.btn_log10:
            case R.id.btn_square:
            case R.id.btn_eng:
            case R.id.btn_ln:
            case R.id.btn_power: {
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onHyp(View v) {
        // The hyp key types hex digit C; the value onHyp() returns is dropped and false is
        // returned.
        onHyp();
        return false;
    }

    @Override
    public synchronized boolean onBaseChanged(Radix oldBase, Radix newBase) {
        try {
            // a shown result changes radix, not its input: an Ans there holds this result by now
            TermList input = isEvalResult() && getLastResult() != null ? getLastResult().getParts().copyDeep() : expression;
            this.setExpression(presenter.solve(input, oldBase, newBase));
            display.getInputDisplay().setExpression(getTerms());
            // The cursor goes after the last term, e.g. a converted expression of 4 terms puts it
            // at index 4.
            display.setCursorIndex(getTerms().size());

            // Clears the old-radix result; the refresh() below starts the asynchronous evaluation
            // that fills it in newBase.
            display.setResult(new TermList());
            this.base = newBase;
            // Re-read rather than kept, so the field follows whatever width the settings now hold.
            this.bitSize = getSettings().getParserContext();
            refresh();
        } catch (Exception e) {
            showError(e);
        }
        return true;
    }

    /**
     * Order matters: the width goes into the history settings first, then onBaseChanged(base,
     * base) re-solves the expression in the unchanged radix and reassigns bitSize from
     * getSettings(), and only after that does updateButtons rewrite the hint with the width.
     * Always returns false.
     */
    public boolean setBitSize(MathEvaluator.BitWidth bitSize) {
        // the presenter rebuilds its context from the settings on each getHelper(): keep the size there
        presenter.getHistory().setBitWidth(bitSize);
        this.bitSize = bitSize;
        onBaseChanged(base, base);
        updateButtons();
        return false;
    }

    @Override
    public boolean evaluate(CalcTask.ResultListener... listeners) {
        this.presenter.solveAsync(expression, base, base, new CalcTask.ResultListener() {
            @Override
            public void onStart(TermList terms) {

            }

            @Override
            public void onSuccess(Result result) {
                display.displayResult(result);
                display.setCursorEnable(false);

                setLastResult(result);
                insertFromResult(result);
                BaseConverter.this.onResult(result);
                // EVAL_RESULT is the state that isEvalResult() tests in handleClick and
                // onBaseChanged.
                setDisplayMode(DisplayMode.EVAL_RESULT);
            }

            @Override
            public void onError(Exception error) {
                lastResult = null; // a radix key then converts the typed input, not an earlier result
                showError(error);
            }
        });
        return true;
    }

    public boolean canSwap() {
        return false;
    }

    public void onSwapDigits() {
        //do nothing
    }

    public boolean canShowKeypad() {
        return false;
    }

    @Override
    protected Mode getMode() {
        return fixupBlocks();
    }

    public void onResetView() {

    }

    public void insertVariable() {
    }

    @Override
    public boolean onEight() {
        if (!base.isDigit('8')) {
            refresh();
        } else {
            return super.onEight();
        }
        return false;
    }

    /**
     * Drops trailing arguments before inserting the rotate-left token, unlike toggleRecall, which
     * inserts the same token through insertOperator.
     */
    public void runFunctionTwo() {
        dropTrailingArgs();
        insertTokens(new Token[]{FunctionSymbols.rotateLeftOperator()});
    }

    /**
     * Same steps as runFunctionTwo, with the bit-count token.
     */
    public void runFunctionFour() {
        dropTrailingArgs();
        insertTokens(new Token[]{FunctionSymbols.bitCountOperator()});
    }

    /**
     * Same steps as runFunctionTwo, with the negation token.
     */
    public void runFunctionSix() {
        dropTrailingArgs();
        insertTokens(new Token[]{FunctionSymbols.negOperator()});
    }

    @Override
    public boolean onNine() {
        if (!base.isDigit('9')) {
            refresh();
        } else {
            return super.onNine();
        }
        return false;
    }

    @Override
    public boolean onSqrt() {

        return false;

    }

    /**
     * Calls the parent's separator handler directly, so this class's onDecimalSeparator, which
     * switches to DECIMAL, is bypassed.
     */
    public void insertNegate() {
        super.onDecimalSeparator();
    }

    @Override
    public boolean onSqrtShift() {

        return false;

    }

    public boolean insertSolveTemplate() {
        return false;
    }

    public boolean insertEquationTemplate() {
        return false;
    }

    public boolean insertPolynomialTemplate() {
        return false;
    }

    public void enterStoreMode() {
    }

    public void resetState() {
    }

    /**
     * Calls the parent's onPowerBase directly, so this class's override, which switches to
     * HEXADECIMAL, is bypassed.
     */
    public void insertZero() {
        super.onPowerBase();
    }

    public boolean canUndo() {
        return false;
    }

    @Override
    public boolean onBooleanFunctions(View v) {
        new MenuPresenter(this, presenter).showMenu(v);
        return false;
    }

    @Override
    public boolean onNegativeAlpha() {
        return onNegative();
    }

    @Override
    public boolean onLnBase() {
        return onBaseChanged(base, Radix.OCTAL);
    }

    public boolean insertRotateRight() {
        // Inserts through insertOperator without dropTrailingArgs, unlike runFunctionThree, which
        // inserts the same rotate-right token after dropping trailing arguments.
        insertOperator(FunctionSymbols.rotateRightOperator());
        return false;
    }

    public boolean canRepeatKey() {
        return false;
    }

    @Override
    public boolean onLog10Base() {
        return onBaseChanged(base, Radix.BINARY);
    }

    @Override
    protected void refresh() {
        super.refresh();
        evaluateHistory();
    }

    @Override
    public boolean onNegative() {
        if (!base.isDigit('A')) {
            refresh();
            return false;
        }
        int pos = display.getCursorIndex();
        expression.add(pos, DigitTokens.hexDigitA());
        display.setCursorIndex(display.getCursorIndex() + 1);
        refresh();
        return false;
    }

    public boolean insertStatsTemplate() {
        return false;
    }

    public boolean onViewLongClick(View v) {
        return false;
    }

    @Override
    public boolean onPowerBase() {
        return onBaseChanged(base, Radix.HEXADECIMAL);
    }

    @Override
    public boolean onDegree() {
        if (!base.isDigit('B')) {
            refresh();
            return false;
        }
        int pos = display.getCursorIndex();
        expression.add(pos, DigitTokens.hexDigitB());
        display.setCursorIndex(display.getCursorIndex() + 1);
        refresh();
        return false;
    }

    public boolean onViewFocus(View v) {
        return false;
    }

    public boolean onViewTouch(View v) {
        return false;
    }

    public boolean onHyp() {
        // Hex digit C, reached from the hyp key's onHyp(View).
        if (!base.isDigit('C')) {
            refresh();
            return false;
        }
        int pos = display.getCursorIndex();
        expression.add(pos, DigitTokens.hexDigitC());
        display.setCursorIndex(display.getCursorIndex() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean onDecimalSeparator() {
        return onBaseChanged(base, Radix.DECIMAL);
    }

    public boolean insertUnsignedShiftRight() {
        // Drops trailing arguments, then inserts the unsigned shift-right token; onMemoryPlusShift
        // calls it.
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.unsignedShiftRightOperator()});
        return false;
    }

    @Override
    public boolean onSin() {
        if (!base.isDigit('D')) {
            refresh();
            return false;
        }
        int pos = display.getCursorIndex();
        expression.add(pos, DigitTokens.hexDigitD());
        display.setCursorIndex(display.getCursorIndex() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean onCos() {
        if (!base.isDigit('E')) {
            refresh();
            return false;
        }
        int pos = display.getCursorIndex();
        expression.add(pos, DigitTokens.hexDigitE());
        display.setCursorIndex(display.getCursorIndex() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean onTan() {
        if (!base.isDigit('F')) {
            refresh();
            return false;
        }
        int pos = display.getCursorIndex();
        expression.add(pos, DigitTokens.hexDigitF());
        display.setCursorIndex(display.getCursorIndex() + 1);
        refresh();
        return false;
    }

    public boolean insertShiftRight() {
        // Drops trailing arguments, then inserts the shift-right token; onMemoryPlus calls it.
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.shiftRightOperator()});
        return false;
    }

    @Override
    public boolean onDecimalSeparatorShift() {

        return false;

    }

    public void insertMatrixTemplate() {

    }

    @Override
    public boolean onDegreeAlpha() {
        return onDegree();
    }

    public void insertAnswer() {

    }

    // The bit keys as ButtonMapper labels them in BASE-N: CALC and/nand, ∫ or/nor, x⁻¹ xor/xnor,
    // log n Not, M+ >>/>>>, RCL Rol, ENG Ror, S⇔D <<, the fraction key x^ (SHIFT x², ALPHA x³)
    @Override
    public boolean onCalc() {
        return insertOperator(BitwiseOperators.andOperator());
    }

    @Override
    public boolean onCalcShift() {
        return insertOperator(BitwiseOperators.nandOperator());
    }

    @Override
    public boolean onDefinedIntegrate() {
        return insertOperator(BitwiseOperators.orOperator());
    }

    @Override
    public boolean onDefinedIntegrateShift() {
        return insertOperator(BitwiseOperators.norOperator());
    }

    @Override
    public boolean onReciprocal() {
        return insertOperator(BitwiseOperators.xorOperator());
    }

    @Override
    public boolean onReciprocalShift() {
        return insertOperator(BitwiseOperators.xnorOperator());
    }

    @Override
    public boolean onLogN() {
        // The Not token is inserted without dropTrailingArgs, through runFunctionSeven.
        return runFunctionSeven();
    }

    @Override
    public boolean onMemoryPlus() {
        return insertShiftRight();
    }

    @Override
    public boolean onMemoryPlusShift() {
        return insertUnsignedShiftRight();
    }

    @Override
    public boolean onRcl() {
        return toggleRecall();
    }

    @Override
    public boolean onEng() {
        return insertRotateRight();
    }

    @Override
    public boolean onSToD() {
        return toggleComputeMode();
    }

    @Override
    public boolean onFraction() {
        return onPower();
    }

    @Override
    public boolean onFractionShift() {
        return onSquare();
    }

    @Override
    public boolean onFractionAlpha() {
        return onSquareShift();
    }

    /**
     * Reached from onSToD; drops trailing arguments, then inserts a shift-left token. Always
     * returns false.
     */
    public boolean toggleComputeMode() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.shiftLeftOperator()});
        return false;
    }

    /**
     * Reached from onRcl; inserts a rotate-left token through insertOperator. Always returns
     * false.
     */
    public boolean toggleRecall() {
        insertOperator(FunctionSymbols.rotateLeftOperator());
        return false;
    }

    public boolean insertMatrixSum() {
        return false;
    }

    @Override
    public boolean handleClick(View v) {
        if (isEvalResult()) {
            if (showSmallMenu(v)) {
                return true;
            }
        }
        // forceNavigate is false here, so with a typed expression up and down fall through to the
        // later handlers.
        if (navigateHistory(v.getId(), false)) {
            return true;
        }
        if (v instanceof MultiButtonView) {
            if (!((MultiButtonView) v).isActive()) {
                resetModes();
                return false;
            }
        } else {
            super.handleClick(v);
        }
        return false;
    }

    public boolean runFunctionFive() {
        dropTrailingArgs();
        insertTokens(new Token[]{FunctionSymbols.bitLengthOperator()});
        return false;
    }

    public boolean runFunctionThree() {
        dropTrailingArgs();
        insertTokens(new Token[]{FunctionSymbols.rotateRightOperator()});
        return false;
    }

    public boolean runFunctionSeven() {
        // Unlike the other runFunction methods, this one inserts its token without
        // dropTrailingArgs.
        insertTokens(new Token[]{BitwiseOperators.notOperator()});
        return false;
    }

    @Override
    public boolean onMultiplyShift() {
        return false;
    }

    @Override
    public void updateButtons() {
        super.updateButtons();
        // BASE-N's own layer (x^ HEX, x² DEC, log BIN, ln OCT) stands in for the normal one, on the STO layer too
        if (buttonMode == ButtonMode.NORMAL || buttonMode == ButtonMode.STORE) presenter.getDisplay().setButtonMode(ButtonMode.BASE);
        // For HEXADECIMAL the hint starts with "HEXADECIMAL(", followed by bitSize.getBits() and "
        // bits)".
        display.showHint(base.name() + "(" + bitSize.getBits() + " bits)");
    }

    @Override
    public void restoreState(Bundle inState) {
        super.restoreState(inState);
        if (inState.containsKey("base")) {
            try {
                this.base = Radix.valueOf(inState.getString("base"));
                this.bitSize = MathEvaluator.BitWidth.valueOf(inState.getString("bitsize"));
            } catch (Exception ignore) {
            }
        }

    }


    public void clearState() {
        super.clearAll();
    }

    public void onStartCalc() {

    }

    public void onStopCalc() {

    }

    public void onPauseCalc() {

    }

    public void onDetachCalc() {

    }

    public void onResumeCalc() {

    }

    public void onResetCalc() {

    }

    // Shows a result from the evaluation history on the up/down keys
    private boolean navigateHistory(int viewId, boolean forceNavigate) {
        // Acts only when the history has entries and either the expression is empty or
        // forceNavigate is set. Up takes next(), down takes previous(), and any other id returns
        // false with nothing changed. The chosen entry's input and output are shown with the
        // cursor off, and its output becomes lastResult in EVAL_RESULT mode, so a radix key then
        // converts that output.
        if ((this.expression.size() == 0 || forceNavigate)
                && this.getEvalHistory() != null && this.getEvalHistory().size() > 0) {
            Object entry;
            switch (viewId) {
                case R.id.btn_up:
                    entry = this.getEvalHistory().next();
                    break;
                case R.id.btn_down:
                    entry = this.getEvalHistory().previous();
                    break;
                default:
                    return false;
            }
            // Entries are cast to BaseEntity; any other type in the history would throw
            // ClassCastException here.
            BaseEntity historyEntry = (BaseEntity) entry;
            display.setResult(historyEntry.getOutput());
            display.getInputDisplay().setExpression(historyEntry.getInput());
            display.setCursorEnable(false);
            this.setLastResult(new ExpressionResult(historyEntry.getOutput()));
            this.setDisplayMode(DisplayMode.EVAL_RESULT);
            updateStatus();
            return true;
        }
        return false;
    }

    @Override
    public boolean onZero() {
        if (!base.isDigit('0')) {
            refresh();
            return false;
        }
        return super.onZero();
    }

    /**
     * Live preview: solves the current expression asynchronously with base as input and output
     * radix and only displays the result, leaving lastResult and the display mode alone. Errors
     * are dropped, so an incomplete expression leaves the result line as it was.
     */
    private void evaluateHistory() {
        this.presenter.solveAsync(this.expression, base, base,
                new CalcTask.ResultListener() {
                    @Override
                    public void onStart(TermList terms) {

                    }

                    @Override
                    public void onSuccess(Result result) {
                        BaseConverter.this.display.displayResult(result);
                    }

                    @Override
                    public void onError(Exception error) {

                    }
                });
    }

    @Override
    public boolean onOne() {
        if (!base.isDigit('1')) {
            refresh();
            return false;
        }
        return super.onOne();
    }

    @Override
    public boolean onTwo() {
        if (!base.isDigit('2')) {
            refresh();
            return false;
        }
        return super.onTwo();
    }

    @Override
    public boolean onThree() {
        if (!base.isDigit('3')) {
            refresh();
            return false;
        }
        return super.onThree();
    }

    @Override
    public boolean onFour() {
        if (!base.isDigit('4')) {
            refresh();
            return false;
        }
        return super.onFour();
    }

    @Override
    public boolean onFive() {
        if (!base.isDigit('5')) {
            refresh();
            return false;
        }
        return super.onFive();
    }

    @Override
    public boolean onSix() {
        if (!base.isDigit('6')) {
            refresh();
            return false;
        }
        return super.onSix();
    }

    @Override
    public boolean onSeven() {
        if (!base.isDigit('7')) {
            refresh();
            return false;
        }
        return super.onSeven();
    }

    public void onSaveCalc() {

    }

    public void onLoadCalc() {

    }

    public void onCloseCalc() {

    }

    public void onOpenCalc() {

    }

    public void onShowCalc() {

    }

    public void onRefreshCalc() {

    }

    public void onHideCalc() {

    }

    public void onFocusCalc() {

    }

    public void onDestroy() {
        // nothing to do
    }

    public boolean insertUnaryPlus() {
        return false;
    }

    public boolean canSign() {
        return false;
    }

    public void onIdle() {

    }

    public void onBusy() {

    }

    public void onReady() {

    }

    public void onFinish() {

    }

    @Override
    public boolean onSinAlpha() {
        return onSin();

    }

    public void onVariable() {

    }

    @Override
    public boolean onCosAlpha() {
        return onCos();
    }

    public void onSetup() {

    }

    @Override
    public boolean onTanAlpha() {
        return onTan();

    }

    public void onLayout() {

    }

    public void onPrepare() {

    }

    /**
     * Decides what a key does to a shown result; handleClick calls it only in EVAL_RESULT mode.
     * Returning true consumes the key, while returning false lets handleClick go on, often after
     * this method has already reset the display. Keys that isHandledButton rejects always start
     * over: the display is reset, the expression emptied and the cursor set to 0.
     */
    private boolean showSmallMenu(View v) {
        if (isHandledButton(v.getId())) {
            switch (v.getId()) {
                // These keys return at once and keep EVAL_RESULT, so the next handler still sees
                // the result. onBaseChanged converts getLastResult() only while isEvalResult()
                // holds.
                case R.id.btn_shift:
                case R.id.btn_hyp:
                case R.id.btn_degree:
                case R.id.btn_calc:
                case R.id.btn_equals:
                case R.id.btn_log10:
                case R.id.btn_ln:
                case R.id.btn_s_to_d:
                case R.id.btn_power:
                case R.id.btn_square:
                case R.id.btn_alpha:
                    return false;

                case R.id.btn_up:
                case R.id.btn_down:
                    return navigateHistory(v.getId(), true);

                // Editing resumes on the input: right puts the cursor at index 0 and left (below)
                // at expression.size(), e.g. 5 for five terms. The result line is cleared and the
                // key is consumed.
                case R.id.btn_right:
                    display.setCursorIndex(0);
                    display.setCursorEnable(true);
                    display.invalidateInput();
                    display.clearResult();
                    displayState = DisplayMode.NORMAL;
                    return true;

                case R.id.btn_left:
                    display.setCursorIndex(expression.size());
                    display.setCursorEnable(true);
                    display.invalidateInput();
                    display.clearResult();
                    displayState = DisplayMode.NORMAL;
                    return true;


                // RCL keeps the expression and the result but still drops to NORMAL at the end.
                case R.id.btn_rcl:
                    break;

                // Any other handled key clears everything before handleClick passes it on, so a
                // digit, for example, starts a new expression.
                default:
                    display.setCursorEnable(true);
                    resetDisplay();
                    clearAll();
            }
        } else {
            resetDisplay();
            expression.clear();
            display.setCursorIndex(0);
        }
        // Reached by the default, RCL and unhandled paths; the keys that returned above keep
        // EVAL_RESULT.
        displayState = DisplayMode.NORMAL;
        return false;
    }
}
