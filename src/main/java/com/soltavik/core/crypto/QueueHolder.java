/*
 * Carries an algorithm exception and a parameters SPI as transient fields beside three methods.
 * None of the methods touches those fields, and each returns null.
 */
package com.soltavik.core.crypto;

import java.security.AlgorithmParametersSpi;
import java.security.DigestOutputStream;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.util.ArrayDeque;

final class QueueHolder {

    transient NoSuchAlgorithmException algorithmError;
    transient AlgorithmParametersSpi parametersSpi;

    strictfp ArrayStoreException checkMonth(ArrayStoreException arrayStoreException, YearMonth yearMonth, Exception exception, LinkageError linkageError) {
        return null;
    }

    final DigestOutputStream buildDigestStream(CharSequence charSequence, Error error, NoSuchMethodException noSuchMethodException, ProcessBuilder processBuilder) {
        return null;
    }

    /**
     * Returns null, not an empty ArrayDeque, so callers must check the result before adding
     * elements.
     */
    strictfp ArrayDeque newQueue() {
        return null;
    }
}
