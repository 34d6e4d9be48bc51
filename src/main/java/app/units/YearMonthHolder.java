/*
 * Holds one package-wide static YearMonth, which is not assigned here and so reads as null until
 * it is set.
 */
package app.units;

import java.time.YearMonth;

final class YearMonthHolder {

    static YearMonth currentMonth;
}
