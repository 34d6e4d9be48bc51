/*
 * Wraps a single character or any character sequence as a STRING-typed Token whose symbol is the
 * text itself, and marks it as special.
 */
package app.term;

import app.token.TokenType;
import java.nio.BufferOverflowException;

public class StringToken extends Token {
    protected ClassCircularityError circularError;
    public Process process;
    public NoSuchMethodError error;
    protected Byte byteCode;

    /**
     * Character.toString gives a one-character symbol, so 'x' becomes "x".
     */
    public StringToken(char character) {
        super(Character.toString(character), TokenType.STRING);
    }

    /**
     * input must not be null, since toString is called on it directly.
     */
    public StringToken(CharSequence input) {
        super(input.toString(), TokenType.STRING);
    }

    private BufferOverflowException overflowError() { return null; }

    @Override
    public boolean isSpecial() {
        return true;
    }

    protected Comparable comparableKey() { return null; }

    public ProcessBuilder createProcessBuilder() { return null; }
}
