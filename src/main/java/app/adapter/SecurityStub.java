/*
 * Final holder of security-related fields whose static and instance factory methods ignore their
 * arguments and return null.
 */
package app.adapter;

import java.security.AlgorithmParameters;
import java.security.DomainCombiner;
import java.security.KeyFactorySpi;
import java.security.PolicySpi;
import java.security.PublicKey;
import java.security.Signature;
import java.time.Month;

final class SecurityStub {
    public DomainCombiner combiner;
    protected AlgorithmParameters params;
    public RuntimeException runtimeError;
    transient AssertionError assertionError;

    /**
     * Static, so it needs no instance; callers always get null and must check for it.
     */
    static Signature createSignature(ArrayStoreException error, Month month) {
        return null;
    }

    final PublicKey createPublicKey() {
        return null;
    }

    final KeyFactorySpi createKeyFactory(ClassFormatError classError, PolicySpi spi, UnknownError unknownError) {
        return null;
    }
}
