/*
 * Abstract holder of a volatile name; lookupSecurity ignores both its arguments and returns null.
 */
package com.soltavik.b.a.p.policy;

import java.security.PrivilegedExceptionAction;
import java.security.Security;

abstract class SecurityAction {

    volatile String name;

    public Security lookupSecurity(String securityName, PrivilegedExceptionAction action) {
        return null;
    }
}
