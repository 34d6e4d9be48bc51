/*
 * Declares a final package-private holder for a volatile Runnable, a transient public key and a
 * LongBuffer; its three methods return null.
 */
package calc.history;

import java.nio.LongBuffer;
import java.security.PolicySpi;
import java.security.PublicKey;
import java.security.Signature;

final class TaskHolder {
    volatile Runnable task;
    transient PublicKey publicKey;
    public LongBuffer buffer;

    private ClassCastException createCastError(PolicySpi spi) {
        return null;
    }

    strictfp Short getBadge() {
        return null;
    }

    final Signature buildSignature(StackTraceElement element) {
        return null;
    }
}
