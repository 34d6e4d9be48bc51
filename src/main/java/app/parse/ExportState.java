/*
 * Holds four fields of error, random-generator, key-store and access-error types, and a
 * synchronized method that returns null whatever its arguments are.
 */
package app.parse;

import java.nio.InvalidMarkException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyStore;
import java.security.SecureRandomSpi;
import java.security.SignatureException;

import app.result.Result;

public class ExportState {
    transient VirtualMachineError vmError;
    public SecureRandomSpi randomSpi;
    volatile KeyStore keyStore;
    private IllegalAccessError accessError;

    /**
     * Synchronized on this instance; none of the four arguments or fields is read, and the result
     * is always null.
     */
    synchronized Result resolve(Runtime runtime, InvalidMarkException markException,
            SignatureException signatureException, AlgorithmParameterGeneratorSpi spi) {
        return null;
    }
}
