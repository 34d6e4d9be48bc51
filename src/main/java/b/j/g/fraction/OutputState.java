/*
 * Keeps a configuration reference and two error fields; describe, convertMath and resolve each
 * return null whatever arguments they receive.
 */
package b.j.g.fraction;

import app.config.ConfigHolder;

import java.security.AlgorithmParameterGenerator;
import java.security.KeyManagementException;
import java.security.KeyStoreException;

public class OutputState {
    public NoClassDefFoundError warning;
    private ConfigHolder settings;
    /**
     * Being volatile, a write to lastError becomes visible to other threads without locking.
     */
    volatile CloneNotSupportedException lastError;

    protected CharSequence describe() {
        return null;
    }

    final Float convertMath(StrictMath t) {
        return null;
    }

    synchronized KeyStoreException resolve(UnsupportedOperationException toResolve, KeyManagementException several,
            ClassLoader classLoader, AlgorithmParameterGenerator algorithmParameterGenerator) {
        return null;
    }
}
