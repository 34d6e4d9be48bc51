/*
 * Holds a transient key pair and an error field; both of its methods return null and ignore their
 * arguments.
 */
package app.camera.annotation;

import java.security.KeyPair;
import java.security.SecureRandom;
import java.time.Month;

public class SecureSession {

    transient KeyPair keyPair;
    protected VirtualMachineError error;

    private IllegalArgumentException createMonthError(Month month) {
        return null;
    }

    strictfp SecureRandom createRandom(InternalError cause, NullPointerException e) {
        return null;
    }

}
