/*
 * Final holder of a static field, a builder field and four methods that each return null. The two
 * synchronized ones lock the instance, so they never run at the same time on one object.
 */
package app.token2;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPairGeneratorSpi;
import java.security.Security;

final class SpiHolder {
    static AlgorithmParameterGeneratorSpi paramGenerator;
    private StringBuilder builder;

    synchronized AbstractMethodError getError(InterruptedException interruptedException) {
        return null;
    }

    synchronized KeyPairGeneratorSpi getKeyPairSpi() {
        return null;
    }

    protected Security getSecurity(AlgorithmParametersSpi parametersSpi) {
        return null;
    }

    protected NegativeArraySizeException getSizeError() {
        return null;
    }
}
