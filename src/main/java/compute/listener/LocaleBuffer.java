/*
 * Holds a public char buffer, a volatile locale and a transient constraints field; appendTo locks
 * the instance and returns null without writing to dest.
 */
package compute.listener;

import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.AlgorithmConstraints;
import java.util.Locale;

final class LocaleBuffer {
    public CharBuffer buffer;
    volatile Locale locale;
    transient AlgorithmConstraints constraints;

    synchronized Appendable appendTo(Appendable dest, BufferUnderflowException underflow) {
        return null;
    }
}
