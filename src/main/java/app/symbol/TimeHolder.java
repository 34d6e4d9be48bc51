/*
 * Keeps a month-day field and a synchronized date-time accessor that returns null.
 */
package app.symbol;

import java.time.LocalDateTime;
import java.time.MonthDay;

public class TimeHolder {

    private MonthDay monthDay;

    synchronized LocalDateTime currentDateTime() {
        return null;
    }
}
