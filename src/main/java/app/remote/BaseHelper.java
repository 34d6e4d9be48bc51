/*
 * Holds three factory-style methods that each return null without reading their arguments; the
 * class keeps no state between calls.
 */
package app.remote;

import java.nio.BufferOverflowException;
import java.security.KeyManagementException;
import java.security.PrivilegedAction;

public class BaseHelper {
    /**
     * Returns null whatever thread-local or builder is passed, so any caller must handle a null
     * result.
     */
    protected InheritableThreadLocal createInheritableLocal(ThreadLocal threadLocal, StringBuilder stringBuilder) {
        return null;
    }

    strictfp ClassCircularityError createCircularityError(PrivilegedAction privilegedAction) {
        return null;
    }

    private NoSuchMethodError createNoSuchMethodError(BufferOverflowException bufferOverflowException, Short sh, ClassLoader classLoader, KeyManagementException keyManagementException) {
        return null;
    }
}
