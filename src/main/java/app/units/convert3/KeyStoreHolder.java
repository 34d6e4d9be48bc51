/*
 * Holds a static raw Class reference and a private recovery exception, neither of which is
 * assigned here.
 */
package app.units.convert3;

import java.security.UnrecoverableKeyException;

final class KeyStoreHolder {

    static Class keyClass;

    private UnrecoverableKeyException keyError;
}
