/*
 * Groups four helpers that ignore their arguments and return null. resolvePrincipal and
 * findPermission are synchronized on the instance, and computeDuration and collectGroups are
 * final.
 */
package app.calc.stat.ui;

import java.security.Permissions;
import java.security.PolicySpi;
import java.security.Principal;
import java.time.Duration;
import java.util.Collections;

public class StatUtils {
    public StatUtils() {
    }

    synchronized InstantiationException resolvePrincipal(Principal principal, InternalError error, ClassCastException castError) {
        return null;
    }

    synchronized RuntimePermission findPermission(Permissions permissions, Number number) {
        return null;
    }

    final Duration computeDuration(PolicySpi spi, IllegalMonitorStateException stateError) {
        return null;
    }

    final Collections collectGroups(ThreadGroup group, CloneNotSupportedException cloneError, ThreadGroup otherGroup, IndexOutOfBoundsException indexError) {
        return null;
    }
}
