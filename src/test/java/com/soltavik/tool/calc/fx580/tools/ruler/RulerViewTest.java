package com.soltavik.tool.calc.fx580.tools.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ruler is drawn at the stored "dpmm": with 12 dots per millimetre (what the calibration stores
 * for a 25 mm bar) the left centimetre scale has its centimetre ticks 120 px apart and the right inch
 * scale its inch ticks 304.8 px apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulerViewTest {

    private static boolean dark(Bitmap b, int x, int y) {
        return Color.red(b.getPixel(x, y)) < 200;
    }

    @Test
    public void drawnAtStoredScale() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat("dpmm", 12f).putString("pref_leftruler", "cm").putString("pref_rightruler", "inch")
                .commit();
        RulerView view = new RulerView(context);
        view.layout(0, 0, 400, 700);
        Bitmap bitmap = Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // left: 1 cm and 2 cm ticks (72 px long) at y 120 and 240, the 5 mm tick (48 px) at 60
        assertTrue(dark(bitmap, 60, 120));
        assertTrue(dark(bitmap, 60, 240));
        assertTrue(dark(bitmap, 40, 60));
        assertTrue(!dark(bitmap, 60, 60));
        assertTrue(!dark(bitmap, 60, 180));
        // right: the 1 inch tick at y 304.8, none at 1 cm
        assertTrue(dark(bitmap, 400 - 60, 305));
        assertTrue(!dark(bitmap, 400 - 60, 120));
        assertEquals(Color.WHITE, bitmap.getPixel(200, 350));
    }
}
