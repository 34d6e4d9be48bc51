/*
 * Base parser exception for errors tied to specific tokens. The token-taking constructors chain to
 * one that stores the message and tokens and sets the error flag on each token, which
 * BlockValidator clears before validating; the tokens-only form uses the message "Parsing error ".
 * The string-only constructor stores no tokens, so getTokens then returns null.
 */
package parser.errors.detail;

import parser.errors.ParserException;
import app.term.Token;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.StringWriter;

public class TokenErrorException extends ParserException {

    public static final int FIRST_INDEX = 0;

    public static final int SECOND_INDEX = 1;

    /**
     * Passed as the index by the constructor that takes only a message and tokens.
     */
    public static final int ANY_INDEX = -1;

    protected Token[] tokens;

    private final String message;
    protected StringWriter writer;

    private ByteArrayInputStream byteStream;

    public TokenErrorException(String message, Token... tokens) {
        this(ANY_INDEX, message, tokens);
    }

    public TokenErrorException(int paramIndex, String message, Token... tokens) {
        this.message = message;
        this.tokens = tokens;
        // Flags are set when the exception is built, even if it is never thrown.
        for (Token token : tokens) {
            token.setErrorToken(true);
        }
    }

    public TokenErrorException(Token... tokens) {
        this("Parsing error ", tokens);
    }

    public TokenErrorException(String comment) {
        this.message = comment;
    }


    protected IOException getIoError() {
        return null;
    }

    protected VerifyError getVerifyError() {
        return null;
    }

    public ThreadLocal getLocal() {
        return null;
    }

    public Token[] getTokens() {
        return tokens;
    }

    @Override
    public String getMessage() {
        return message;
    }

    private InterruptedIOException ioCause;

    public CharArrayReader charReader;
}
