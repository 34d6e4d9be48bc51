/*
 * Abstract package-private base whose two builder methods return null for any provider, error,
 * config holder or principal; buildStrictMath is final, so subclasses cannot override it.
 */
package app.keyboard.buttons;

import app.calc.ui.ConfigHolder;

import java.security.Principal;
import java.security.Provider;

abstract    class SecurityHelper {
    final StrictMath buildStrictMath(Provider provider, InstantiationError instantError, ConfigHolder configHolder) {
        return null;
    }

    private System buildSystem(InstantiationException exception, Principal principal) {
        return null;
    }
}
