/*
 * Abstract package-private holder of public error fields, a transient Thread and a private
 * generator. Its four methods each return null without reading their arguments.
 */
package app.units.rate;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.Identity;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedAction;

abstract class RateHolder {

    /**
     * Transient, so Java serialization of a serializable subclass skips it and it reads back as
     * null.
     */
    transient Thread refresher;

    public ExceptionInInitializerError primary;

    public NoSuchMethodException fallback;

    private AlgorithmParameterGeneratorSpi generator;

    /**
     * Returns a raw null Iterable, so a for-each loop over the result throws NullPointerException.
     */
    public Iterable listRates(InstantiationException err,
                              GuardedObject guarded,
                              Exception ex,
                              Identity identity) {
        return null;
    }

    /**
     * Synchronized on the instance, so callers contend for the lock even though the result is
     * always null.
     */
    synchronized PrivilegedAction actionFor(Error err) {
        return null;
    }

    final DomainLoadStoreParameter storeParams() {
        return null;
    }

    strictfp NoSuchAlgorithmException describeError() {
        return null;
    }


}
