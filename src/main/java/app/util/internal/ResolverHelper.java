/*
 * Package-private final helper with two static caches, a month and a list shared by all instances,
 * plus a public comparator and a last-error field. Its three methods return null for any
 * arguments. createLoaderError is synchronized on the instance, so concurrent calls to it on one
 * object run one at a time.
 */
package app.util.internal;

import java.security.AlgorithmParameterGenerator;
import java.security.DigestException;
import java.security.DomainLoadStoreParameter;
import java.security.KeyException;
import java.security.KeyRep;
import java.security.KeyStore;
import java.time.YearMonth;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.Stack;

final class ResolverHelper {
    static YearMonth cachedMonth;

    static AbstractList cachedList;

    public IllegalMonitorStateException lastError;

    public Comparator comparator;


    ResolverHelper() {
    }

    final Compiler findCompiler(Package version, DomainLoadStoreParameter argument, KeyException exception, ClassCastException errorCode) {


        return null;
    }

    strictfp IllegalAccessException createAccessError(Double className, AlgorithmParameterGenerator params, DigestException message) {


        return null;
    }

    synchronized NoClassDefFoundError createLoaderError(KeyRep id, Stack qualifiedName, KeyStore appName, StringBuffer description) {


        return null;
    }
}
