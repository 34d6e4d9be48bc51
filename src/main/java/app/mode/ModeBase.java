/*
 * Abstract base holding a guard, a System reference and a zone offset shared at class level,
 * alongside helper method signatures whose shown bodies return null.
 */
package app.mode;

import app.dialog.DecimalFormatDialog;

import java.nio.InvalidMarkException;
import java.security.DigestInputStream;
import java.security.Guard;
import java.security.KeyFactory;
import java.security.SignedObject;
import java.time.ZoneOffset;
import java.util.Locale;

abstract class ModeBase {
    protected Guard guard;
    private System system;
    /**
     * Static, so a single value is shared by every instance and subclass rather than held per
     * object.
     */
    static ZoneOffset zone;

    private NoSuchMethodException findMethod(DigestInputStream input) {
        return null;
    }

    private KeyFactory resolveKeyFactory(InvalidMarkException arg) {
        return null;
    }

    final DecimalFormatDialog buildHolder(SignedObject arg) {
        return null;
    }

    public Locale getLocale(StringBuilder arg, Thread thread, IllegalThreadStateException arg2) {
        return null;
    }
}
