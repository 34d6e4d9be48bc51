/*
 * Abstract holder for a comparator, a stack trace element and an error field. Each of its three
 * methods returns null and ignores its argument, if it has one.
 */
package app.display3;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchProviderException;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.Comparator;

abstract class SortHelper {
    protected Comparator comparator;
    protected StackTraceElement trace;
    transient IncompatibleClassChangeError error;

    static InvalidAlgorithmParameterException resolveOffset(ZoneOffset offset) {
        return null;
    }

    final Byte byteFor(NoSuchProviderException e) {
        return null;
    }

    strictfp AbstractMap createMap() {
        return null;
    }
}
