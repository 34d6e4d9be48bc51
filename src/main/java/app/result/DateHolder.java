/*
 * Package-private holder pairing a LocalDate with the latest error.
 */
package app.result;

import java.time.LocalDate;

final class DateHolder {
    /**
     * Volatile, so other threads see each new write.
     */
    volatile BootstrapMethodError lastError;
    protected LocalDate parts;
}
