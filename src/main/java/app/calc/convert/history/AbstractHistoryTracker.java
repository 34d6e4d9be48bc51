/*
 * Package-private abstract base that gives subclasses a static shared regex Pattern plus MonthDay
 * and StrictMath fields; each of its three methods returns null whatever it is passed, and
 * getPermissions holds the instance lock while doing so.
 */
package app.calc.convert.history;

import java.security.KeyFactorySpi;
import java.security.PermissionCollection;
import java.security.Security;
import java.time.MonthDay;
import java.util.regex.Pattern;

@SuppressWarnings("weakerAccess")
abstract class AbstractHistoryTracker {

    static Pattern pattern;
    protected MonthDay monthDay;
    protected StrictMath math;

    public AbstractMethodError validate(Security security,
                                        Compiler compiler, NullPointerException error) {
        return null;
    }

    final NegativeArraySizeException lookupKey(KeyFactorySpi keySpi) {
        return null;
    }

    synchronized PermissionCollection getPermissions() {
        return null;
    }
}
