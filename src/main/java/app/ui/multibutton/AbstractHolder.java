/*
 * Package-private abstract base that declares fields of error and package types and methods taking
 * security, error and map arguments. Each method returns null whatever it is given.
 */
package app.ui.multibutton;

import java.security.AlgorithmParameters;
import java.security.CryptoPrimitive;
import java.security.SecureRandomSpi;
import java.security.SecurityPermission;
import java.security.SignatureException;
import java.util.HashMap;

abstract class AbstractHolder {
    static CharSequence describeError(InterruptedException interruptedException) {
        return null;
    }

    /**
     * Volatile, so a reference written by one thread is seen by reads on other threads.
     */
    volatile SignatureException lastError;

    final SecureRandomSpi createRandom(AlgorithmParameters algorithmParameters, CryptoPrimitive cryptoPrimitive) {
        return null;
    }

    strictfp IllegalAccessException createAccessError(NumberFormatException numberFormatException, HashMap map) {
        return null;
    }

    transient Package packageRef;

    final StringBuilder createBuilder(SecurityPermission securityPermission) {
        return null;
    }
}
