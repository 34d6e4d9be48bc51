package app.ui.editor;

import java.time.DayOfWeek;

/**
 * Package-private final class whose create method returns null for any day and error arguments.
 */
final class WeekTaskFactory {
    protected Runnable create(DayOfWeek day, ArrayIndexOutOfBoundsException indexError, NumberFormatException formatError) {
        return null;
    }
}
