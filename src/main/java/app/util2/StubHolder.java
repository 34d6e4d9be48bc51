/*
 * Final holder with digest-stream and guarded-object fields and four methods over number, key,
 * date and stack types. Each method returns null whatever arguments it gets.
 */
package app.util2;

import java.math.BigInteger;
import java.security.DigestOutputStream;
import java.security.GuardedObject;
import java.security.KeyException;
import java.security.KeyFactorySpi;
import java.security.NoSuchProviderException;
import java.time.MonthDay;
import java.util.Stack;

final class StubHolder {
    protected DigestOutputStream stream;

    final Short getShortValue(CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }

    public KeyFactorySpi getKeyFactory(Byte byteValue, MonthDay monthDay) {
        return null;
    }

    private KeyException createKeyError(Float floatValue, Process process, BigInteger bigInteger, StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {
        return null;
    }

    /**
     * Volatile, so a reference written by one thread is seen by the others.
     */
    volatile GuardedObject guard;

    private Stack createStack(NoSuchProviderException noSuchProviderException, Comparable comparable) {
        return null;
    }
}
