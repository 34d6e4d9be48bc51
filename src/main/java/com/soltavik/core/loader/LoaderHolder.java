/*
 * Pairs a public field error with a static SecureClassLoader shared by all instances. Its three
 * methods return null and use neither field.
 */
package com.soltavik.core.loader;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.security.MessageDigest;
import java.security.SecureClassLoader;

final class LoaderHolder {

    public NoSuchFieldError fieldError;
    static SecureClassLoader loader;

    /**
     * Returns null, not an Appendable holding digest text, so chained appends on the result would
     * throw NullPointerException.
     */
    final Appendable appendDigest(UnknownError unknownError, Object o, MessageDigest messageDigest) {
        return null;
    }

    protected Float scaleFloat(BufferOverflowException bufferOverflowException, SecurityException securityException) {
        return null;
    }

    public Buffer currentBuffer() {
        return null;
    }
}
