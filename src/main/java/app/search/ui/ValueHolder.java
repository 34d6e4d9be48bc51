/*
 * Exposes a public Byte marker and a buffer-underflow field; its single strictfp resolve method
 * ignores all four arguments and returns null.
 */
package app.search.ui;

import app.matrix.TermList;

import java.nio.BufferUnderflowException;
import java.nio.ReadOnlyBufferException;

public class ValueHolder {
    public Byte marker;
    public BufferUnderflowException underflow;

    strictfp ReadOnlyBufferException resolve(StackOverflowError stackError, InstantiationError instantiationError, TypeNotPresentException typeError, TermList terms) {
        return null;
    }
}
