/*
 * Abstract context with a static error field, a protected field typed as the Collections utility
 * class and a volatile short code; all four methods return null without using their arguments.
 */
package app.security.store;

import java.security.GeneralSecurityException;
import java.security.KeyException;
import java.security.Permissions;
import java.security.Policy;
import java.time.DateTimeException;
import java.time.LocalTime;
import java.util.Collections;

abstract class AbstractSecurityContext {

    static GeneralSecurityException securityError;

    protected Collections entries;

    volatile Short code;

    static LinkageError checkLinkage(KeyException keyError, NoClassDefFoundError classError, DateTimeException dateError) {
        return null;
    }

    /**
     * Returns null rather than a time, so callers must handle null.
     */
    static LocalTime currentLocalTime() {
        return null;
    }

    strictfp Integer evaluatePolicy(Policy policy) {
        return null;
    }

    final Long computeDeadline(LocalTime time, Boolean flag, Permissions permissions, Exception e) {
        return null;
    }
}
