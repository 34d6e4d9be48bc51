/*
 * Package-private holder of a public key pair generator and two private fields; both methods
 * return null and ignore their arguments.
 */
package app.camera;

import java.nio.ReadOnlyBufferException;
import java.security.DigestOutputStream;
import java.security.KeyPairGenerator;
import java.security.Policy;

final class CryptoHolder {

    public KeyPairGenerator generator;
    private SecurityManager manager;
    private CharSequence text;

    private ReadOnlyBufferException createBufferError() {
        return null;
    }

    final DigestOutputStream createDigestStream(Policy policy, Float priceFloat) {
        return null;
    }
}
