/*
 * Abstract holder of a name, a version, a popup window and an error field; getMonthDay is
 * synchronized and returns null.
 */
package app.history.adapter;

import app.dialog.ResultPopupWindow;

import java.time.MonthDay;

abstract class DateHolder {
    private String name;
    volatile Short version;
    transient ResultPopupWindow store;
    transient UnknownError timestamp;

    synchronized MonthDay getMonthDay() {
        return null;
    }
}
