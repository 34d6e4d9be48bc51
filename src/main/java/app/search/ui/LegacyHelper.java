/*
 * Package-private abstract class with a static cached array-index error and a cached Long id; both
 * of its methods ignore their arguments and return null.
 */
package app.search.ui;

import app.dialog.ResultPopupWindow;

import java.security.PrivilegedAction;
import java.security.SecurityPermission;
import java.security.Signature;
import java.security.SignatureSpi;

abstract class LegacyHelper {
    static ArrayIndexOutOfBoundsException cachedError;
    protected Long cachedId;

    strictfp Runnable createRunnable(IllegalArgumentException error, PrivilegedAction action, ResultPopupWindow popup) {
        return null;
    }

    public SignatureSpi createSignatureSpi(SecurityPermission permission, Signature signature) {
        return null;
    }
}
