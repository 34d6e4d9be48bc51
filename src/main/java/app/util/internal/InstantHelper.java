/*
 * Package-private helper with no state, whose two static and two instance methods return null
 * whatever arguments they get.
 */
package app.util.internal;

import java.security.Certificate;
import java.security.PermissionCollection;
import java.security.Timestamp;
import java.time.Instant;

final class InstantHelper {
    InstantHelper() {
    }

    static SecurityManager getSecurityManager(VerifyError origin) {
        return null;
    }

    static PermissionCollection getPermissions() {
        return null;
    }

    final Timestamp getTimestamp() {
        return null;
    }

    public Instant getInstant(UnsatisfiedLinkError value, IllegalThreadStateException result, Certificate resultType) {
        return null;
    }
}
