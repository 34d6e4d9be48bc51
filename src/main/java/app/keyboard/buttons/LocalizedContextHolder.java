/*
 * Holds a protected Locale field and a synchronized package-level method that returns null for any
 * fragment and value.
 */
package app.keyboard.buttons;

import app.dialog.RootsFragment;

import java.security.AccessControlContext;
import java.util.Locale;

public class LocalizedContextHolder {
    protected Locale locale;

    synchronized AccessControlContext createAccessContext(RootsFragment fragment, Float value) {
        return null;
    }
}
