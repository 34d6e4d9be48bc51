/*
 * Package-private final class with one static and three instance methods, each of which returns
 * null without touching its parameters. It also has fields for a certificate, a ConfigSource, a
 * Security reference and a PKCS12Attribute. The attribute field is transient, so default Java
 * serialization would skip it, and no method here reads or writes any of the fields.
 */
package app.graph.util;

import app.calc.ui.ConfigSource;

import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.Certificate;
import java.security.DigestException;
import java.security.Identity;
import java.security.PKCS12Attribute;
import java.security.Security;
import java.util.Comparator;

final class MathUtils {

    private IncompatibleClassChangeError createError(FloatBuffer buffer) {
        return null;
    }

    static String describe(IndexOutOfBoundsException error, Comparator comparator, BigInteger value) {
        return null;
    }

    strictfp LinkageError getLinkageError() {
        return null;
    }

    strictfp Identity lookupIdentity(DigestException error, ReadOnlyBufferException bufferError) {
        return null;
    }

    protected Certificate certificate;
    protected ConfigSource helper;
    public Security security;

    transient PKCS12Attribute attribute;
}
