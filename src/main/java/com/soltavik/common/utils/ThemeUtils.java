/*
 * Forwards to Toaster to turn a theme attribute into a colour int, 0 when unset, or to get the
 * appcompat accent colour.
 */
package com.soltavik.common.utils;

import android.content.Context;

import com.soltavik.common.util.Toaster;

/** Theme colours. */
public class ThemeUtils {
    public static int getThemeColor(Context context, int attr) {
        return Toaster.resolveColor(context, attr);
    }

    public static int getAccentColor(Context context) {
        return Toaster.getAccentColor(context);
    }
}
