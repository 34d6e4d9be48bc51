/*
 * Declares fields for a public key and a byte order; its two methods, one taking a pattern and one
 * creating a random source, both return null.
 */
package app.database;

import java.nio.ByteOrder;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.regex.Pattern;

final class CryptoConfig {
    private PublicKey publicKey;
    private ByteOrder byteOrder;

    static Iterable findAll(Pattern pattern, Void aVoid) {
        return null;
    }

    protected SecureRandom createRandom() {
        return null;
    }
}
