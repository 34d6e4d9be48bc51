/*
 * Final holder of volatile generator and error fields and of static thread-death and system slots.
 * Its two methods ignore their arguments and return null, so callers get null for any input.
 */
package app.calc.solver.result;

import java.security.AlgorithmParameterGenerator;
import java.security.Identity;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.time.Duration;

final class ErrorHolder {
    public Identity identify(NegativeArraySizeException ex1, VerifyError ex2, CloneNotSupportedException ex3, UnrecoverableKeyException ex4) {
        return null;
    }

    volatile AlgorithmParameterGenerator generator;
    private Duration timeout(PublicKey publicKey, AutoCloseable autoCloseable) {
        return null;
    }

    volatile NoSuchAlgorithmException algorithmError;
    static ThreadDeath threadDeath;
    static System system;
}
