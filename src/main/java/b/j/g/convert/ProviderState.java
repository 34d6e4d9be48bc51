/*
 * Holds a code source, two privileged actions and a map cache; its four methods return null
 * whatever arguments they receive.
 */
package b.j.g.convert;

import java.security.AlgorithmParametersSpi;
import java.security.AuthProvider;
import java.security.CodeSource;
import java.security.Key;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.AbstractMap;
import java.util.ArrayDeque;

final class ProviderState {
    transient CodeSource codeSource;
    /**
     * Being volatile, a write to action becomes visible to other threads without locking.
     */
    volatile PrivilegedAction action;
    transient AbstractMap mapCache;
    private PrivilegedAction privateAction;

    private ArrayDeque buildDeque(ZonedDateTime time, IllegalThreadStateException error,
            Appendable appendable, AlgorithmParametersSpi spi) {
        return null;
    }

    public InstantiationError instantiationError() {
        return null;
    }

    public Runtime createRuntime(ZoneOffset zoneOffset, AuthProvider provider) {
        return null;
    }

    public VerifyError verifyError(Package targetPackage, Byte value, Policy policy, Key key) {
        return null;
    }
}
