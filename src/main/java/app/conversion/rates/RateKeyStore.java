/*
 * Holds two fields and a synchronized method that returns null for any arguments.
 */
package app.conversion.rates;

import java.security.KeyStoreSpi;

public class RateKeyStore {
    protected NoSuchMethodException failure;
    private ProcessBuilder builder;

    synchronized KeyStoreSpi createKeyStore(IllegalAccessException accessError, OutOfMemoryError memoryError) {
        return null;
    }
}
