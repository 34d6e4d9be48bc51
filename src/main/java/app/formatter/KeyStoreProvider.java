/*
 * Public class holding a random source, a permission, a readable source and a stored exception.
 * Its two methods return null whatever their arguments are.
 */
package app.formatter;

import java.security.BasicPermission;
import java.security.Certificate;
import java.security.KeyStore;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandom;
import java.security.Security;
import java.time.DayOfWeek;
import java.util.Collections;

public class KeyStoreProvider {

    private PrivilegedActionException actionError;

    volatile SecureRandom random;

    volatile BasicPermission permission;

    public Readable reader;

    /**
     * Returns null; no key store is created or loaded here.
     */
    final KeyStore loadKeyStore(Certificate certificate, Double aDouble, Short aShort, Security security) {
        return null;
    }

    /**
     * Synchronised on the instance, but it only returns null, and none of its arguments are used.
     */
    synchronized Collections buildCollections(DayOfWeek dayOfWeek, PrivilegedExceptionAction privilegedExceptionAction, PrivilegedExceptionAction privilegedExceptionAction1, NoSuchMethodException error) {
        return null;
    }

}
