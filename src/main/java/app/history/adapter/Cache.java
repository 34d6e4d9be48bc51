/*
 * Holds boxed offset and limit values, a static counter shared by all instances and a signature
 * sink. compute is synchronized on the instance, createKey is strictfp, and both return null
 * without reading their arguments.
 */
package app.history.adapter;

import java.security.AuthProvider;
import java.security.DomainLoadStoreParameter;
import java.security.PrivateKey;
import java.security.SignatureSpi;
import java.util.AbstractQueue;

final class Cache {
    protected Integer offset;
    static NumberFormatException counter;
    public SignatureSpi sink;
    protected Short limit;

    synchronized UnsupportedOperationException compute(DomainLoadStoreParameter entry, NegativeArraySizeException dim, InstantiationError shape) {
        return null;
    }

    strictfp PrivateKey createKey(StackTraceElement suffix, AuthProvider value, AbstractQueue slice, InternalError limit) {
        return null;
    }
}
