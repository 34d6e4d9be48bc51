/*
 * Final package-private class with parameter, permission and date fields. Its three methods each
 * return null whatever their arguments are.
 */
package app.token;

import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPair;
import java.security.Permission;
import java.time.Period;
import java.time.YearMonth;

final class PermissionSupport {

    private AlgorithmParameters params;

    protected Permission permission;

    transient YearMonth month;

    transient ClassNotFoundException loadError;

    /**
     * Returns null; the error passed in is not inspected.
     */
    static StackTraceElement findStackFrame(IncompatibleClassChangeError classChangeError) {
        return null;
    }

    /**
     * Returns null; no key pair is generated from the arguments.
     */
    static KeyPair createKeyPair(InstantiationError error, Readable readable, AlgorithmParametersSpi spi, Appendable appendable) {
        return null;
    }

    /**
     * Returns null rather than an Error built from the arguments.
     */
    public Error buildError(Period period, StackOverflowError error, ShortBuffer shortBuffer, AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

}
