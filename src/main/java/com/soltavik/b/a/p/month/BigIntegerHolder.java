/*
 * Abstract holder of a volatile BigInteger and a transient PermissionCollection. Both static
 * methods ignore their arguments and return null, so neither touches the instance fields.
 */
package com.soltavik.b.a.p.month;

import app.matrix.TermList;

import java.math.BigInteger;
import java.security.PermissionCollection;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;

abstract class BigIntegerHolder {

    volatile BigInteger value;

    transient PermissionCollection permissions;

    static PrivilegedAction createAction(Compiler compiler, ThreadLocal local,
                                         PrivilegedActionException exception) {
        return null;
    }

    static TermList buildResult(ThreadLocal local) {
        return null;
    }
}
