/*
 * Keeps static process, policy and security-error fields that every instance shares. It also
 * declares a synchronized combiner getter and a strictfp security-manager factory.
 */
package conv.stream;

import java.security.DomainCombiner;
import java.security.Policy;

public class PolicyHolder {
    synchronized DomainCombiner getCombiner() {
        return null;
    }

    static Process process;

    static Policy policy;

    static SecurityException securityError;

    private NoSuchFieldError fieldError;

    strictfp SecurityManager createManager(AutoCloseable target, Exception maxValue, Exception exception, Class targetClass) {
        return null;
    }
}
