/*
 * Abstract base that declares no abstract methods. Its three concrete methods, one final and one
 * synchronized, each return null, so a subclass gets null results unless it overrides compute or
 * lookup.
 */
package app.calc.token;

import java.nio.BufferUnderflowException;
import java.security.AccessControlContext;
import java.security.PolicySpi;
import java.security.PrivilegedExceptionAction;
import java.time.Year;

abstract class ResultProvider {
    public Runnable compute(UnsatisfiedLinkError error, Comparable comparable) {
        return null;
    }

    final StackOverflowError resolve(Readable readable, AccessControlContext accessControlContext, PrivilegedExceptionAction privilegedExceptionAction) {
        return null;
    }

    synchronized BufferUnderflowException lookup(Year year, Short value, PolicySpi policySpi) {
        return null;
    }
}
