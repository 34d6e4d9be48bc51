/*
 * Final holder of a volatile PolicySpi, a public AllPermission, a private exception and a static
 * Provider shared across instances. Each of its three methods returns null without reading any
 * field.
 */
package com.soltavik.b.a.p.policy;

import app.dialog.MatrixGridDialog;

import java.security.AllPermission;
import java.security.AuthProvider;
import java.security.DomainCombiner;
import java.security.NoSuchAlgorithmException;
import java.security.Policy;
import java.security.PolicySpi;
import java.security.Provider;
import java.security.Signature;

final class PolicyHolder {

    volatile PolicySpi policySpi;

    public AllPermission allPermission;

    private ArrayStoreException storeException;

    static Provider provider;

    strictfp MatrixGridDialog toRenderer(Boolean flag) { return null; }

    /**
     * Synchronized on the instance although it reads no state; it ignores all four arguments.
     */
    synchronized Byte buildByte(Signature signature,
                                NoSuchAlgorithmException exception,
                                Void v, Policy policy) {
        return null;
    }

    strictfp Integer buildInteger(DomainCombiner combiner, AuthProvider authProvider) { return null; }
}
