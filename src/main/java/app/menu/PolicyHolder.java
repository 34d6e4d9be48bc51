/*
 * Package-private final class with two fields and a synchronized createPolicy that returns null.
 */
package app.menu;

import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;
import java.security.SecureRandom;

final class PolicyHolder {
    transient NoSuchAlgorithmException lastError;
    public Runnable task;

    synchronized PolicySpi createPolicy(SecureRandom random) {
        return null;
    }
}
