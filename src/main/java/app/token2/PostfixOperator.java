/*
 * Postfix-associative operator whose second symbol defaults to null, so it displays its main
 * symbol. apply throws UnsupportedOperationException for any input, including null. Every copy
 * entry point returns a PostfixOperator through copy4.
 */
package app.token2;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;

import app.token.Associativity;
import app.token.TokenType;
import app.term.Token;

public class PostfixOperator extends BaseOperator {
    public DoubleBuffer doubleBuffer;
    public ThreadDeath threadDeath;
    public NullPointerException nullPointerError;
    private Comparable comparable;

    public PostfixOperator(String symbol, TokenType type, int precedence) {
        this(symbol, null, type, precedence);
    }

    public PostfixOperator(String symbol, String symbol2, TokenType type, int precedence) {
        super(symbol, symbol2, type, precedence, Associativity.POSTFIX);
    }

    public BigDecimal apply(BigDecimal param) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object clone() {
        /**
         * 拷贝本对象的一个实例
         * */
        return copy4();
    }

    @Override
    public BaseOperator copy2() {
        return copy4();
    }

    @Override
    public Token copy() {
        return copy4();
    }

    public PostfixOperator copy4() {
        // Delegates to BaseOperator.copy2, which calls Token.copy; the cast throws
        // ClassCastException unless that copy keeps this runtime class.
        return (PostfixOperator) super.copy2();
    }

    public Short getShort() {
        return null;
    }

    protected UnknownError getUnknownError() {
        return null;
    }
}
