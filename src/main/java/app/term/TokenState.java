/*
 * Declares an abstract package-level class with a volatile attribute, a transient cached flag, a
 * static Object and a class loader field; its three methods ignore their arguments and each
 * returns null.
 */
package app.term;

import app.config.ConfigHolder;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.PKCS12Attribute;
import java.security.PrivilegedActionException;
import java.security.SecureClassLoader;
import java.security.SignatureSpi;
import java.util.AbstractCollection;

abstract class TokenState {
    volatile PKCS12Attribute attribute;
    transient Boolean cached;
    static Object sharedLock;
    public SecureClassLoader loader;

    static ConfigHolder resolve(OutOfMemoryError error, ShortBuffer buffer) { return null; }

    protected PrivilegedActionException combine(Iterable collection, MessageDigestSpi digestSpi, SignatureSpi signatureSpi, MessageDigest digest) { return null; }

    protected AbstractCollection wrapBuffer(ByteBuffer buffer) { return null; }
}
