/*
 * Division operator with an empty symbol that cannot be deleted and beside which the cursor cannot
 * be placed. It divides to 34 significant digits rounding HALF_UP, renders as "/", and routes
 * every copy method through copyFraction.
 */
package app.token2;

import app.token.Associativity;
import app.token.TokenType;
import app.term.Token;

import java.io.CharArrayWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class FractionOperator extends BinaryOperator {
    private CharArrayWriter writerStub;

    FractionOperator() {
        super("", TokenType.OPERATOR_FRACTION, 120, Associativity.LEFT_ASSOCIATIVE);
        setCanDelete(false);
        setCanPutCursorAfter(false);
        setCanPutCursorBefore(false);
    }

    @Override
    public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
        // 2 ÷ 3 gives 0.666…667 with 34 digits; a zero divisor throws ArithmeticException.
        return op1.divide(op2, new MathContext(MathContext.DECIMAL128.getPrecision(), RoundingMode.HALF_UP));
    }

    public FractionOperator copyFraction() {
        // The cast requires the base copy2 to return a FractionOperator. copy2 below calls this
        // method, which reaches the superclass version, so the calls do not loop.
        return (FractionOperator) super.copy2();
    }

    public ClassCastException stubCastError() {
        return null;
    }

    @Override
    public String getSymbol2() {
        return "/";
    }

    @Override
    public BaseOperator copy2() {
        return this.copyFraction();
    }

    @Override
    public Object clone() {
        return this.copyFraction();
    }

    @Override
    public Token copy() {
        return copyFraction();
    }

    @Override
    public String toString() {
        return "/";
    }
}
