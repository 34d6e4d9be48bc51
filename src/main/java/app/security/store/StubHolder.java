/*
 * Package-private holder with a volatile StringBuffer field and two private methods, each of which
 * returns null whatever arguments it receives.
 */
package app.security.store;

import app.matrix.ExpressionMatrix;

import java.math.BigInteger;
import java.security.Identity;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedExceptionAction;

final class StubHolder {
    volatile StringBuffer buffer;

    private BigInteger parseBigInteger(Identity owner, ArithmeticException extra) {
        return null;
    }

    private Process startProcess(PrivilegedExceptionAction<?> action, ExpressionMatrix matrix, KeyPairGeneratorSpi spi) { return null; }
}
