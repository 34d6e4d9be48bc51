/*
 * Package-private final class holding security- and exception-typed fields. Each of its three
 * methods returns null without reading its arguments or fields.
 */
package app.calc.token;

import java.nio.DoubleBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.BasicPermission;
import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.IdentityScope;
import java.time.DateTimeException;

final class ParamState {
    public AlgorithmParameters params;
    protected ArrayStoreException failure;
    volatile DigestException status;
    private IdentityScope scope;

    private DateTimeException convert(DoubleBuffer doubleBuffer) {
        return null;
    }

    /**
     * With no import overriding it, the declared Compiler result resolves to java.lang.Compiler.
     */
    strictfp Compiler process(Error error, BasicPermission basicPermission, DigestInputStream digestInputStream) {
        return null;
    }

    final AlgorithmParameterGeneratorSpi describe(Enum value) {
        return null;
    }
}
