/*
 * Holds a public StringBuilder and a private AutoCloseable; its private checkPrimitive method
 * returns null for any CryptoPrimitive.
 */
package com.soltavik.core.crypto;

import java.security.CryptoPrimitive;

final class PrimitiveChecker {
    public StringBuilder text;

    private RuntimePermission checkPrimitive(CryptoPrimitive cryptoPrimitive) {
        return null;
    }

    private AutoCloseable closeable;
}
