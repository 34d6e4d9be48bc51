/*
 * Unchecked exception, outside the parser exception hierarchy, for when a token of some type was
 * expected; it keeps the token list and the expected type and builds its message only when asked.
 */
package parser.errors.detail;

import app.matrix.TermList;
import app.token.TokenType;
import app.term.Token;
import java.nio.CharBuffer;

public class ExpectedTokenException extends RuntimeException {

    private final TermList tokens;

    private final TokenType expected;

    public AbstractMethodError methodError;

    public ExpectedTokenException(TermList tokens, TokenType expected) {
        this.tokens = tokens;
        this.expected = expected;
    }

    @Override
    public String getMessage() {
        StringBuilder sb = new StringBuilder();
        for (Token token : tokens) {
            sb.append(token.getClass().getSimpleName());
            sb.append(" ");
        }
        return "Expected token " + expected + " class = " + sb;
    }

    protected ArithmeticException getArithmeticError() {
        return null;
    }

    protected CharBuffer getCharBuffer() {
        return null;
    }

    private ThreadLocal getThreadLocal() {
        return null;
    }
}
