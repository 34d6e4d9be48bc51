/*
 * Abstract holder of a volatile local time, an error field and a static exception.
 */
package app.currency.convert;

import java.time.LocalTime;

abstract class TimeHolder {
    static NumberFormatException formatError;

    volatile LocalTime time;

    volatile NoClassDefFoundError classError;


}
