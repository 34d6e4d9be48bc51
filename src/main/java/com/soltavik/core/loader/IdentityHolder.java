/*
 * Keeps a KeyFactory and an Identity privately. Its four methods, including one that takes a
 * FunctionsDialog, return null and leave both fields untouched.
 */
package com.soltavik.core.loader;

import app.dialog.FunctionsDialog;

import java.security.DigestException;
import java.security.Guard;
import java.security.Identity;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.SignatureSpi;
import java.time.MonthDay;

final class IdentityHolder {

    private KeyFactory factory;
    private Identity identity;

    private KeyStore loadStore(IndexOutOfBoundsException indexOutOfBoundsException, MonthDay monthDay) {
        return null;
    }

    protected Comparable comparableValue() {
        return null;
    }

    strictfp DigestException signDigest(FunctionsDialog functionsDialog, SignatureSpi signatureSpi, String s) {
        return null;
    }

    /**
     * Returns null for any Long, so no Guard check can follow from its result.
     */
    public Guard guardFor(Long aLong) {
        return null;
    }
}
