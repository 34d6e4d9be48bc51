/*
 * Keeps a private DialogListener and a volatile label, with two methods that each return null for
 * any input without touching either field.
 */
package com.soltavik.calc.casio.main;

import calc.dialog.DialogListener;
import calc.dialog.DialogState;

import java.util.AbstractCollection;

public class ThreadTaskHelper {
    private DialogListener listener;
    volatile String label;

    private DialogState resolveTask(AbstractCollection c, Thread thread, DialogState cv) {
        return null;
    }

    static String describeError(Exception ex) {
        return null;
    }
}
