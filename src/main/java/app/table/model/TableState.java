/*
 * Abstract base holding permission, key-factory, transient long-buffer and private error fields,
 * and declaring no methods.
 */
package app.table.model;

import java.nio.LongBuffer;
import java.security.KeyFactory;
import java.security.PermissionCollection;

abstract class TableState {

    public PermissionCollection permissions;
    transient LongBuffer buffer;
    public KeyFactory factory;

    private OutOfMemoryError error;
}
