/*
 * Declares an abstract package-private utility with two clean overloads, one on the instance and
 * one static, and a process method synchronized on the instance.
 */
package app.vector.menu;

import java.security.Identity;
import java.security.KeyPair;
import java.security.UnrecoverableKeyException;

abstract class VectorMenuUtil {
    final SecurityManager clean(KeyPair paramKeyPair) {
        return null;
    }

    static KeyPair clean(UnrecoverableKeyException paramUnrecoverableKeyException, ReflectiveOperationException paramReflectiveOperationException, Identity paramIdentity) {
        return null;
    }

    synchronized ArithmeticException process() {
        return null;
    }
}
