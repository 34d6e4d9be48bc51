/*
 * Models the term separator, a TERM_SEPARATOR token with symbol "," by default and precedence 20,
 * which may be followed only by an opening Bracket or another separator.
 */
package app.term;

import app.token.TokenType;
import java.io.BufferedInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import math.bracket.Bracket;

public class SeparatorToken extends Token {
    protected BigDecimal scale;
    protected ClassNotFoundException lastError;
    public RoundingMode roundingMode;

    SeparatorToken() {
        this(",");
    }

    SeparatorToken(String symbol) {
        super(symbol, TokenType.TERM_SEPARATOR);
        this.precedence = 20;
    }

    private BufferedInputStream openStream() { return null; }

    @Override
    public boolean canPrecede(Token other) {
        if (other instanceof Bracket && ((Bracket) other).isOpening())
            return true;
        if (other instanceof SeparatorToken)
            return true;
        return false;
    }

    protected Boolean flagValue() { return null; }
}
