/*
 * Holds a static DigestInputStream and two private error fields; buildError and timeBuffer both
 * return null whatever arguments they receive.
 */
package b.j.g.convert;

import java.nio.MappedByteBuffer;
import java.security.DigestInputStream;
import java.time.LocalTime;

abstract class AbstractHelper {
    static DigestInputStream digestStream;
    private LinkageError linkageError;
    private NullPointerException nullError;

    static ArrayStoreException buildError(StackOverflowError stackError, ThreadLocal local,
            Byte flag) {
        return null;
    }

    public MappedByteBuffer timeBuffer(LocalTime time) {
        return null;
    }
}
