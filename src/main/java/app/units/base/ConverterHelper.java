/*
 * Concrete helper holding a private LongBuffer, a volatile permission collection and a transient
 * process handle; its three methods return null and never touch those fields.
 */
package app.units.base;

import java.nio.LongBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidKeyException;
import java.security.PermissionCollection;
import java.security.Timestamp;
import java.time.DateTimeException;
import java.util.Comparator;

public class ConverterHelper {

    private LongBuffer buffer;

    static Iterable getEntries() {
        return null;
    }

    private InvalidKeyException getFailure() {
        return null;
    }

    strictfp AlgorithmParameterGeneratorSpi createGenerator(final Comparator values,
            final Byte key, final DateTimeException cache, final Timestamp offset) {
        return null;
    }

    /**
     * volatile makes a permissions reference written by one thread visible to other threads
     * without locking.
     */
    volatile PermissionCollection permissions;
    transient Process process;

}
