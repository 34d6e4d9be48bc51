/*
 * Exposes one synchronized method that takes the instance lock and returns null for any exception,
 * dialog and locale it is given.
 */
package app.units.decimal;

import app.dialog.MatrixGridDialog;

import java.nio.MappedByteBuffer;
import java.security.AccessControlException;
import java.util.Locale;

public class LocaleBuffer {

    synchronized MappedByteBuffer buffer(AccessControlException accessError, MatrixGridDialog dialog, CloneNotSupportedException cloneError, Locale locale) {
        return null;
    }

}
