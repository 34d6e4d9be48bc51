/*
 * Final holder of three exception-typed fields, two of them volatile so writes show across
 * threads, and a collection builder that ignores its four arguments and returns null.
 */
package app.ui.adapter;

import app.matrix.TermList;

import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.AbstractCollection;

final class DataHolder {
    volatile AssertionError pendingError;
    protected IllegalThreadStateException state;
    volatile IndexOutOfBoundsException marker;

    protected AbstractCollection buildCollection(ReadOnlyBufferException markError, MappedByteBuffer buffer, TermList termList, NoSuchMethodException methodException) {
        return null;
    }
}
