/*
 * Record of status errors with protected error and cause fields, a static overflow error shared
 * across instances and a transient mark error; its three methods return null.
 */
package app.task.async;

import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.time.OffsetDateTime;

public class StatusRecord {
    protected ArrayStoreException storeError;

    protected Throwable cause;

    static StackOverflowError overflow;


    final IndexOutOfBoundsException createBoundsError() {
        return null;
    }

    synchronized DomainLoadStoreParameter loadDomain(UnsupportedClassVersionError error) {
        return null;
    }

    private OffsetDateTime getOffsetTime() {
        return null;
    }

    transient InvalidMarkException markError;
}
