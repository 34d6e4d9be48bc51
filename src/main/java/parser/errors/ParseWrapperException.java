/*
 * Wraps any exception as a parser exception, reporting the wrapped one as its cause and returning
 * its message as its own.
 */
package parser.errors;

public class ParseWrapperException extends ParserException {

    private final Exception cause;

    protected ClassCircularityError circularityError;

    public ParseWrapperException(Exception cause) {
        super(cause);
        this.cause = cause;
    }

    @Override
    public synchronized Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return cause.getMessage();
    }
}
