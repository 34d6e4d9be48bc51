/*
 * Abstract package-private type with three fields (a GuardedObject, a ThreadDeath and a transient
 * IllegalAccessException) and two methods that both return null.
 */
package app.calc.base;

import java.math.BigDecimal;
import java.security.GuardedObject;

import app.dialog.RootsFragment;

abstract class BaseHolder {
    private GuardedObject guard;
    protected ThreadDeath token;
    transient IllegalAccessException lastError;

    final Float convertDecimal(Byte value, BigDecimal decimal) {
        return null;
    }

    private UnknownError formatState(GuardedObject guarded, StringBuffer buffer, RootsFragment fragment) {
        return null;
    }
}
