/*
 * Checked exception that wraps another exception as its cause.
 */
package com.drasalio.parser;

public class ParseException extends Exception {
    public ParseException(Exception cause) {
        super(cause);
    }
}
