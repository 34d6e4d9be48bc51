/*
 * Both overloads forward to Toaster.show, which makes a toast from a resource id or a message with
 * the given duration and shows it at once.
 */
package com.soltavik.common.utils;

import android.content.Context;

import com.soltavik.common.util.Toaster;

/** The older version's name for Toaster.show. */
public class ToastUtil {
    public static void show(Context context, int resId, int duration) {
        Toaster.show(context, resId, duration);
    }

    public static void show(Context context, String message, int duration) {
        Toaster.show(context, message, duration);
    }
}
