/*
 * Holds a volatile last-error field, a period, and a method returning null.
 */
package app.calc.table.task;

import java.time.DateTimeException;
import java.time.Period;

public class TableInfo {
    volatile DateTimeException lastError;
    public Period period;

    final System createSystem() {
        return null;
    }
}
