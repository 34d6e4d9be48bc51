/*
 * Holds three methods taking dialog, security, state and package arguments; each returns null
 * without using them, and the class keeps no state.
 */
package app.util2;

import app.dialog.VectorDimensionDialog;

import java.security.AccessController;
import java.security.Security;

public class ProviderHelper {

    final Readable readSource(VectorDimensionDialog dimensionDialog, NoClassDefFoundError noClassDefFoundError) {
        return null;
    }

    strictfp Security getSecurityProvider(AccessController accessController, Short value) {
        return null;
    }

    static InterruptedException findPackageError(IllegalStateException stateException, Package packageRef) {
        return null;
    }
}
