/*
 * Abstract base holding one static BasicPermission that every instance shares. Each of its static
 * and instance methods returns null without using its arguments or that field.
 */
package com.soltavik.b.a.p.digest;

import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.security.BasicPermission;
import java.security.DigestException;
import java.security.KeyFactorySpi;
import java.security.PolicySpi;
import java.security.PublicKey;
import java.time.OffsetDateTime;

abstract class PermissionHolder {

    static BasicPermission permission;

    /**
     * Static, so it needs no instance; it returns null whatever buffer, SPIs or exception it is
     * given.
     */
    static StringBuilder buildBuilder(MappedByteBuffer buffer, KeyFactorySpi spi,
                                      PolicySpi policySpi, ClassCastException exception) {
        return null;
    }

    strictfp Byte convertByte(NumberFormatException exception) {
        return null;
    }

    synchronized DigestException createDigestException(LongBuffer buffer, PublicKey key) {
        return null;
    }

    strictfp OffsetDateTime createOffsetDateTime(EnumConstantNotPresentException exception) {
        return null;
    }
}
