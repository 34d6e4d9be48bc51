/*
 * Abstract state base with four fields, two of them volatile for cross-thread visibility, and
 * three helpers that ignore their arguments and return null.
 */
package app.ui.fragment2;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.security.KeyRep;
import java.security.SecureClassLoader;
import java.security.SecureRandom;
import java.security.Security;
import java.time.LocalTime;
import java.time.Period;

abstract class BaseState {
    volatile KeyRep keyRep;

    volatile InvalidMarkException markError;
    private Period period;
    protected SecureRandom random;

    private Cloneable createCloneable(Buffer buffer) {
        return null;
    }

    final ByteOrder getByteOrder(LocalTime lastValidationTime) {
        return null;
    }

    /**
     * strictfp fixes floating-point semantics for this method, which does no arithmetic and
     * returns null.
     */
    strictfp SecureClassLoader createLoader(Security security, Long issuedAt, Long creationTime) {
        return null;
    }
}
