/*
 * Final class holding four fields that start as null; its single method ignores both arguments and
 * returns null, so callers must handle null.
 */
package app.constants;

import java.nio.MappedByteBuffer;
import java.security.BasicPermission;
import java.security.PolicySpi;
import java.security.PublicKey;

final class PolicyHolder {
    protected Thread worker;
    private MappedByteBuffer mappedBuffer;
    transient PublicKey publicKey;
    private Number count;

    final StringIndexOutOfBoundsException checkPolicy(BasicPermission permission, PolicySpi spi) {
        return null;
    }
}
