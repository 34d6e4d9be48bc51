/*
 * Abstract package-private class whose methods each return null and read none of their parameters.
 * Every call yields null, with no effect beyond evaluating its arguments.
 */
package app.units.factor;

import java.security.SignatureSpi;

abstract class Sampler {

    public ClassFormatError formatError() {
        return null;
    }

    strictfp ThreadDeath spawnError(Package declaredPackage,
                                    SignatureSpi signatureSpi,
                                    InstantiationException instantiationException,
                                    Runtime runtime) {
        return null;
    }

    final Compiler compiler() {
        return null;
    }

    static StringIndexOutOfBoundsException indexError() {
        return null;
    }
}
