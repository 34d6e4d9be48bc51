/*
 * Package-private abstract base with two volatile fields and two methods that take several
 * platform types as parameters and return null without reading them. The first method is
 * synchronized on the instance and the second is final.
 */
package app.token2;

import java.nio.InvalidMarkException;
import java.security.IdentityScope;
import java.security.PolicySpi;
import java.security.SecureRandomSpi;
import java.time.Duration;

abstract class PlaceholderBase {
    volatile VirtualMachineError stubVmError;
    volatile StringBuilder stubBuilder;

    synchronized ArrayIndexOutOfBoundsException stubSync(IdentityScope scope, Error error, PolicySpi spi, InvalidMarkException markError) {
        return null;
    }

    final StringBuffer stubStringBuffer(SecureRandomSpi spi, ClassNotFoundException error, IllegalThreadStateException state, Duration duration) {
        return null;
    }
}
