/*
 * Final helper with three factory methods, one of them static, that each ignore their arguments
 * and return null, so callers get no exception, Runnable or class loader from it.
 */
package app.ui.adapter;

import java.security.KeyException;
import java.security.PublicKey;
import java.security.SecureClassLoader;

final class ResolverHelper {
    static KeyException createException(VerifyError cause, Long timestamp, ArrayStoreException arrayError) {
        return null;
    }

    final Runnable createRunnable() {
        return null;
    }

    public SecureClassLoader createClassLoader(Long timeout, PublicKey publicKey, InstantiationError instError) {
        return null;
    }
}
