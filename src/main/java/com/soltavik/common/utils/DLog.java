/*
 * Logs at debug level only when DebugLog.DEBUG is true; that is a false compile-time constant, so
 * d logs nothing.
 */
package com.soltavik.common.utils;

/** Debug logging, off unless DEBUG. */
public class DLog {
    public static final boolean DEBUG = DebugLog.DEBUG;

    public static void d(String tag, Object message) {
        if (DEBUG) android.util.Log.d(tag, String.valueOf(message));
    }
}
