/*
 * Static helpers for views. They show toasts and dialogs, resolve theme attributes to colours
 * through obtainStyledAttributes, and convert dp and sp to pixels with the display metrics.
 * Several methods only forward to another one here: resolveColor serves four colour calls, and
 * scaledValueFloat serves the sp conversions.
 */
package com.soltavik.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.widget.Toast;

/** Toasts, dialogs, theme colours and unit conversions for views. */
public class Toaster {

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void showDialog(Context context, Dialog dialog) {
        // A null context or dialog means nothing is shown.
        if (context == null || dialog == null) return;
        dialog.show();
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        // The array holds one attribute, so index 0 is that attribute.
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColorStateList(0);
        } finally {
            // recycle runs in finally, so the TypedArray is released even if the read throws.
            a.recycle();
        }
    }

    public static int resolveColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            // Gives 0 when the theme does not set the attribute.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getColorFromAttr(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int getColorAttribute(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int resolveColorAttr(Context context, int attr) {
        return resolveColor(context, attr);
    }

    public static int getAccentColor(Context context) {
        return resolveColor(context, android.support.v7.appcompat.R.attr.colorAccent);
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates: at density 1.5, 3 dp is 4.5 and becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** sp to pixels. */
    public static int scaledValue(Context context, int sp) {
        return (int) scaledValueFloat(context, sp);
    }

    /** sp to pixels. */
    public static float scaledValueFloat(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /** sp to pixels. */
    public static float toPixels(Context context, float sp) {
        return scaledValueFloat(context, sp);
    }

    /** pixels to sp. */
    public static float fromPixels(Context context, float px) {
        // The inverse of toPixels: at scaledDensity 2, 30 px is 15 sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
