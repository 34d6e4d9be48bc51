/*
 * Holds a Principal, a volatile ByteOrder and a private InvalidParameterException; its one
 * synchronized method returns null.
 */
package com.soltavik.b.a.p.principal;

import app.matrix.ExpressionMatrix;

import java.nio.ByteOrder;
import java.security.AlgorithmParameters;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.time.ZoneOffset;

public class PrincipalHolder {

    protected Principal principal;

    volatile ByteOrder byteOrder;

    private InvalidParameterException parameterException;

    /**
     * Uses none of its four arguments. Synchronizing on the instance serializes calls, but the
     * method reads no shared state.
     */
    synchronized ExpressionMatrix buildPrivilegedResult(PrivilegedActionException exception,
                                                        ZoneOffset offset,
                                                        KeyException keyException,
                                                        AlgorithmParameters parameters) {
        return null;
    }
}
