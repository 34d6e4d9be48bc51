/*
 * Checks calibration from input to ruler. Confirming "25" must store a float under "dpmm" in the
 * default preferences and start RulerActivity, and the ruler built from that intent must show a
 * RulerView as its content. Confirming empty input or a lone decimal point must store nothing and
 * start nothing.
 */
package com.soltavik.tool.calc.fx580.tools.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Calibration stores "dpmm" and opens the ruler, which draws at it.
 */
@RunWith(RobolectricTestRunner.class)
public class RulerCalibrationTest {

    @Test
    public void calibrationStoresDpmmAndOpensRuler() {
        RulerCalibrationActivity activity = Robolectric.buildActivity(RulerCalibrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText("25");
        activity.findViewById(R.id.confirmButton).performClick();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // An entry of 25 must store 12. The default 0f is returned only when nothing was written,
        // and the tolerance allows for float rounding.
        assertEquals(12f, preferences.getFloat("dpmm", 0f), 0.0001f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RulerActivity.class.getName(), next.getComponent().getClassName());

        RulerActivity ruler = Robolectric.buildActivity(RulerActivity.class, next).setup().get();
        ViewGroup content = (ViewGroup) ruler.findViewById(android.R.id.content);
        // Compares exact classes, so a subclass of RulerView as the content's first child would
        // fail.
        assertEquals(RulerView.class, content.getChildAt(0).getClass());
    }

    @Test
    public void emptyInputStoresNothing() {
        RulerCalibrationActivity activity = Robolectric.buildActivity(RulerCalibrationActivity.class).setup().get();
        // The input is left as inflated, with no setText call.
        activity.findViewById(R.id.confirmButton).performClick();

        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("dpmm"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLoneDecimalPointStoresNothing() {
        RulerCalibrationActivity activity = Robolectric.buildActivity(RulerCalibrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input)).setText(".");
        activity.findViewById(R.id.confirmButton).performClick();

        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("dpmm"));
        // getNextStartedActivity returns null when nothing was started, so for a lone point the
        // confirm click must neither save nor navigate.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
