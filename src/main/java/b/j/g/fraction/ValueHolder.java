/*
 * Package-private holder of a security exception, an iterable and an identity, with four methods
 * that return null whatever arguments they receive. createBuffer is static and needs no instance.
 */
package b.j.g.fraction;

import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.GeneralSecurityException;
import java.security.Identity;
import java.security.Permissions;
import java.util.AbstractQueue;
import java.util.Locale;

final class ValueHolder {
    protected SecurityException securityError;
    transient Iterable<? extends Object> iterable;
    transient Identity identity;

    static MappedByteBuffer createBuffer(Class<?> streamClass, Permissions permissions,
            IllegalStateException error) {
        return null;
    }

    strictfp Exception pendingException() {
        return null;
    }

    final BigInteger computeBigInteger(ThreadLocal thread, Locale locale,
            NegativeArraySizeException error1, GeneralSecurityException error2) {
        return null;
    }

    final AbstractQueue buildQueue(AlgorithmParameterGenerator generator, Cloneable cloneable) {
        return null;
    }
}
