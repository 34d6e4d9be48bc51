/*
 * Lists every action a key of the keyboards can run against the current expression, result and
 * calculator state, named by key and by layer: a plain name for the unlayered key, a Shift, Alpha
 * or Complex suffix for the other layers, and insert calls that put tokens in at the cursor. The
 * keyboard fragment keeps one implementation as its current handler and passes each key press to
 * onKeyClick; it also forwards its own onZeroShift and onZeroAlpha here, and its item and menu
 * actions call insertTokens and onInsertMatrix directly.
 */
package app.calc.basic;

import android.view.View;

import app.calc.task.CalcTask;
import app.result.Result;
import app.term.Token;
import calc.display.DisplayMode;

/**
 * The key handler: each key of the keyboards ends in one of these calls. A call answers true
 * when the key's SHIFT/ALPHA layer is to stay on (the keypad resets the layer after false).
 */
public interface CalculatorEngine {
    boolean abs();

    boolean applyEng();

    boolean arccos();

    boolean arccot();

    boolean arcsin();

    boolean arctan();

    boolean convertToMixedFraction();

    boolean cos();

    boolean cot();

    /**
     * The listeners are varargs, so a call may pass none or several; they are of the type CalcTask
     * reports results to.
     */
    boolean evaluate(CalcTask.ResultListener... listeners);

    boolean factorial();

    boolean insertAbs();

    boolean insertAns();

    boolean insertCloseParenthesis();

    boolean insertFactorial();

    boolean insertImaginary();

    boolean insertLog10();

    boolean insertLogN();

    boolean insertNegative();

    boolean insertOpenParenthesis();

    boolean insertPercent();

    boolean insertPolar();

    boolean insertPreAns();

    boolean insertProduct();

    boolean insertReciprocal();

    boolean insertSeparator();

    boolean insertSum();

    boolean insertTenPower();

    /**
     * The keyboard's function menu passes two tokens in one call, a function followed by an open
     * parenthesis, while its operator items and value keys pass one; the answer is handed back to
     * the menu or key action unchanged.
     */
    boolean insertTokens(Token... tokens);

    boolean insertVariableR();

    boolean insertVariableS();

    boolean insertVariableT();

    boolean insertVariableU();

    boolean insertVariableV();

    boolean insertVariableX();

    boolean insertVariableY();

    boolean insertVariableZ();

    boolean ln();

    boolean log10();

    boolean logN();

    boolean memoryClear();

    boolean memoryMinus();

    boolean memoryPlus();

    boolean memoryRecall();

    boolean onAdd();

    boolean onAddAlpha();

    boolean onAddShift();

    boolean onAlpha();

    boolean onAngleMode();

    boolean onAns();

    boolean onAnsAlpha();

    /**
     * Like onFunctions, onHyp, onLinearAlgebra, onNumberFunctions, showOptionsMenu, onTwoComplex
     * and the Shift layers of one to five, this receives the pressed key's view; the host's
     * showFunctionMenu takes such a view as a popup's anchor.
     */
    boolean onBooleanFunctions(View view);

    boolean onCalc();

    boolean onCalcAlpha();

    boolean onCalcShift();

    boolean onClear();

    boolean onClearShift();

    boolean onCloseParenthesis();

    boolean onCloseParenthesisAlpha();

    boolean onCloseParenthesisShift();

    boolean onClosedParenthesis();

    boolean onCos();

    boolean onCosAlpha();

    boolean onCosShift();

    boolean onDecimalSeparator();

    boolean onDecimalSeparatorAlpha();

    boolean onDecimalSeparatorShift();

    boolean onDefinedIntegrate();

    boolean onDefinedIntegrateAlpha();

    boolean onDefinedIntegrateShift();

    boolean onDegree();

    boolean onDegreeAlpha();

    boolean onDegreeShift();

    boolean onDelete();

    boolean onDivide();

    boolean onDivideAlpha();

    boolean onDivideShift();

    boolean onDown();

    boolean onDownShift();

    boolean onEight();

    boolean onEightShift();

    boolean onEng();

    boolean onEngAlpha();

    boolean onEngComplex();

    boolean onExp();

    boolean onExpShift();

    boolean onExpand();

    boolean onExpandShift();

