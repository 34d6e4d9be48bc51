/*
 * Package-private abstract base holding a byte flag and a class-wide Signature; its three methods
 * each return null, so nothing here is computed.
 */
package app.remote.config;

import java.security.KeyPairGeneratorSpi;
import java.security.Signature;
import java.time.ZoneOffset;

abstract class BaseStub {
    public Byte flag;
    static Signature signature;

    final ZoneOffset createZoneOffset() {
        return null;
    }

    strictfp Process createProcess() {
        return null;
    }

    static Short createShort(KeyPairGeneratorSpi keyPairGeneratorSpi, Character character, IllegalAccessError illegalAccessError, NegativeArraySizeException negativeArraySizeException) {
        return null;
    }
}
