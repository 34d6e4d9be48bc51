package com.soltavik.tool.calc.fx580.tools.protractor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The protractor's angle between its base line (0 at the left end, 180 at the right) and the arm
 * that follows the finger, for two arm positions, and shown in the unit chosen in its settings.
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

    /** A finger's tap on the screen at (x, y) of the view, as the decor view hands it on. */
    private static void tap(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheActivityTurnsToLandscapeAndReachesZeroTo180() throws Exception {
        ActivityController<ProtractorActivity> controller = Robolectric.buildActivity(ProtractorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProtractorActivity.class));
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(controller.getIntent().getComponent(), 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, info.screenOrientation);
        RuntimeEnvironment.setQualifiers("+land"); // the system turns the screen as the manifest asks
        ProtractorActivity activity = controller.setup().visible().get();
        ProtractorView view = activity.findViewById(R.id.draw_line);
        float cy = view.getHeight() - view.dpToPx(16);
        tap(view, 1, cy); // the base line's left end
        assertEquals("0.00 °", activity.getTitle().toString());
        tap(view, view.getWidth() / 2f, cy / 2); // straight up
        assertEquals("90.00 °", activity.getTitle().toString());
        tap(view, view.getWidth() - 1, cy); // the right end
        assertEquals("180.00 °", activity.getTitle().toString());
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

    @Test
    @Config(qualifiers = "w360dp-h640dp-land")
    public void radianChosenInTheSettingsShowsOnReturn() {
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().visible().get();
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<ProtractorSettingsActivity> opened =
                Robolectric.buildActivity(ProtractorSettingsActivity.class, settings).setup().visible();
        opened.get().findViewById(R.id.rad_radian).performClick();
        opened.pause(); // leaving the settings saves them
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        ProtractorView view = activity.findViewById(R.id.draw_line);
        tap(view, view.getWidth() - 1, view.getHeight() - view.dpToPx(16)); // the right end
        assertEquals("3.14 " + activity.getString(R.string.radian), activity.getTitle().toString());
    }
}
