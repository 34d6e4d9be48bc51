/*
 * Declares an abstract, package-private base whose format method returns null for any system and
 * locale.
 */
package app.text.spans;

import java.security.SignatureException;
import java.util.Locale;

abstract class BaseFormatter {

    private SignatureException lastError;

    public SecurityException format(System system, Locale locale) {
        return null;
    }
}
