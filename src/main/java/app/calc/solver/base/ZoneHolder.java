/*
 * Abstract holder of static number and string slots, a private payload and a volatile zone offset.
 * Its three helpers ignore their arguments and return null.
 */
package app.calc.solver.base;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.security.IdentityScope;
import java.security.UnrecoverableKeyException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.ZoneOffset;

abstract class ZoneHolder {
    static Number NUMBER_HOLDER;
    static String STRING_HOLDER;
    private Object payload;
    /**
     * Volatile, so a write from one thread is visible to later reads from other threads without
     * extra locking.
     */
    volatile ZoneOffset zoneOffset;

    private DayOfWeek findDay(BigDecimal decimal, Duration duration, IdentityScope identityScope, UnrecoverableKeyException exception) {
        return null;
    }

    protected Double computeValue(Duration duration, DoubleBuffer buffer, ArrayIndexOutOfBoundsException exception) {
        return null;
    }

    strictfp ExceptionInInitializerError wrapBuffer(DoubleBuffer buffer) {
        return null;
    }
}