    boolean onFactor();

    boolean onFactorShift();

    boolean onFactorial();

    boolean onFive();

    boolean onFiveShift(View view);

    boolean onFour();

    boolean onFourShift(View view);

    boolean onFraction();

    boolean onFractionAlpha();

    boolean onFractionShift();

    boolean onFunctionList();

    boolean onFunctions(View view);

    boolean onGammaAlpha();

    boolean onGammaShift();

    boolean onGraph();

    boolean onHyp(View view);

    boolean onHypAlpha();

    boolean onHypShift();

    /**
     * The keyboard's size keys call this, and pass on its answer, only when the current handler is
     * not a BasePresenter; a BasePresenter gets insertVector or insertMatrix with the key's size
     * instead.
     */
    boolean onInsertMatrix();

    boolean onLeft();

    boolean onLinearAlgebra(View view);

    boolean onLn();

    boolean onLnBase();

    boolean onLnShift();

    boolean onLog10();

    boolean onLog10Base();

    boolean onLog10Shift();

    boolean onLogN();

    boolean onLogNAlpha();

    boolean onLogNShift();

    boolean onMemoryClear();

    boolean onMemoryMinus();

    boolean onMemoryPlus();

    boolean onMemoryPlusAlpha();

    boolean onMemoryPlusShift();

    boolean onMemoryRecall();

    boolean onMultiply();

    boolean onMultiplyAlpha();

    boolean onMultiplyShift();

    boolean onNegative();

    boolean onNegativeAlpha();

    boolean onNegativeComplex();

    boolean onNine();

    boolean onNineAlpha();

    boolean onNineShift();

    boolean onNumberFunctions(View view);

    boolean onOne();

    boolean onOneShift(View view);

    boolean onOpenParenthesis();

    boolean onOpenParenthesisAlpha();

    boolean onOpenParenthesisShift();

    boolean onPlusMinus();

    boolean onPower();

    boolean onPowerBase();

    boolean onPowerShift();

    boolean onRcl();

    boolean onRclShift();

    boolean onRecall();

    boolean onReciprocal();

    boolean onReciprocalShift();

    boolean onRight();

    boolean onSToD();

    boolean onSToDAlpha();

    boolean onSToDShift();

    boolean onSeven();

    boolean onSevenShift();

    boolean onShift();

    boolean onShiftClear();

    boolean onShiftVariableV();

    boolean onShiftVariableZ();

    boolean onSimplify();

    boolean onSin();

    boolean onSinAlpha();

    boolean onSinShift();

    boolean onSix();

    boolean onSixShift();

    boolean onSqrt();

    boolean onSqrtShift();

    boolean onSquare();

    boolean onSquareShift();

    boolean onStore();

    boolean onSubtract();

    boolean onSubtractAlpha();

    boolean onSubtractShift();

    boolean onSymbolicDerivative();

    boolean onSymbolicDerivativeShift();

    boolean onTan();

    boolean onTanAlpha();

    boolean onTanShift();

    boolean onThree();

    boolean onThreeShift(View view);

    boolean onTwo();

    boolean onTwoComplex(View view);

    boolean onUndefinedIntegral();

    boolean onUp();

    boolean onVariableA();

    boolean onVariableC();

    boolean onVariableX();

    boolean onVariableY();

    boolean onVariableZ();

    boolean onZero();

    boolean percent();

    boolean primeFactor();

    boolean showOptionsMenu(View view);

    boolean sin();

    boolean square();

    boolean surd();

    boolean switchToBinary();

    boolean tan();

    boolean toggleFractionDecimal();

    /**
     * These four also appear on the keyboard host; the keyboard fragment answers onEquals and
     * onEqualsShift itself and hands only the two zero-key calls on to this handler.
     */
    boolean onEquals();

    boolean onEqualsShift();

    boolean onZeroShift();

    boolean onZeroAlpha();

    Result getLastResult();

    void cancel();

    /**
     * The keyboard sets DisplayMode.NORMAL through this before putting an expression picked from
     * history into a BaseCalcListener handler.
     */
    void setDisplayMode(DisplayMode mode);

    /** A key press: the handler runs the key's action of the current layer; true when consumed. */
    boolean onKeyClick(View view);
}
