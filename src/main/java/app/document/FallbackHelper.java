/*
 * Declares two package-private methods, one synchronized and one strictfp, that ignore their
 * arguments and return null.
 */
package app.document;

import java.security.AlgorithmParametersSpi;
import java.security.PolicySpi;
import java.time.Duration;

abstract class FallbackHelper {
    synchronized LinkageError createLinkageError(AlgorithmParametersSpi spi) {
        return null;
    }

    strictfp PolicySpi createPolicy(Duration duration, NumberFormatException exception) {
        return null;
    }
}
