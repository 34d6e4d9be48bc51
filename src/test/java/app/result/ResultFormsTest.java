/*
 * Checks conversions between result forms by calling FractionResult, RepeatingDecimalResult,
 * DecimalResult, DmsResult and PolarResult directly with the default compute context. The last
 * test drives MainScreen in complex mode through key clicks, a tap on the output and a saved
 * preference. It checks that the polar form is listed and that the setting then shows it. That
 * test depends on AsyncTasks running on the calling thread and on idling the main looper after
 * each click, so evaluations and the popup's list are finished before the assertions read them.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.config.ComputeContext;
import app.mode.CalcMode;
import app.matrix.TermList;
import app.value.NumberToken;
import b.j.g.fraction.FractionResult;
import b.j.g.fraction.MixedFractionResult;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.view.display.FormulaView;
import java.math.BigDecimal;
import java.time.Duration;
import org.hipparchus.fraction.BigFraction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A computed value shown as fraction, mixed fraction, decimal, repeating decimal, DMS and polar.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFormsTest {

    /**
     * One default context is shared by the direct conversion tests.
     */
    private final ComputeContext context = ComputeContext.defaultContext();

    @Test
    public void fractionTurnsIntoMixedFractionAndRepeatingDecimal() {
        // 7/3 is improper (2 1/3) and does not terminate (2.333…), so it has both a mixed and a
        // repeating-decimal form, and the decimal text starts with "2.".
        FractionResult fraction = new FractionResult(new BigFraction(7, 3));
        // A fraction asked for its fraction form returns the same instance.
        assertSame(fraction, fraction.toFraction(null, context));
        Result mixed = fraction.toMixedFraction(null, context);
        assertTrue(mixed instanceof MixedFractionResult);
        Result decimal = fraction.toDecimal(null, context);
        assertTrue(decimal instanceof RepeatingDecimalResult);
        assertTrue(decimalText(decimal.toDisplayList(null)).startsWith("2."));
    }

    @Test
    public void properFractionHasNoMixedForm() {
        // 1/3 has numerator smaller than denominator, so no mixed form exists and null is
        // returned.
        assertNull(new FractionResult(new BigFraction(1, 3)).toMixedFraction(null, context));
    }

    @Test
    public void terminatingFractionHasNoRepeatingDecimal() {
        // 1/4 = 0.25 terminates, so fromFraction gives null; 1/3 = 0.333… repeats, so it gives a
        // value.
        assertNull(RepeatingDecimalResult.fromFraction(new BigFraction(1, 4)));
        assertNotNull(RepeatingDecimalResult.fromFraction(new BigFraction(1, 3)));
    }

    @Test
    public void decimalShowsItsNumber() {
        TermList shown = new DecimalResult(2.5).getDefaultDisplay();
        assertEquals(1, shown.size());
        // compareTo ignores scale, so 2.5 and 2.50 count as equal, where BigDecimal.equals would
        // not.
        assertEquals(0, ((NumberToken) shown.get(0)).toBigDecimal().compareTo(new BigDecimal("2.5")));
    }

    @Test
    public void dmsShowsDegreesMinutesSeconds() {
        DmsResult dms = new DmsResult(new TermList(), 30, 15, 20.0);
        // For 30, 15 and 20.0 the display list is expected to hold six tokens.
        assertEquals(6, dms.toDisplayList(null).size());
        assertEquals("output_format_dms", dms.getLabel(null));
    }

    @Test
    public void polarIsItsOwnAlternativeForm() {
        PolarResult polar = new PolarResult(new TermList(), TermList.of(2), TermList.of(30));
        // A polar result returns itself as its alternative form.
        assertSame(polar, polar.toAlternativeForm(null, context));
        assertEquals("output_format_polar", polar.getLabel(null));
    }

    @Test
    public void complexResultListsItsPolarFormAndTheSettingShowsIt() {
        // Runs AsyncTask work in place, so results are posted before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the evaluations and the popup's list run in place
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().visible().get();
        // Switches to complex mode; pending transactions are run so the mode's fragments and views
        // exist before lookup.
        screen.onModeChanged(CalcMode.COMPLEX, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        // 1+i = (SHIFT ENG is i), then a finger's tap on the result lists its forms
        int[] keys = {R.id.btn_one, R.id.btn_add, R.id.btn_shift, R.id.btn_eng, R.id.btn_equals};
        // Types 1 + i =, with SHIFT ENG entering i.
        press(screen, keys);
        View output = screen.findViewById(R.id.display_output);
        // The output's screen position is used to tap at its centre.
        int[] at = new int[2];
        output.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // DOWN followed by UP at the same point and time forms a tap; dispatching it to the decor
        // view routes it like a real touch.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + output.getWidth() / 2f, at[1] + output.getHeight() / 2f, 0));
        }
        // Idling gives the tap time to be handled and the popup of forms to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The most recent popup window holds the list of forms in its recycler view.
        RecyclerView forms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycler_view);
        String listed = "";
        for (int i = 0; i < forms.getChildCount(); i++) {
            // Each row contributes its name and its expression text, with the ", " token
            // separators removed.
            listed += ((TextView) forms.getChildAt(i).findViewById(R.id.txt_name)).getText() + " "
                    + ((FormulaView) forms.getChildAt(i).findViewById(R.id.display_output)).getExpression().toString()
                    .replace(", ", "") + "; ";
        }
        // |1+i| = √(1²+1²) = √2 and its argument is atan(1/1) = 45, so the polar entry reads
        // Sqrt(2)∠45.
        assertTrue(listed, listed.contains("Polar form [Sqrt(2)∠45]"));

        // Settings' complex output at r∠θ: = shows √2∠45 itself
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putString(screen.getString(R.string.key_def_output_complex),
                screen.getString(R.string.value_complex_output_polar)).commit();
        // Clears, then re-enters 1+i; with the polar output setting saved, = shows the polar form
        // directly.
        press(screen, R.id.btn_clear);
        press(screen, keys);
        assertEquals("[Sqrt(2)∠45]", ((FormulaView) output).getExpression().toString().replace(", ", ""));
    }

    /**
     * Idles after every click, so each key's effect is complete before the next key.
     */
    private static void press(MainScreen screen, int... keys) {
        for (int id : keys) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private static String decimalText(TermList terms) {
        return expr.ExpressionConverter.toDecimalString(terms);
    }
}
