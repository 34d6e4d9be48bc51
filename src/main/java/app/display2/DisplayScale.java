/*
 * Keeps one process-wide density factor, refreshed from a Context's display metrics by
 * updateScale, and converts sizes to pixels with it in toPixels.
 */
package app.display2;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayScale {
    public static float scale = 1f;
    private SecurityException securityException;
    private Short shortValue;
    private String text;

    /**
     * Rounds to the nearest pixel: 3 at scale 1.5 gives 4.5 + 0.5 = 5.0, which truncates to 5.
     */
    public static int toPixels(float v) {
        return (int) (v * scale +  0.5f);
    }

    public static synchronized void updateScale(Context context) {
        if (context != null) {
            if(context.getResources() != null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                scale = metrics.density;
            }
        }
    }
}
