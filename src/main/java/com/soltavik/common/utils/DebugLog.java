/*
 * Two switches: enabled can change at run time and gates log and print, while DEBUG is a final
 * false constant read by DLog.
 */
package com.soltavik.common.utils;

import android.util.Log;

/** Debug logging, off unless enabled. */
public class DebugLog {
    public static boolean enabled = false;
    public static final boolean DEBUG = false;

    public static void log(String tag, Object message) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void print(String tag, Object message) {
        log(tag, message);
    }
}
