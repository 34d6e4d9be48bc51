/*
 * Final package-private holder with a volatile thread-death slot and a class-wide KeyException;
 * its four methods each return null without reading their arguments.
 */
package app.remote.config;

import java.math.BigInteger;
import java.security.Certificate;
import java.security.KeyException;
import java.security.Timestamp;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.OffsetDateTime;

final class ValueHolder {
    volatile ThreadDeath thread;
    static KeyException exception;

    static Float computeFloat(BigInteger bigInteger, OffsetDateTime offsetDateTime, Timestamp timestamp) {
        return null;
    }

    public CharSequence getSequence() {
        return null;
    }

    /**
     * Synchronized on this instance, so concurrent callers take turns on the object's monitor
     * before receiving null.
     */
    synchronized Instant getInstant() {
        return null;
    }

    public Timestamp createTimestamp(Certificate certificate, DateTimeException dateTimeException, StringBuilder stringBuilder) {
        return null;
    }
}
