/*
 * Opens HandwriteActivity directly under Robolectric, where the widget check fails. The screen is
 * then expected to show the toast "Api not found" and leave the math_view container without
 * children.
 */
package com.soltavik.tool.calc.fx580.handwrite;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Without the licensed widget the screen stops at its check. */
@RunWith(RobolectricTestRunner.class)
public class HandwriteActivityTest {
    @Test
    public void openedDirectlyItStopsAtTheWidgetCheck() {
        HandwriteActivity activity = Robolectric.buildActivity(HandwriteActivity.class).setup().get();
        assertEquals("Api not found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.math_view)).getChildCount());
    }
}
