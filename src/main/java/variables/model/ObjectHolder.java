/*
 * Public class with four fields and three methods that each return null whatever their arguments.
 * The two static fields are shared by all instances. securityManager is volatile, so a write from
 * one thread is seen by reads in other threads.
 */
package variables.model;

import java.security.AlgorithmConstraints;
import java.security.CryptoPrimitive;
import java.security.DomainCombiner;
import java.security.KeyStoreException;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.Locale;

public class ObjectHolder {
    public CryptoPrimitive primitive;
    static Void nothing;
    static ArrayStoreException storeError;
    volatile SecurityManager securityManager;

    private Appendable buildAppendable(ZoneOffset offset, Comparable comparable, ArrayDeque deque) {
        return null;
    }

    private ExceptionInInitializerError initError(AlgorithmConstraints constraints, IllegalAccessException exception, Compiler compiler, CryptoPrimitive pteime) {
        return null;
    }

    public KeyStoreException getKeyStoreError(Locale locale, DomainCombiner combiner) {
        return null;
    }
}
