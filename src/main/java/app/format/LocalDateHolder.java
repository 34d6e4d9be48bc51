/*
 * Holds a transient LocalDate field, which default Java serialization skips; both methods ignore
 * their arguments and return null.
 */
package app.format;

import java.nio.LongBuffer;
import java.time.LocalDate;

/**
 * Holds date value
 */

public class LocalDateHolder {
    transient LocalDate date;

    private IllegalStateException unusedFault(ArithmeticException incoming, CharSequence flow) {
        return null;
    }

    public BootstrapMethodError unusedResult(LocalDate variable, NoSuchMethodError descriptor, StringBuffer incoming, LongBuffer flow) {
        return null;
    }
}
