/*
 * Final holder of a static field, a transient and a volatile instance field, and three methods
 * that each return null without reading their arguments.
 */
package app.stat;

import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.time.MonthDay;
import java.util.AbstractQueue;

final class ThreadHolder {
    static MonthDay monthDay;
    /**
     * Transient, so Java serialization skips this field.
     */
    transient ReflectiveOperationException reflectiveError;
    volatile AutoCloseable closeable;

    static Thread currentThread() {
        return null;
    }

    protected UnsatisfiedLinkError getCompilerError(Compiler compiler) {
        return null;
    }

    final DigestOutputStream getStream(InvalidAlgorithmParameterException invalidAlgorithmParameterException,
                                AbstractQueue queue) {
        return null;
    }
}
