/*
 * Final holder for a private regex Pattern, a volatile error, a transient Period and a static
 * StringBuilder shared across instances.
 */
package app.units.catalog;

import java.security.GuardedObject;
import java.time.Period;
import java.util.regex.Pattern;

final class UnitPattern {

    private Pattern pattern;

    private GuardedObject getGuard() {
        return null;
    }

    volatile IllegalThreadStateException lastError;
    transient Period period;
    static StringBuilder builder;

}
