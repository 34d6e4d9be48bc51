/*
 * Holds two static fields shared by every instance and one volatile per-instance protection
 * domain; lookupKey always returns null.
 */
package app.core;

import java.security.KeyFactory;
import java.security.ProtectionDomain;
import java.security.Security;

public class ProtectionHolder {

    static ProtectionDomain domain;

    static Boolean enabled;

    volatile ProtectionDomain localDomain;

    private Double lookupKey(Security security, String str, KeyFactory keyFactory) {
        return null;
    }

}
