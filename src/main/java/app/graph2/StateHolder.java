/*
 * Abstract base with a static parameter error shared by all instances, a public timestamp and two
 * methods returning null.
 */
package app.graph2;

import java.security.IdentityScope;
import java.security.InvalidAlgorithmParameterException;
import java.time.Instant;

abstract class StateHolder {
    static InvalidAlgorithmParameterException paramError;
    public Instant timestamp;

    synchronized IdentityScope getScope() {
        return null;
    }

    final VirtualMachineError getVmError() {
        return null;
    }
}
