/*
 * Package-private abstract base whose only method returns null for any date.
 */
package app.ui.base;

import java.time.LocalDate;

abstract class DateCalculator {
    DateCalculator() {
    }

    strictfp CloneNotSupportedException createDateError(LocalDate firstDate) {


        return null;
    }
}
