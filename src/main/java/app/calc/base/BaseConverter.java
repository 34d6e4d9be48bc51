package app.calc.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.calc.basic.BaseCalcListener;
import app.calc.basic.ButtonHandler;
import app.calc.task.CalcTask;
import app.matrix.TermList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.result.Result;
import app.term.Token;
import app.ui.multibutton.MultiButtonView;
import app.value.DigitTokens;
import app.calc.CalcDisplay;
import app.calc.screen.CalcSettings;
import app.calc.screen.ViewActionHandler;
import history.BaseEntity;
import calc.display.DisplayMode;
import calc.ops.MathEvaluator;
import calc.ops.Radix;
import math.bitwise.BitwiseOperators;
import math.bitwise.FunctionSymbols;

import com.soltavik.tool.calc.fx580.R;

public class BaseConverter extends BaseCalcListener<CalcDisplay.Presenter, CalcSettings.Snapshot> implements BaseChangeListener, ButtonHandler {
    private Radix base = Radix.DECIMAL;
    private MathEvaluator.BitWidth bitSize = MathEvaluator.BitWidth.BIT_32;

    protected CalcMode fixupBlocks() {
        return CalcMode.BASE_N;
    }

    @Override
    public void savePrefs(SharedPreferences.Editor editor) {
        super.savePrefs(editor);
        editor.putString("base", base.name()).apply();
    }

