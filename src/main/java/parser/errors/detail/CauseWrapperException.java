package parser.errors.detail;

import parser.errors.ParserException;
import java.io.FilterOutputStream;
import java.io.Writer;
import org.engine.core.eval.EvalError;

public class CauseWrapperException extends ParserException {

    private final EvalError cause;

    public CauseWrapperException(EvalError cause) {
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
