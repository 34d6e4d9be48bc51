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

import java.time.Duration;

import app.display.ComputeDisplayFragment;
import app.matrix.TermList;
import app.symbol.Variables;
import expr.ExpressionConverter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void evaluateOnTheMainThread() {
        // The evaluations run as AsyncTasks; run them in place so their results are posted before idle() returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Presses the keys in COMPUTE, letting the 200 ms preview run after each, and returns the shown result. */
    private static String press(int... keys) {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        for (int id : keys) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        return ExpressionConverter.toRawString(display.getOutput().getExpression());
    }

    @Test
    public void typingOnePlusTwoTimesThreeEqualsShowsSeven() {
        assertEquals("7", press(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_multiply, R.id.btn_three,
                R.id.btn_equals));
    }

    @Test
    public void sToDTurnsOneThirdIntoItsDecimal() {
        // the fraction's bar and brackets print no symbol: 1/3 reads "13"
        assertEquals("13", press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals));
        assertEquals("0.33333333333",
                press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals, R.id.btn_s_to_d));
    }

    @Test
    public void anUnbalancedBracketOrAMissingOperandShowsTheError() {
        assertEquals("Unbalanced brackets", press(R.id.btn_one, R.id.btn_add, R.id.btn_two,
                R.id.btn_closed_parentheses, R.id.btn_equals));
        assertEquals("Syntax ERROR", press(R.id.btn_one, R.id.btn_add, R.id.btn_equals));
    }

    @Test
    public void mPlusAddsEachResultToMemoryAndAnsTakesTheLastResult() {
        Variables.storeVariable(Variables.VAR_M, TermList.ZERO.copy());
        assertEquals("7", press(R.id.btn_five, R.id.btn_equals, R.id.btn_m_plus, R.id.btn_two, R.id.btn_equals,
                R.id.btn_m_plus, R.id.btn_rcl, R.id.btn_equals));
        assertEquals("10", press(R.id.btn_five, R.id.btn_equals, R.id.btn_ans, R.id.btn_multiply, R.id.btn_two,
                R.id.btn_equals));
    }
}
