/*
 * Declares a package-private abstract class with two methods that return null, a private
 * thread-local field, and two static fields for a year-month and a monitor-state error.
 */
package app.dialog;

import java.nio.IntBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.AuthProvider;
import java.security.PolicySpi;
import java.time.YearMonth;

abstract class StubHelper {
    synchronized AutoCloseable createCloseable(IntBuffer intBuffer, StringBuffer buffer, PolicySpi policySpi) {
        return null;
    }

    public AlgorithmParametersSpi createParams(AuthProvider provider, Iterable values) {
        return null;
    }

    private ThreadLocal threadLocal;

    static YearMonth month;
    static IllegalMonitorStateException monitorError;
}
