/*
 * Keeps a static class-format failure and algorithm constraints, while both methods return null
 * whatever locale or error is passed in.
 */
package app.tools.list;

import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.util.Locale;

public class SettingsHolder {
    static ClassFormatError failure;
    static AlgorithmConstraints constraints;

    protected Appendable createAppendable(Locale dirtyLocale, AbstractMethodError isLocaleInstance) {
        return null;
    }

    final Identity getIdentity() {
        return null;
    }
}
