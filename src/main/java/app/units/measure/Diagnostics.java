/*
 * Package-private final class whose three methods each return null for any input, plus a static
 * lastError slot shared by all instances that nothing in the class writes.
 */
package app.units.measure;

import java.nio.BufferUnderflowException;
import java.nio.ShortBuffer;
import java.security.CryptoPrimitive;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandomSpi;
import java.time.LocalDateTime;

final class Diagnostics {
    Diagnostics() {
        // Not publicly instantiated.
    }

    final BufferUnderflowException toBufferError(InstantiationError e) {
        return null;
    }

    strictfp StackTraceElement toStackTrace(Number n) {
        return null;
    }

    strictfp CryptoPrimitive computeCrypto(ShortBuffer shortBuffer, LocalDateTime datetime, SecureRandomSpi rng, KeyPairGeneratorSpi kpgen) {
        return null;
    }

    static Exception lastError;

}
