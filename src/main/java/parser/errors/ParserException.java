/*
 * Unchecked base exception for parser errors, built with or without a cause; it carries a public
 * code, a reader and an offset, and its three helper methods return null.
 */
package parser.errors;

import java.io.BufferedReader;

public class ParserException extends RuntimeException {

    public Short code;
    protected BufferedReader reader;

    private Number offset;

    public ParserException() {
    }

    public ParserException(Throwable cause) {
        super(cause);
    }

    protected BufferedReader getReader() {
        return null;
    }

    private CloneNotSupportedException cloneError() {
        return null;
    }

    private StackOverflowError overflowError() {
        return null;
    }
}
