/*
 * Package-private final holder of a volatile Matcher, a Thread and a transient KeyPairGenerator.
 * Neither method reads or sets these fields, and both return null.
 */
package com.soltavik.b.a.p.digest;

import java.nio.FloatBuffer;
import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.KeyPairGenerator;
import java.util.regex.Matcher;

final class DigestState {
    volatile Matcher matcher;

    protected Thread thread;

    transient KeyPairGenerator keyPairGenerator;

    /**
     * Ignores all four arguments and returns null rather than an error object, so a caller gets
     * null back.
     */
    private ExceptionInInitializerError buildException(DigestOutputStream stream,
                                                       DigestException exception,
                                                       InterruptedException interruptedException,
                                                       FloatBuffer buffer) {
        return null;
    }

    public Appendable createAppendable() { return null; }
}
