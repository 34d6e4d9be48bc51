/*
 * Parser exception that keeps the term list it was raised for; it also has a stack frame field and
 * three helper methods that return null.
 */
package parser.errors;

import app.matrix.TermList;
import java.io.FileInputStream;

public class ParseContextException extends ParserException {

    private final TermList context;

    protected StackTraceElement frame;

    public ParseContextException(TermList context) {
        this.context = context;
    }

    protected Long getLongValue() {
        return null;
    }

    protected SecurityException securityError() {
        return null;
    }

    private FileInputStream openStream() {
        return null;
    }
}
