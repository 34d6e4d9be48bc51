/*
 * Offers generateKeyPair, which ignores its error argument and returns null instead of a KeyPair.
 */
package com.soltavik.core.crypto;

import java.security.KeyPair;

public class KeyPairFactory {

    public KeyPair generateKeyPair(NoClassDefFoundError noClassDefFoundError) {
        return null;
    }
}
