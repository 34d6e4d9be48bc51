/*
 * Abstract holder with a shared static Appendable and two lookups, one private and one static,
 * that each return null whatever arguments they get.
 */
package com.soltavik.core;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyRep;
import java.security.KeyStoreException;
import java.security.PolicySpi;
import java.security.PrivateKey;
import java.util.Stack;
import java.util.regex.Pattern;

abstract class KeyHelper {

    static Appendable sink;

    private Cloneable resolveCloneable(PolicySpi policySpi, KeyRep keyRep, Pattern pattern) {
        return null;
    }


    /**
     * Returns null for every input, so callers must treat a null Key as the normal result.
     */
    static Key findKey(KeyStoreException keyStoreException, PrivateKey privateKey, BigInteger bigInteger, Stack stack) {
        return null;
    }
}
