package calc.ops;

import static org.junit.Assert.assertEquals;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import math.bitwise.BitwiseOperators;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BASE-N evaluation as the base-N presenter (app.display3.SolverImpl) calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNEvaluationTest {

    @Test
    public void hexPlusOneCarries() {
        TermList terms = new TermList(DigitTokens.hexDigitF(), DigitTokens.hexDigitF(),
                ArithmeticOperators.plusOperator(), DigitTokens.digitOne());
        assertEquals("100", new MathEvaluator().evaluateBits(terms, Radix.HEXADECIMAL,
                Radix.HEXADECIMAL, MathEvaluator.BitWidth.BIT_32).getSymbol());
    }

    @Test
    public void sameInDecimal() {
        TermList terms = new TermList(DigitTokens.digitTwo(), DigitTokens.digitFive(),
                DigitTokens.digitFive(), ArithmeticOperators.plusOperator(), DigitTokens.digitOne());
        assertEquals("256", new MathEvaluator().evaluateBits(terms, Radix.DECIMAL,
                Radix.DECIMAL, MathEvaluator.BitWidth.BIT_32).getSymbol());
    }

    @Test
    public void notZeroAtEightBits() {
        TermList terms = new TermList(BitwiseOperators.notOperator(), DigitTokens.digitZero());
        assertEquals("ff", new MathEvaluator().evaluateBits(terms, Radix.DECIMAL,
                Radix.HEXADECIMAL, MathEvaluator.BitWidth.BIT_8).getSymbol());
    }

    @Test
    public void shiftLeftThree() {
        TermList terms = new TermList(DigitTokens.digitOne(), BitwiseOperators.shiftLeftOperator(),
                DigitTokens.digitThree());
        assertEquals("8", new MathEvaluator().evaluateBits(terms, Radix.DECIMAL,
                Radix.DECIMAL, MathEvaluator.BitWidth.BIT_32).getSymbol());
    }

    @Test
    public void unsignedShiftAtEightBitsShiftsInZeros() {
        TermList terms = new TermList(DigitTokens.hexDigitF(), DigitTokens.hexDigitF(),
                BitwiseOperators.unsignedShiftRightOperator(), DigitTokens.digitOne());
        assertEquals("7f", new MathEvaluator().evaluateBits(terms, Radix.HEXADECIMAL,
                Radix.HEXADECIMAL, MathEvaluator.BitWidth.BIT_8).getSymbol());
    }
}
