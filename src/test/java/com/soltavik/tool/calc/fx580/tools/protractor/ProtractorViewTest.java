package com.soltavik.tool.calc.fx580.tools.protractor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The protractor's angle between its base line (0 at the left end, 180 at the right) and the arm
 * that follows the finger, for two arm positions.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtractorViewTest {

    private float angleAfterTouch(ProtractorView view, float x, float y) {
        final float[] angle = {Float.NaN};
        view.setValueChangedListener(new ProtractorView.ProtractorValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                angle[0] = value;
            }
        });
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        view.setDrawIndicator(true);
        view.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)));
        return angle[0];
    }

    @Test
    public void armAngleFollowsTouch() {
        ProtractorView view = new ProtractorView(RuntimeEnvironment.getApplication());
        view.setClickable(true);
        view.layout(0, 0, 1000, 600);
        // centre of the arc: middle of the width, 16 dp (16 px at mdpi) above the bottom
        float cx = 500, cy = 600 - view.dpToPx(16);

        // up and to the right at 45 degrees from the vertical: 135 from the left end
        assertEquals(135f, angleAfterTouch(view, cx + 100, cy - 100), 0.01f);
        // up and to the left, 30 degrees above the base line: 30
        assertEquals(30f, angleAfterTouch(view, cx - 173.205f, cy - 100), 0.01f);
    }
}