    @Override
    public void loadPrefs(SharedPreferences sharedPreferences) {
        super.loadPrefs(sharedPreferences);
        try {
            this.base = Radix.valueOf(sharedPreferences.getString("base", Radix.DECIMAL.name()));
            this.bitSize = getSettings().getBitSize();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void saveState(Bundle result) {
        super.saveState(result);
        result.putString("base", base.name());
        result.putString("bitsize", bitSize.name());
    }

    @Override
    public boolean isHandledButton(int buttonId) {
        if (super.isHandledButton(buttonId)) {
            return true;
        }
        switch (buttonId) {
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
    public boolean onButton(View v) {
        pressHexC();
        return false;
    }

    @Override
    public synchronized boolean onBaseChanged(Radix oldBase, Radix newBase) {
        try {
            this.setExpression(presenter.convert(expression, oldBase, newBase));
            display.setTerms(getTerms());
            display.setCursor(getTerms().size());

            display.showTerms(new TermList());
            this.base = newBase;
            this.bitSize = getSettings().getBitSize();
            refresh();
        } catch (Exception e) {
            showError(e);
        }
        return true;
    }

    public boolean setBitSize(MathEvaluator.BitWidth bitSize) {
        presenter.getEvaluator().setBitWidth(bitSize);
        this.bitSize = bitSize;
        onBaseChanged(base, base);
        updateButtons();
        return false;
    }

    @Override
    public boolean evaluateAll(CalcTask.ResultListener... listeners) {
        this.presenter.evaluateAsync(expression, base, base, new CalcTask.ResultListener() {
            @Override
            public void onStart(TermList terms) {

            }

            @Override
            public void onSuccess(Result result) {
                display.showResult(result);
                display.setCursorEnabled(false);

                setLastResult(result);
                insertFromResult(result);
                BaseConverter.this.onResult(result);
                setDisplayMode(DisplayMode.EVAL_RESULT);
            }

            @Override
            public void onError(Exception error) {
                showError(error);
            }
        });
        return true;
    }

    @Override
    public boolean canSwap() {
        return false;
    }

    @Override
    public void onSwapDigits() {
        //do nothing
    }

    @Override
    public boolean canShowKeypad() {
        return false;
    }

    @Override
    protected Mode createKeypad() {
        return fixupBlocks();
    }

    @Override
    public void onResetView() {

    }

    @Override
    public void insertVariable() {
    }

    @Override
    public void pressEight() {
        if (!base.isDigit('8')) {
            refresh();
        } else {
            super.pressEight();
        }
    }

    public void runFunctionTwo() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.rotateLeftOperator()});
    }

    public void runFunctionFour() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.bitCountOperator()});
    }

    public void runFunctionSix() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.negOperator()});
    }

    @Override
    public void pressNine() {
        if (!base.isDigit('9')) {
            refresh();
        } else {
            super.pressNine();
        }
    }

    @Override
    public void insertSqrtFunction() {

    }

    @Override
    public void insertNegate() {
        super.insertDecimalPart();
    }

    @Override
    public void insertCubeRoot() {

    }

    @Override
    public boolean insertSolveTemplate() {
        return false;
    }

    @Override
    public boolean insertEquationTemplate() {
        return false;
    }

    @Override
    public boolean insertPolynomialTemplate() {
        return false;
    }

    @Override
    public void enterStoreMode() {
    }

    @Override
    public void resetState() {
    }

    @Override
    public void insertZero() {
        super.insertDigitZero();
    }

    @Override
    public boolean canUndo() {
        return false;
    }

    @Override
    public boolean showMenu(View v) {
        new ViewActionHandler(this, presenter).handle(v);
        return false;
    }

    @Override
    public void insertNewline() {
        pressHexA();
    }

    @Override
    public boolean selectOctal() {
        return onBaseChanged(base, Radix.OCTAL);
    }

    @Override
    public boolean insertRotateRight() {
        insertOperator(FunctionSymbols.rotateRightOperator());
        return false;
    }

    @Override
    public boolean canRepeatKey() {
        return false;
    }

    @Override
    public boolean selectBinary() {
        return onBaseChanged(base, Radix.BINARY);
    }

    @Override
    protected void refresh() {
        super.refresh();
        evaluateHistory();
    }

    @Override
    public boolean pressHexA() {
        if (!base.isDigit('A')) {
            refresh();
            return false;
        }
        int pos = display.getCursor();
        expression.add(pos, DigitTokens.hexDigitA());
        display.setCursor(display.getCursor() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean insertStatsTemplate() {
        return false;
    }

    @Override
    public boolean onViewLongClick(View v) {
        return false;
    }

    @Override
    public boolean insertDigitZero() {
        return onBaseChanged(base, Radix.HEXADECIMAL);
    }

    @Override
    public boolean pressHexB() {
        if (!base.isDigit('B')) {
            refresh();
            return false;
        }
        int pos = display.getCursor();
        expression.add(pos, DigitTokens.hexDigitB());
        display.setCursor(display.getCursor() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean onViewFocus(View v) {
        return false;
    }

    @Override
    public boolean onViewTouch(View v) {
        return false;
    }

    @Override
    public boolean pressHexC() {
        if (!base.isDigit('C')) {
            refresh();
            return false;
        }
        int pos = display.getCursor();
        expression.add(pos, DigitTokens.hexDigitC());
        display.setCursor(display.getCursor() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean insertDecimalPart() {
        return onBaseChanged(base, Radix.DECIMAL);
    }

    public boolean insertUnsignedShiftRight() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.unsignedShiftRightOperator()});
        return false;
    }

    @Override
    public boolean pressHexD() {
        if (!base.isDigit('D')) {
            refresh();
            return false;
        }
        int pos = display.getCursor();
        expression.add(pos, DigitTokens.hexDigitD());
        display.setCursor(display.getCursor() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean pressHexE() {
        if (!base.isDigit('E')) {
            refresh();
            return false;
        }
        int pos = display.getCursor();
        expression.add(pos, DigitTokens.hexDigitE());
        display.setCursor(display.getCursor() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean pressHexF() {
        if (!base.isDigit('F')) {
            refresh();
            return false;
        }
        int pos = display.getCursor();
        expression.add(pos, DigitTokens.hexDigitF());
        display.setCursor(display.getCursor() + 1);
        refresh();
        return false;
    }

    @Override
    public boolean insertShiftRight() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.shiftRightOperator()});
        return false;
    }

    @Override
    public void insertRandomFunction() {

    }

    @Override
    public void insertMatrixTemplate() {

    }

    @Override
    public boolean pressHexBAgain() {
        return pressHexB();
    }

    @Override
    public void insertAnswer() {

    }

    @Override
    public boolean advanceCursor() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.shiftLeftOperator()});
        return false;
    }

    @Override
    public boolean toggleComputeMode() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.shiftOperator()});
        return false;
    }

    @Override
    public boolean toggleRecall() {
        insertOperator(FunctionSymbols.rotateLeftOperator());
        return false;
    }

    @Override
    public boolean insertMatrixSum() {
        return false;
    }

    @Override
    public boolean onButtonClick(View v) {
        if (isEvalResult()) {
            if (showSmallMenu(v)) {
                return true;
            }
        }
        if (navigateHistory(v.getId(), false)) {
            return true;
        }
        if (v instanceof MultiButtonView) {
            if (!((MultiButtonView) v).isActive()) {
                resetModes();
                return false;
            }
        } else {
            super.onButtonClick(v);
        }
        return false;
    }

    public boolean runFunctionFive() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.bitLengthOperator()});
        return false;
    }

    public boolean runFunctionThree() {
        dropTrailingArgs();
        insertTokens(new Token[]{BitwiseOperators.rotateRightOperator()});
        return false;
    }

    public boolean runFunctionSeven() {
        insertTokens(new Token[]{BitwiseOperators.notOperator()});
        return false;
    }

    @Override
    public void insertPermutation() {
    }

    @Override
    public void updateButtons() {
        super.updateButtons();
        display.setDisplayText(base.name() + "(" + bitSize.getBits() + " bits)");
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


    @Override
    public void clearState() {
        super.resetState();
    }

    @Override
    public void onStartCalc() {

    }

    @Override
    public void onStopCalc() {

    }

    @Override
    public void onPauseCalc() {

    }

    @Override
    public void onDetachCalc() {

    }

    @Override
    public void onResumeCalc() {

    }

    @Override
    public void onResetCalc() {

    }

    // Shows a result from the evaluation history on the up/down keys
    private boolean navigateHistory(int viewId, boolean forceNavigate) {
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
            BaseEntity historyEntry = (BaseEntity) entry;
            display.setDisplayValue(historyEntry.getResult());
            display.showTerms(historyEntry.getTerms());
            display.setCursorEnabled(false);
            this.onResult(historyEntry.getResult());
            this.setDisplayMode(DisplayMode.EVAL_RESULT);
            return true;
        }
        return false;
    }

    @Override
    public void pressZero() {
        if (!base.isDigit('0')) {
            refresh();
            return;
        }
        super.pressZero();
    }

    private void evaluateHistory() {
        this.presenter.evaluateAsync(this.expression, base, base,
                new CalcTask.ResultListener() {
                    @Override
                    public void onStart(TermList terms) {

                    }

                    @Override
                    public void onSuccess(Result result) {
                        BaseConverter.this.display.showResult(result);
                    }

                    @Override
                    public void onError(Exception error) {

                    }
                });
    }

    @Override
    public void pressOne() {
        if (!base.isDigit('1')) {
            refresh();
            return;
        }
        super.pressOne();
    }

    @Override
    public void pressTwo() {
        if (!base.isDigit('2')) {
            refresh();
            return;
        }
        super.pressTwo();
    }

    @Override
    public void pressThree() {
        if (!base.isDigit('3')) {
            refresh();
            return;
        }
        super.pressThree();
    }

    @Override
    public void pressFour() {
        if (!base.isDigit('4')) {
            refresh();
            return;
        }
        super.pressFour();
    }

    @Override
    public void pressFive() {
        if (!base.isDigit('5')) {
            refresh();
            return;
        }
        super.pressFive();
    }

    @Override
    public void pressSix() {
        if (!base.isDigit('6')) {
            refresh();
            return;
        }
        super.pressSix();
    }

    @Override
    public void pressSeven() {
        if (!base.isDigit('7')) {
            refresh();
            return;
        }
        super.pressSeven();
    }

    @Override
    public void onSaveCalc() {

    }

    @Override
    public void onLoadCalc() {

    }

    @Override
    public void onCloseCalc() {

    }

    @Override
    public void onOpenCalc() {

    }

    @Override
    public void onShowCalc() {

    }

    @Override
    public void onRefreshCalc() {

    }

    @Override
    public void onHideCalc() {

    }

    @Override
    public void onFocusCalc() {

    }

    @Override
    public void onDestroy() {
        // nothing to do
    }

    @Override
    public boolean insertUnaryPlus() {
        return false;
    }

    @Override
    public boolean canSign() {
        return false;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onBusy() {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onHexD() {
        pressHexD();

    }

    @Override
    public void onVariable() {

    }

    @Override
    public void onHexE() {
        pressHexE();
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onHexF() {
        pressHexF();

    }

    @Override
    public void onLayout() {

    }

    @Override
    public void onPrepare() {

    }

    private boolean showSmallMenu(View v) {
        if (isHandledButton(v.getId())) {
            switch (v.getId()) {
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

                case R.id.btn_right:
                    display.setCursor(0);
                    display.setCursorEnabled(true);
                    display.refreshDisplay();
                    display.showTerms(new TermList());
                    displayState = DisplayMode.NORMAL;
                    return true;

                case R.id.btn_left:
                    display.setCursor(expression.size());
                    display.setCursorEnabled(true);
                    display.refreshDisplay();
                    display.showTerms(new TermList());
                    displayState = DisplayMode.NORMAL;
                    return true;


                case R.id.btn_rcl:
                    break;

                default:
                    display.setCursorEnabled(true);
                    resetDisplay();
                    clearAll();
            }
        } else {
            resetDisplay();
            expression.clear();
        }
        displayState = DisplayMode.NORMAL;
        return false;
    }
}
