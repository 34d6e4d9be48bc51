/*
 * Each static method passes its arguments unchanged to one Toaster call and returns whatever that
 * call gives; the class keeps no state.
 */
package com.soltavik.common.utils;

import android.content.Context;

import com.soltavik.common.util.Toaster;

/** The older version's names for Toaster's calls. */
public class ViewUtils {
    public static int dpToPx(Context context, int dp) {
        return Toaster.dpToPx(context, dp);
    }

    public static int getAccentColor(Context context) {
        return Toaster.getAccentColor(context);
    }

    public static void showToast(Context context, int resId, int duration) {
        Toaster.show(context, resId, duration);
    }
}
