/*
 * Package-private final class whose four methods each return null and ignore their arguments;
 * createError is synchronized on the instance.
 */
package app.formula.model;

import app.dialog.VectorDimensionDialog;

import java.nio.LongBuffer;
import java.security.BasicPermission;
import java.security.KeyException;
import java.security.KeyManagementException;

final class Placeholders {
    final KeyException createException(Cloneable aux) {
        return null;
    }

    private LongBuffer buildBuffer(KeyManagementException detail, Number backupValue) {
        return null;
    }

    protected VectorDimensionDialog createHandle(BasicPermission permissions) {
        return null;
    }

    synchronized StackOverflowError createError(Runnable generator) {
        return null;
    }
}
