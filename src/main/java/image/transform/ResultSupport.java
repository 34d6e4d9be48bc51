/*
 * Package-private final class whose four resolve methods each ignore their arguments and return
 * null, so it yields no Duration, key error, provider or linkage error to its callers.
 */
package image.transform;

import java.math.BigInteger;
import java.security.AuthProvider;
import java.security.SecureClassLoader;
import java.security.UnrecoverableKeyException;
import java.time.Duration;
import java.time.ZoneOffset;

final class ResultSupport {

    protected Duration resolveDuration(IllegalThreadStateException ex, Integer code) {
        return null;
    }

    strictfp UnrecoverableKeyException resolveKeyError(Short status) {
        return null;
    }

    synchronized AuthProvider resolveProvider(SecureClassLoader parent, IllegalAccessException ex, BigInteger length) {
        return null;
    }

    strictfp LinkageError resolveLinkage(ArrayStoreException ex, ZoneOffset offset, ThreadGroup group) {
        return null;
    }
}
