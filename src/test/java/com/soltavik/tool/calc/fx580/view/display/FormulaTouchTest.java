/*
 * Builds the display views directly, sizes them to 1000 by 200 px, and checks them through their
 * formula views. Tap positions are computed from a token's box, and the shown result is read back
 * symbol by symbol.
 */
package com.soltavik.tool.calc.fx580.view.display;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import app.math.layout.Symbol;
import app.math.view.box.GroupBox;
import app.math.view.box.Node2;
import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import app.widget.input.InputDisplayView;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The natural display's input line and result line: a tap on the input moves the cursor after the
 * nearest token, and a result shows the digit grouping chosen in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulaTouchTest {

    /**
     * Measures with exact specs before layout, so the formula's children have their final
     * positions; the tap coordinates below are computed from those positions and would be
     * meaningless before layout.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 200);
    }

    /**
     * Sends a down and then an up at the same point straight to the view, with the up 50 ms later.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapMovesCursorAfterNearestToken() {
        InputDisplayView input = new InputDisplayView(RuntimeEnvironment.getApplication());
        input.setExpression(new TermList(DigitTokens.digitOne(), DigitTokens.digitTwo(),
                ArithmeticOperators.plusOperator(), DigitTokens.digitThree(), DigitTokens.digitFour()));
        layOut(input);

        // Tap on the middle of the "3" (the fourth token): the cursor goes after it.
        Node2 three = input.getFormulaView().getChildAt(3);
        // Child bounds are relative to the content area, so the padding is added to reach view
        // coordinates. The tokens 1, 2, +, 3, 4 have indices 0 to 4, and tapping index 3 puts the
        // cursor at 4, just after it.
        tap(input, input.getPaddingLeft() + three.getLeft() + three.getWidth() / 2f,
                input.getPaddingTop() + three.getTop() + three.getHeight() / 2f);
        assertEquals(4, input.getCursorIndex());

        // Tapping the first token (index 0) moves the cursor back to 1, so the cursor moves left
        // as well as right.
        Node2 one = input.getFormulaView().getChildAt(0);
        tap(input, input.getPaddingLeft() + one.getLeft() + one.getWidth() / 2f,
                input.getPaddingTop() + one.getTop() + one.getHeight() / 2f);
        assertEquals(1, input.getCursorIndex());
    }

    @Test
    public void resultShowsChosenDigitGrouping() {
        Context context = RuntimeEnvironment.getApplication();
        // Chooses the comma separator through the same preference key and value strings the
        // settings use, committed synchronously before the view is created.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_pref_thousand_separator),
                        context.getString(R.string.value_thousand_sep_comma)).commit();
        SelectableFormulaView output = new SelectableFormulaView(context);
        output.showTerms(new TermList(DigitTokens.digitOne(), DigitTokens.digitTwo(), DigitTokens.digitThree(),
                DigitTokens.digitFour(), DigitTokens.digitFive(), DigitTokens.digitSix(), DigitTokens.digitSeven(),
                DigitTokens.decimalPoint(), DigitTokens.digitFive()));
        layOut(output);

        StringBuilder shown = new StringBuilder();
        GroupBox formula = output.getFormulaView();
        for (int i = 0; i < formula.getChildCount(); i++) {
            // Every child must be a Symbol or the cast fails. Joining the children's texts shows
            // the separators the view put among the digits, so 1234567.5 reads 1,234,567.5 and the
            // fraction digit stays ungrouped.
            shown.append(((Symbol) formula.getChildAt(i)).getText());
        }
        assertEquals("1,234,567.5", shown.toString());
    }
}
