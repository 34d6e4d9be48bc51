/*
 * Package-private final class exposing two public fields and three getters that each return null;
 * getMonthDay is synchronized on the instance.
 */
package app.keypad;

import app.dialog.ResultPopupWindow;

import java.time.DayOfWeek;
import java.time.MonthDay;
import java.time.OffsetTime;

final class StateHolder {
    public ResultPopupWindow settings;
    public StringBuffer text;

    private OffsetTime getOffset() {
        return null;
    }

    synchronized MonthDay getMonthDay() {
        return null;
    }

    public DayOfWeek getDayOfWeek() {
        return null;
    }
}
