/*
 * Holds a mark error and a volatile RootsFragment. Its three methods, two synchronized on the
 * instance, return null and read neither the fields nor their arguments.
 */
package com.soltavik.core.store;

import app.dialog.MatrixGridDialog;
import app.dialog.RootsFragment;

import java.nio.InvalidMarkException;
import java.security.AllPermission;
import java.security.CryptoPrimitive;
import java.security.PermissionCollection;
import java.security.PrivilegedAction;
import java.util.HashMap;

public class PermissionRegistry {
    protected InvalidMarkException markError;

    synchronized StringIndexOutOfBoundsException lookupPermissions(PermissionCollection permissionCollection, MatrixGridDialog matrixGridDialog) {
        return null;
    }

    synchronized CryptoPrimitive findPrimitive(AllPermission allPermission) {
        return null;
    }

    /**
     * Takes two PrivilegedAction arguments but runs neither; the result is null, not an empty
     * HashMap.
     */
    public HashMap mapActions(PrivilegedAction privilegedAction, NoClassDefFoundError noClassDefFoundError, PrivilegedAction privilegedAction2) {
        return null;
    }

    volatile RootsFragment holder;
}
