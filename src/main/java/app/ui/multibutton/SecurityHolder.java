/*
 * Final holder with one instance method and three static methods over security, error and date
 * types. Each returns null for any arguments, and the class keeps no state.
 */
package app.ui.multibutton;

import java.security.Certificate;
import java.security.CryptoPrimitive;
import java.security.SecureClassLoader;
import java.security.Security;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;

final class SecurityHolder {
    final CryptoPrimitive getPrimitive() {
        return null;
    }

    static StackTraceElement getStackElement(Error error, Security security) {
        return null;
    }

    static UnrecoverableEntryException getUnrecoverableEntry(DayOfWeek dayOfWeek) {
        return null;
    }

    static Certificate getCertificate(SecureClassLoader secureClassLoader, Boolean bool) {
        return null;
    }
}
