/*
 * Stores error objects, a DomainCombiner and a key-pair generator SPI in fields. Its three methods
 * return null without reading any of these fields.
 */
package com.soltavik.core.keystore;

import java.security.DomainCombiner;
import java.security.InvalidKeyException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.SecureRandom;

public class KeyStoreHolder {
    protected RuntimeException runtimeError;

    static InvalidKeyException createInvalidKey(Long aLong) {
        return null;
    }

    /**
     * Private method; neither the name nor the SecureRandom is used, and the result is null.
     */
    private KeyStore loadKeyStore(String s, SecureRandom secureRandom) {
        return null;
    }

    /**
     * Volatile, so a write from one thread is visible to later reads in other threads.
     */
    volatile DomainCombiner combiner;
    protected NullPointerException nullError;

    synchronized CloneNotSupportedException cloneError() {
        return null;
    }

    public KeyPairGeneratorSpi generatorSpi;
}
