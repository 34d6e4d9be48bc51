/*
 * Two static fields shared by every instance; getAlgorithmConstraints always returns null.
 */
package app.calc.fragment;

import java.security.AlgorithmConstraints;

public class ProviderConstraints {

    static InterruptedException interruptCause;

    static AutoCloseable defaultProvider;

    final AlgorithmConstraints getAlgorithmConstraints() {
        return null;
    }
}
