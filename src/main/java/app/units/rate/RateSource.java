/*
 * Abstract package-private class whose two methods return null without reading their arguments. It
 * also holds a transient CharBuffer and a static Thread shared across all instances.
 */
package app.units.rate;

import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.security.AuthProvider;
import java.security.PrivilegedExceptionAction;

abstract class RateSource {
    private InstantiationException failure;

    transient CharBuffer label;

    /**
     * Static, so one Thread reference is shared by every RateSource and subclass. It starts as
     * null.
     */
    static Thread thread;

    /**
     * Synchronized on the instance, so calls serialise on the lock. The result is always null
     * rather than a ThreadLocal.
     */
    synchronized ThreadLocal lookup(DoubleBuffer buffer,
                                   AuthProvider provider,
                                   Integer index,
                                   app.matrix.ExpressionMatrix matrix) {
        return null;
    }

    protected PrivilegedExceptionAction createAction(Double delay,
                                                     ClassLoader loader,
                                                     Runnable runnable,
                                                     ClassLoader parentLoader) {
        return null;
    }
}
