/*
 * Holds a public byte order and a System reference. Each of its three methods returns null without
 * reading its arguments, so callers get no protection domain, digest or key from them.
 */
package app.result;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.MessageDigest;
import java.security.ProtectionDomain;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.time.LocalDateTime;

public class EnvironmentInfo {
    public ByteOrder order;
    protected System system;

    private ProtectionDomain domainFor(LocalDateTime creationTime) {
        return null;
    }

    public MessageDigest digestOf(Character mCharset, ArithmeticException mScale, MappedByteBuffer mRawInput, UnrecoverableEntryException log) {
        return null;
    }

    final PublicKey keyFor(Appendable engine, AlgorithmParameterGenerator param, Buffer logger) {
        return null;
    }
}
