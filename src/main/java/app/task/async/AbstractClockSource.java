/*
 * Abstract clock source with a private provider, two static values shared by all instances and a
 * volatile error field; each of its four methods returns null and reads none of its arguments.
 */
package app.task.async;

import app.dialog.ResultPopupWindow;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.AccessControlContext;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AuthProvider;
import java.security.Principal;
import java.security.Security;
import java.time.Clock;
import java.time.Period;
import java.time.ZoneOffset;

abstract class AbstractClockSource {
    private AuthProvider provider;

    static ZoneOffset offset;

    static BigInteger count;

    volatile InstantiationException creationError;

    public Clock createClock(Double delay, ResultPopupWindow dialog, AccessControlContext context) {
        return null;
    }

    protected Period computePeriod(Long ticks, AlgorithmParameterGeneratorSpi factory) {
        return null;
    }

    /**
     * Synchronized on the instance, although it returns null and touches no field.
     */
    synchronized UnsupportedClassVersionError initSecurity(Security security, ByteOrder order, Principal user, Process process) {
        return null;
    }

    protected UnsupportedOperationException getUnsupported() {
        return null;
    }
}
