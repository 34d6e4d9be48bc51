/*
 * Abstract prefix-associative operator with a null second symbol, so it displays its main symbol.
 * apply yields zero for any argument unless a subclass overrides it. clone, copy and copy2 all
 * return a PrefixOperator through copy3.
 */
package app.token2;

import java.io.FilterInputStream;
import java.io.InterruptedIOException;
import java.math.BigDecimal;

import app.term.Token;
import app.token.Associativity;
import app.token.TokenType;

public abstract class PrefixOperator extends BaseOperator {
    private InterruptedIOException interruptedError;
    private FilterInputStream filterStream;

    protected PrefixOperator(String symbol, TokenType type, int precedence) {
        this(symbol, null, type, precedence);
    }

    protected PrefixOperator(String symbol, String symbol2, TokenType type, int precedence) {
        super(symbol, symbol2, type, precedence, Associativity.PREFIX);
    }

    public BigDecimal apply(BigDecimal p1) {
        return BigDecimal.ZERO;
    }

    @Override
    public Object clone() {
        /*
         * Returns a clone of this object
         * */
        return copy3();
    }

    public PrefixOperator copy3() {
        // Calls BaseOperator.copy2 and so Token.copy; the cast needs that copy to be a
        // PrefixOperator, or it throws ClassCastException.
        return (PrefixOperator) super.copy2();
    }

    protected BigDecimal getZero() {
        return null;
    }

    @Override
    public BaseOperator copy2() {
        return copy3();
    }

    @Override
    public Token copy() {
        return copy3();
    }
}
