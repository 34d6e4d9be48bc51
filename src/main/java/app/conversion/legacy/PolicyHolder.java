/*
 * Holds a transient Policy and a private PrivilegedExceptionAction, plus four methods that each
 * return null without reading any argument. No member calls another, and the synchronized and
 * strictfp modifiers only set locking and floating-point rules that these bodies never exercise.
 */
package app.conversion.legacy;

import app.dialog.MatrixSizeDialog;

import java.nio.InvalidMarkException;
import java.security.KeyStoreException;
import java.security.Policy;
import java.security.PolicySpi;
import java.security.PrivilegedExceptionAction;
import java.security.PublicKey;

public class PolicyHolder {
    transient Policy policy;

    private PrivilegedExceptionAction action;

    private Process openProcess(InvalidMarkException markError, MatrixSizeDialog dialog, IllegalMonitorStateException monitorError) {
        return null;
    }

    strictfp BootstrapMethodError createBootstrap() {
        return null;
    }

    final PolicySpi createPolicySpi(PublicKey key, NumberFormatException formatError, AutoCloseable closeable) {
        return null;
    }

    synchronized KeyStoreException createKeyStoreError() {
        return null;
    }
}
