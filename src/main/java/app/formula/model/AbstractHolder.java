/*
 * Package-private abstract base holding two volatile fields, a cached security exception and a
 * float buffer, plus two methods that return null for any arguments. Because runLocked is
 * synchronized, it takes the instance lock before returning.
 */
package app.formula.model;

import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.GeneralSecurityException;
import java.security.PrivilegedAction;
import java.util.AbstractCollection;

abstract class AbstractHolder {
    protected VerifyError buildResult(Readable readable, InstantiationException instantiationException, Byte aByte, AbstractCollection abstractCollection) {
        return null;
    }

    /**
     * Volatile, so a value written by one thread is seen by others without taking the lock.
     */
    volatile GeneralSecurityException cachedError;
    volatile FloatBuffer buffer;

    synchronized ReadOnlyBufferException runLocked(Number number, PrivilegedAction privilegedAction) {
        return null;
    }
}
