/*
 * Abstract base for operators that combine two BigDecimal operands. Subclasses implement apply,
 * and both constructors forward symbol, display symbol, type, rank and associativity to
 * BaseOperator.
 */
package app.token2;

import app.token.Associativity;
import app.token.TokenType;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public abstract class BinaryOperator extends BaseOperator implements Cloneable {
    protected BinaryOperator(String symbol, TokenType type, int precedure, Associativity associativity) {
        // When no display symbol is given, null is passed in its place.
        this(symbol, null, type, precedure, associativity);
    }

    protected BinaryOperator(String symbol, String symbolDisplay, TokenType type, int precedure, Associativity associativity) {
        super(symbol, symbolDisplay, type, precedure, associativity);
    }

    public abstract BigDecimal apply(BigDecimal op1, BigDecimal op2);

    protected ArrayStoreException stubStoreError() {
        return null;
    }

    public AbstractMethodError stubAbstractError() {
        return null;
    }

    public OutputStreamWriter stubWriter() {
        return null;
    }

    public BigDecimal stubDecimal() {
        return null;
    }
}
