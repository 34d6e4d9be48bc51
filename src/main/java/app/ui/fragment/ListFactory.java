/*
 * Holds two methods that return null for any input: one takes a year-month and a class loader;
 * static createList takes a dialog.
 */
package app.ui.fragment;

import app.dialog.VectorDimensionDialog;

import java.time.YearMonth;
import java.util.ArrayList;

public class ListFactory {

    protected IllegalAccessException findByMonth(YearMonth month, ClassLoader classLoader) {
        return null;
    }

    static ArrayList createList(VectorDimensionDialog dialog) {
        return null;
    }
}
