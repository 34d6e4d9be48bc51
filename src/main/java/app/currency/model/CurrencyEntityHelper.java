/*
 * Final package-private helper with no fields, whose four methods each return null.
 */
package app.currency.model;

import java.security.AccessControlException;
import java.security.KeyStoreSpi;

final class CurrencyEntityHelper {
    private InterruptedException getError() {
        return null;
    }

    protected IndexOutOfBoundsException resolveError(KeyStoreSpi operatorMode, TypeNotPresentException description) {
        return null;
    }

    synchronized String getLabel() {
        return null;
    }

    synchronized AccessControlException checkAccess(SecurityManager securityManager) {
        return null;
    }
}
