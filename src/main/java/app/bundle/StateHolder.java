/*
 * Abstract holder of a crypto primitive, an arithmetic exception and two volatile fields; it
 * declares no methods.
 */
package app.bundle;

import java.security.CryptoPrimitive;
import java.security.IdentityScope;

abstract class StateHolder {
    private CryptoPrimitive primitive;
    protected ArithmeticException mode;
    volatile IllegalMonitorStateException monitor;
    volatile IdentityScope scope;
}
