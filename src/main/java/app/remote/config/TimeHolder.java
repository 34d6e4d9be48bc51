/*
 * Final package-private holder of a timestamp, a throwable, a clock and an error, plus three
 * factory methods and a dialog creator that each return null.
 */
package app.remote.config;

import app.dialog.MatrixGridDialog;

import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivilegedActionException;
import java.security.SecureClassLoader;
import java.time.Clock;
import java.time.OffsetDateTime;
import java.time.OffsetTime;

final class TimeHolder {
    /**
     * Volatile, so a write from one thread is visible to reads on other threads without locking.
     */
    volatile OffsetDateTime time;
    protected Throwable throwable;
    private Clock clock;
    volatile Error error;

    private PrivilegedActionException createPrivilegedException(SecurityException securityException, KeyStore keyStore, SecureClassLoader secureClassLoader, OffsetTime offsetTime) {
        return null;
    }

    final Cloneable createCloneable() {
        return null;
    }

    final KeyStoreSpi createKeyStoreSpi(IllegalArgumentException illegalArgumentException, Iterable iterable, StrictMath strictMath) {
        return null;
    }

    final MatrixGridDialog createConfigHolder() {
        return null;
    }
}
