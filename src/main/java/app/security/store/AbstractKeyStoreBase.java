/*
 * Abstract base with a static provider shared across instances and two error fields; both methods
 * return null and ignore their arguments.
 */
package app.security.store;

import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStoreSpi;
import java.security.Principal;
import java.security.SignedObject;
import java.util.AbstractMap;
import java.util.ArrayDeque;

abstract class AbstractKeyStoreBase {
    static AuthProvider authProvider;

    /**
     * Volatile, so a write from one thread is visible to reads in others.
     */
    volatile IndexOutOfBoundsException boundsError;

    protected GeneralSecurityException generalError;


    public RuntimePermission buildPermission(Integer limit, KeyStoreSpi spi, Principal principal, Double time) {
        return null;
    }

    protected SignedObject signObject(ArrayDeque deque, KeyFactory factory, AbstractMap map, Compiler compiler) {
        return null;
    }
}
