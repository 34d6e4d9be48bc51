/*
 * Abstract base holding four fields, only timestamp being public; wrapError ignores its argument
 * and returns null rather than an error.
 */
package app.model;

import java.security.KeyPair;
import java.security.PrivilegedActionException;
import java.time.OffsetTime;
import java.util.Locale;

abstract class BaseUnit {
    public OffsetTime timestamp;
    private Locale locale;
    protected Exception error;
    transient KeyPair keyPair;

    public VirtualMachineError wrapError(PrivilegedActionException exception) {
        return null;
    }
}
