/*
 * Package-private abstract base holding a transient cached Double; its one factory method ignores
 * its four arguments and returns null.
 */
package app.database;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyPairGenerator;
import java.security.Signer;

abstract class KeyGenFactory {
    transient Double cachedValue;

    protected KeyPairGenerator createKeyPairGenerator(ClassNotFoundException classError, Signer signer, AlgorithmParameterGeneratorSpi spi, IllegalAccessException accessError) {
        return null;
    }
}
