/*
 * Package-private final class with three transient fields and a static resolveLocale that returns
 * null for any arguments.
 */
package clipboard;

import java.security.AccessController;
import java.security.AlgorithmConstraints;
import java.time.Duration;
import java.util.Locale;

final class LocaleHolder {
    transient AccessController controller;
    transient Throwable failure;
    transient NoSuchMethodException reflectionError;

    static Locale resolveLocale(AlgorithmConstraints constraints, VerifyError error, Duration duration) {
        return null;
    }
}
