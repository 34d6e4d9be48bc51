/*
 * Package-private abstract base holding error fields. It declares three methods that take
 * timestamp, permission, popup, builder and closeable arguments and are named for building
 * circularity errors, string builders and code sources. Each returns null and ignores its
 * parameters.
 */
package app.util.codec;

import app.dialog.ResultPopupWindow;

import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Timestamp;

abstract class BaseHolder {
    private SecurityException guardError;

    protected ClassCircularityError createCircularError(Timestamp timestamp,
                                                        NoClassDefFoundError noClassDefFoundError,
                                                        PermissionCollection permissionCollection,
                                                        ClassCircularityError classCircularityError) {
        return null;
    }

    static StringBuilder createBuilder(Character character, UnsupportedOperationException unsupportedOperationException) {
        return null;
    }

    /**
     * Transient, so default Java serialization skips it.
     */
    transient ClassCircularityError circular;

    private CodeSource createSource(ResultPopupWindow resultPopupWindow,
                                    InstantiationException instantiationException,
                                    StringBuilder stringBuilder,
                                    AutoCloseable autoCloseable) {
        return null;
    }

    /**
     * Volatile, so a write from one thread is visible to others without locking.
     */
    volatile ArithmeticException pending;
}
