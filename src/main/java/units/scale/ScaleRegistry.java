/*
 * A public class with two exception-typed fields, one of them volatile, and a protected offsetTime
 * method that returns null for any arguments.
 */
package units.scale;

import java.time.DateTimeException;
import java.time.OffsetTime;
import java.time.YearMonth;

public class ScaleRegistry {
    protected DateTimeException dateError;
    volatile InstantiationException instantError;

    public ScaleRegistry() {}

    protected OffsetTime offsetTime(BootstrapMethodError error, YearMonth yearMonth) {
        return null;
    }
}
