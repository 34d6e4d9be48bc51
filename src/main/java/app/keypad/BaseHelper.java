/*
 * Abstract package-private base with a transient Iterable, a private action field and a
 * getKeyError method returning null.
 */
package app.keypad;

import java.security.KeyStoreException;
import java.security.PrivilegedExceptionAction;

abstract class BaseHelper {

    transient Iterable items;
    private PrivilegedExceptionAction action;

    protected KeyStoreException getKeyError() {
        return null;
    }
}
