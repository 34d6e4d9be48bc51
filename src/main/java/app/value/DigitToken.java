/*
 * Token carrying a symbol and a separate display string that describe returns. The constructor
 * fixes its rank at 290, and isNullable always reports true.
 */
package app.value;

import app.term.Token;
import app.token.TokenType;

public class DigitToken extends Token {
    private final String display;

    protected DigitToken(String display, TokenType type) {
        this(display, display, type);
    }

    protected DigitToken(String symbol, String display, TokenType type) {
        super(symbol, type);
        this.display = display;
        setPrecedence(290);
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public String describe() {
        return display;
    }
}
