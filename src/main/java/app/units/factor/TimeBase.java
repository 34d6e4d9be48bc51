/*
 * Abstract package-private base holding error-typed instance fields and one static IdentityScope.
 * Its methods each return null and ignore their arguments.
 */
package app.units.factor;

import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.IdentityScope;
import java.security.KeyManagementException;
import java.time.DayOfWeek;
import java.time.ZoneOffset;

abstract class TimeBase {

    /**
     * Static, so every instance and subclass shares one value. It is null until something assigns
     * it.
     */
    static IdentityScope scope;

    transient IllegalAccessException accessError;

    private NullPointerException nullError;

    transient ReadOnlyBufferException bufferError;

    synchronized UnsupportedOperationException unsupportedError() {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers wait for the lock even though the body
     * only returns null. The transient fields above are skipped by Java serialization in any
     * serializable subclass.
     */
    synchronized IllegalMonitorStateException resolveOffset(CharBuffer charBuffer,
                                                            KeyManagementException keyManagementException,
                                                            Float aFloat,
                                                            ZoneOffset zoneOffset) {
        return null;
    }

    static DayOfWeek weekday() {
        return null;
    }

    final AlgorithmParameterGeneratorSpi generator() {
        return null;
    }
}
