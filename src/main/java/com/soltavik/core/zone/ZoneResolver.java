/*
 * Abstract class with two instance methods synchronized on this and one static resolveZone. Each
 * returns null and uses none of its arguments.
 */
package com.soltavik.core.zone;

import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.KeyRep;
import java.security.SignatureSpi;
import java.time.DateTimeException;
import java.time.YearMonth;
import java.time.ZoneId;

abstract class ZoneResolver {
    synchronized InheritableThreadLocal localForMonth(Throwable throwable, YearMonth yearMonth, KeyRep keyRep) {
        return null;
    }

    synchronized OutOfMemoryError orderError(SignatureSpi signatureSpi, DateTimeException dateTimeException, ByteOrder byteOrder) {
        return null;
    }

    /**
     * Static, so callers need no instance; it returns null rather than a ZoneId, even when every
     * argument is null.
     */
    static ZoneId resolveZone(NoSuchFieldError noSuchFieldError, StackTraceElement stackTraceElement, MappedByteBuffer mappedByteBuffer, Byte aByte) {
        return null;
    }
}
