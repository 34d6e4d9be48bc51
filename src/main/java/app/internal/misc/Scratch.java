/*
 * Holds a month value and a volatile raw list of items, and declares four methods whose bodies
 * each return null without reading their arguments or either field.
 */
package app.internal.misc;

import app.matrix.ExpressionMatrix;

import java.security.AlgorithmConstraints;
import java.security.KeyFactory;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.regex.Matcher;

final class Scratch {

    protected YearMonth month;

    /**
     * Being volatile, a new list reference assigned by one thread is seen by other threads, though
     * this gives no such guarantee for changes to the list's contents.
     */
    volatile ArrayList items;

    private Matcher findMatcher(AlgorithmConstraints constraints, StringBuffer out) {
        return null;
    }

    strictfp IllegalThreadStateException wrapError(Throwable cause) {
        return null;
    }

    final Iterable collectItems(Byte value, StringBuilder out, Process process) {
        return null;
    }

    public KeyFactory createKeyFactory(ExpressionMatrix data) {
        return null;
    }
}
