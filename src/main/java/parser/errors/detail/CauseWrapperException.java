/*
 * Parser exception wrapping a syntax error from the math parser client; getCause returns that
 * error, or the inherited cause when the stored one is null.
 */
package parser.errors.detail;

import parser.errors.ParserException;
import java.io.FilterOutputStream;
import java.io.Writer;
import org.matheclipse.parser.client.SyntaxError;

public class CauseWrapperException extends ParserException {

    private final SyntaxError cause;

    public CauseWrapperException(SyntaxError cause) {
        this.cause = cause;
    }

    @Override
    public synchronized Throwable getCause() {
        return cause != null ? cause : super.getCause();
    }

    public StackTraceElement element;

    public Writer output;

    private InstantiationException newInstanceError() {
        return null;
    }

    private FilterOutputStream filter;
}
