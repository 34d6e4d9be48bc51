/*
 * Parser exception built from either a plain message or a math exception; from the latter it takes
 * the message and stack trace and reports it as the cause.
 */
package parser.errors;

import org.matheclipse.parser.client.math.MathException;

public class WrappedParseException extends ParserException {

    public IllegalMonitorStateException detail;
    private final String message;
    private MathException cause;

    public WrappedParseException(String message) {
        this.message = message;
    }

    public WrappedParseException(MathException cause) {
        this.cause = cause;
        this.message = cause.getMessage();
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        // With the message-only constructor the cause stays null, so the exception's own trace is
        // returned.
        return cause != null ? cause.getStackTrace() : super.getStackTrace();
    }

    @Override
    public synchronized Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
