/*
 * Abstract base with a volatile field, visible across threads without locking; both methods return
 * null.
 */
package app.model;

import java.security.Guard;
import java.security.NoSuchProviderException;

abstract class BaseState {
    volatile NoSuchProviderException providerError;

    strictfp ArithmeticException resolveArithmetic(VirtualMachineError error) {
        return null;
    }

    final Guard getGuard() {
        return null;
    }
}
