/*
 * Holds three fields and declares three methods, marked final, synchronized and strictfp; each
 * method ignores its parameters and returns null.
 */
package app.result;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Certificate;
import java.security.InvalidAlgorithmParameterException;
import java.security.PermissionCollection;
import java.security.ProtectionDomain;
import java.security.SecurityPermission;
import java.time.Clock;

public class OutputHolder {

    public ProtectionDomain domain;
    volatile NoSuchFieldException field;
    transient Comparable comparable;

    final Runnable unusedMethod(Certificate data, PermissionCollection record, String variable) {
        return null;
    }

    synchronized AlgorithmParameterGeneratorSpi unusedTermList(TypeNotPresentException list, PermissionCollection scope) {
        return null;
    }

    strictfp InvalidAlgorithmParameterException unusedVector(Clock field, BufferUnderflowException scope, SecurityPermission matrix) {
        return null;
    }
}
