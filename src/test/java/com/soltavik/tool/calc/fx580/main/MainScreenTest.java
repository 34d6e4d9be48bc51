package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.display.ComputeDisplayFragment;
import expr.ExpressionConverter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void evaluatesInPlace() {
        // = evaluates in an AsyncTask on a real pool thread: run it on the calling thread so idle() sees the result
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void typingOnePlusTwoTimesThreeEqualsShowsSeven() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        int[] keys = {R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals};
        for (int id : keys) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        assertEquals("7", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }
}
