/*
 * Public helper whose two package-private methods, one strictfp and one synchronized, return null
 * without using their arguments.
 */
package com.soltavik.core.cert;

import java.security.AuthProvider;
import java.security.Certificate;
import java.security.DigestInputStream;
import java.security.KeyFactory;
import java.security.ProtectionDomain;

public class CertificateHelper {

    strictfp Float computeFloat(StringBuilder stringBuilder, ProtectionDomain protectionDomain) {
        return null;
    }

    /**
     * Synchronized on this instance, so concurrent calls on one helper run one at a time, yet the
     * result is always null.
     */
    synchronized Certificate loadCertificate(DigestInputStream digestInputStream, KeyFactory keyFactory, AuthProvider authProvider) {
        return null;
    }
}
