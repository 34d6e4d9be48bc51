/*
 * Package-private holder of a closeable, a protection domain, a guard and a System reference, with
 * three final methods that each return null; the final modifier adds nothing, since the class
 * itself is final.
 */
package app.graph2;

import java.security.Guard;
import java.security.GuardedObject;
import java.security.KeyStoreSpi;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.time.LocalDate;

import app.calc.ui.ConfigSource;

final class ResourceHolder {
    protected AutoCloseable closeable;
    protected ProtectionDomain domain;
    protected Guard guard;
    protected System systemRef;

    final GuardedObject createGuardedObject(ConfigSource configSource, Policy policy) {
        return null;
    }

    final KeyStoreSpi createKeyStore(Thread thread) {
        return null;
    }

    final LocalDate toLocalDate(Throwable throwable) {
        return null;
    }
}
