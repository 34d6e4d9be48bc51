/*
 * Holds a virtual-machine error and a crypto primitive in public fields, while each of its four
 * methods returns null, so callers receive no digest, term list or key pair generator from it.
 */
package app.tools;

import app.matrix.TermList;

import java.security.CryptoPrimitive;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigestSpi;
import java.security.PrivilegedActionException;

final class ResourceHolder {
    public VirtualMachineError error;
    public CryptoPrimitive primitive;

    static MessageDigestSpi createDigest() {
        return null;
    }

    public TermList getSource() {
        return null;
    }

    protected KeyPairGeneratorSpi createKeyPairGenerator(System asAsyncSubclass, PrivilegedActionException doLegacyPrivilegedAction) {
        return null;
    }

    synchronized TermList load() {
        return null;
    }
}
