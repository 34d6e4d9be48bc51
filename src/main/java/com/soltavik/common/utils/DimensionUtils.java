/*
 * Converts between sp and pixels by forwarding to Toaster, which uses the display's scaledDensity.
 */
package com.soltavik.common.utils;

import android.content.Context;

import com.soltavik.common.util.Toaster;

/** sp and pixels. */
public class DimensionUtils {
    public static float pxToSp(Context context, float px) {
        return Toaster.fromPixels(context, px);
    }

    public static float spToPx(Context context, float sp) {
        return Toaster.toPixels(context, sp);
    }
}
