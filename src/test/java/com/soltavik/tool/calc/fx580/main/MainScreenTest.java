/*
 * Drives the calculator's main screen the way a user would. Each test builds MainScreen, clicks
 * key views by id and idles the main looper 300 ms after every click, then reads the result from
 * ComputeDisplayFragment's output as a raw string via ExpressionConverter. The static
 * press(int...) and type() start a new screen on each call, while press(MainScreen, ...) keeps
 * typing on one screen. Only static state, such as Variables and the default SharedPreferences,
 * carries between screens in a test, so set() writes preferences before building the screen that
 * should read them. Other tests inspect the status row, the window flags, the vibrator, touch
 * handling and drawing in native graphics mode.
 */
package com.soltavik.tool.calc.fx580.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import app.widget.input.InputDisplayView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.time.Duration;

import app.display.ComputeDisplayFragment;
import app.mode.CalcMode;
import app.math.view.box.GroupBox;
import app.matrix.TermList;
import app.symbol.Variables;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.settings.SettingsActivity;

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
        // The output view's expression is flattened by ExpressionConverter.toRawString. Error
        // messages come back the same way, as in
        // anUnbalancedBracketOrAMissingOperandShowsTheError.
        return ExpressionConverter.toRawString(display(type(keys)).getOutput().getExpression());
    }

    private static MainScreen type(int... keys) {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        for (int id : keys) {
            screen.findViewById(id).performClick();
            // 300 ms per key stays past the 200 ms preview delay, so each key's preview has run
            // before the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return screen;
    }

    private static ComputeDisplayFragment display(MainScreen screen) {
        return (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
    }

    @Test
    public void typingOnePlusTwoTimesThreeEqualsShowsSeven() {
        // Multiplication binds first: 2×3 is 6, and adding 1 gives 7.
        assertEquals("7", press(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_multiply, R.id.btn_three,
                R.id.btn_equals));
    }

    @Test
    public void sToDTurnsOneThirdIntoItsDecimal() {
        // the fraction's bar and brackets print no symbol: 1/3 reads "13"
        assertEquals("13", press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals));
        // S⇔D on the same result gives the decimal, with eleven digits after the point in the
        // default format.
        assertEquals("0.33333333333",
                press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals, R.id.btn_s_to_d));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public void oneThirdIsDrawnWhole() throws Exception {
        // Native graphics and a fixed 411 by 891 dp screen give real pixels and a stable layout to
        // read.
        MainScreen screen = type(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        View output = display(screen).getOutput();
        GroupBox fraction = display(screen).getOutput().getFormulaView();
        // the view takes the height of the stacked fraction, not of the empty bounds it had before its layout
        assertTrue(output.getHeight() >= fraction.getMeasuredHeight() + output.getPaddingTop());
        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Saves the shot under target/ for inspection by eye; the assertions read the bitmap, not
        // the file.
        try (FileOutputStream out = new FileOutputStream("target/one-third.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the denominator is drawn: dark ink in the lower half of the fraction
        int[] at = new int[2];
        output.getLocationInWindow(at);
        // Scanning starts two pixels below the middle of the fraction and runs to the output's
        // bottom. For example, with the output at y 100, padding 8 and a fraction 60 high, rows
        // from 140 down are scanned.
        int top = at[1] + output.getPaddingTop() + fraction.getMeasuredHeight() / 2 + 2;
        int ink = 0;
        for (int y = top; y < at[1] + output.getHeight(); y++)
            for (int x = at[0]; x < at[0] + output.getWidth(); x++)
                if (Color.red(shot.getPixel(x, y)) < 100) ink++;
        assertTrue(ink > 20);
    }

    @Test
    public void anUnbalancedBracketOrAMissingOperandShowsTheError() {
        // A stray closing bracket in 1+2) and a missing right operand in 1+= give different
        // messages.
        assertEquals("Unbalanced brackets", press(R.id.btn_one, R.id.btn_add, R.id.btn_two,
                R.id.btn_closed_parentheses, R.id.btn_equals));
        assertEquals("Syntax ERROR", press(R.id.btn_one, R.id.btn_add, R.id.btn_equals));
    }

    @Test
    public void mPlusAddsEachResultToMemoryAndAnsTakesTheLastResult() {
        // M is static, so it is zeroed first to make the sum start from 0.
        Variables.storeVariable(Variables.VAR_M, TermList.ZERO.copy());
        // 5 = M+ makes M 5, 2 = M+ makes it 7, and RCL = shows 7. The second run is a new screen
        // where Ans is 5, so Ans×2 = gives 10.
        assertEquals("7", press(R.id.btn_five, R.id.btn_equals, R.id.btn_m_plus, R.id.btn_two, R.id.btn_equals,
                R.id.btn_m_plus, R.id.btn_rcl, R.id.btn_equals));
        assertEquals("10", press(R.id.btn_five, R.id.btn_equals, R.id.btn_ans, R.id.btn_multiply, R.id.btn_two,
                R.id.btn_equals));
    }

    @Test
    public void aDegreeTrigValueWithNoExactFormShowsItsDecimal() {
        // The angle unit is DEG by default, so this is sin 31°, which has no exact form and is
        // shown as a decimal.
        assertEquals("0.51503807491", press(R.id.btn_sin, R.id.btn_three, R.id.btn_one,
                R.id.btn_closed_parentheses, R.id.btn_equals));
    }

    @Test
    public void ansAndMHoldADecimalResultsValueNotItsInput() {
        Variables.storeVariable(Variables.VAR_M, TermList.ZERO.copy());
        // 7÷4 = gives 7/4, S⇔D shows 1.75, Ans÷7 = gives 0.25 and Ans = repeats it. Reading 0.25
        // rather than 14 shows that Ans held the decimal value.
        MainScreen screen = type(R.id.btn_seven, R.id.btn_divied, R.id.btn_four, R.id.btn_equals, R.id.btn_s_to_d,
                R.id.btn_ans, R.id.btn_divied, R.id.btn_seven, R.id.btn_equals, R.id.btn_ans, R.id.btn_equals);
        assertEquals("0.25", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
        // 8 = M+ and 2 = M+ add 8 and 2 to the zeroed M, so RCL = on the same screen shows 10.
        press(screen, R.id.btn_eight, R.id.btn_equals, R.id.btn_m_plus, R.id.btn_two, R.id.btn_equals,
                R.id.btn_m_plus, R.id.btn_rcl, R.id.btn_equals);
        assertEquals("10", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
    }

    @Test
    public void sToDAndMPlusOfAResultReadTheAnsItWasComputedWith() {
        // 1÷4 = then S⇔D makes Ans 0.25. Ans+1 = followed by S⇔D then shows 5/4, which reads 54.
        MainScreen screen = type(R.id.btn_one, R.id.btn_divied, R.id.btn_four, R.id.btn_equals, R.id.btn_s_to_d,
                R.id.btn_ans, R.id.btn_add, R.id.btn_one, R.id.btn_equals, R.id.btn_s_to_d);
        assertEquals("54", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
        Variables.storeVariable(Variables.VAR_M, TermList.ZERO.copy());
        // 7÷4 = sets Ans to 7/4, Ans÷7 = gives 1/4, and M+ shows 14→M for adding 1/4 to M.
        press(screen, R.id.btn_seven, R.id.btn_divied, R.id.btn_four, R.id.btn_equals, R.id.btn_ans, R.id.btn_divied,
                R.id.btn_seven, R.id.btn_equals, R.id.btn_m_plus);
        assertEquals("14→M", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
        // A later 5 = changes Ans, yet RCL after AC still shows 1/4, so M+ added the value Ans had
        // at that time.
        press(screen, R.id.btn_five, R.id.btn_equals, R.id.btn_clear, R.id.btn_rcl, R.id.btn_equals);
        assertEquals("14", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
    }

    @Test
    public void stoOfATypedInputStoresItsValue() {
        // 5×3 = leaves 15 as the result. SHIFT RCL is STO, and STO followed by M+ stores the typed
        // 2+4 into M, so RCL = shows 6, not 15.
        MainScreen screen = type(R.id.btn_five, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals,
                R.id.btn_two, R.id.btn_add, R.id.btn_four, R.id.btn_shift, R.id.btn_rcl, R.id.btn_m_plus,
                R.id.btn_clear, R.id.btn_rcl, R.id.btn_equals);
        assertEquals("6", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
    }

    @Test
    public void aTapOnTheResultListsItsOtherForms() {
        MainScreen screen = type(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        View result = display(screen).getOutput();
        // A down and an up at the same point 10 ms apart make a tap.
        result.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        result.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is found as the application's latest popup window, and its list must offer
        // more than the one form already shown.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        RecyclerView forms = popup.getContentView().findViewById(R.id.recycler_view);
        assertTrue(popup.isShowing());
        assertTrue(forms.getAdapter().getItemCount() > 1);
    }

    @Test
    public void engOffersTheNumberFormatsAndFixShowsTheNextResultsFixed() {
        MainScreen screen = type(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals, R.id.btn_eng);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DecimalFormatDialog");
        RecyclerView formats = dialog.getDialog().findViewById(R.id.recycler_view);
        // Measuring with unspecified specs and laying out at 1000 by 2000 binds the rows, so the
        // holder at position 1 exists.
        formats.measure(0, 0);
        formats.layout(0, 0, 1000, 2000);
        formats.findViewHolderForAdapterPosition(1).itemView.performClick(); // NORM, FIX, SCI, ENG
        // A new screen from press shows ten digits where the default showed eleven, so the FIX
        // choice outlives the screen that made it.
        assertEquals("0.3333333333",
                press(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals, R.id.btn_s_to_d));
    }

    /** The status row's indicators that show, in their order (S, A, STO, RCL, M). */
    private static String indicators(MainScreen screen) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.txt_status_shift, R.id.txt_status_alpha, R.id.txt_status_store,
                R.id.txt_status_rcl, R.id.txt_m_value}) {
            TextView view = screen.findViewById(id);
            // Visible indicators are joined by single spaces, so SHIFT alone gives S and STO with
            // a memory gives STO M.
            if (view.getVisibility() == View.VISIBLE) shown.append(shown.length() > 0 ? " " : "").append(view.getText());
        }
        return shown.toString();
    }

    /** The status row's mode, angle unit, output type and decimal format. */
    private static String settingsShown(MainScreen screen) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.txt_mode, R.id.txt_angle_mode, R.id.txt_output_type, R.id.txt_decimal_format}) {
            // Each field is followed by a bar, so an empty decimal format ends the string in ||,
            // as in MATH|DEG|FRAC||.
            shown.append(((TextView) screen.findViewById(id)).getText()).append('|');
        }
        return shown.toString();
    }

    /**
     * Works like type() but on an existing screen, which it returns for chaining.
     */
    private static MainScreen press(MainScreen screen, int... keys) {
        for (int id : keys) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return screen;
    }

    @Test
    public void theStatusRowShowsShiftAlphaStoAndANonZeroMemory() {
        Variables.storeVariable(Variables.VAR_M, TermList.ZERO.copy());
        MainScreen screen = type();
        assertEquals("", indicators(screen));
        // SHIFT shows S, and the next key, sin, uses it up so the row is empty again. ALPHA and
        // exp behave the same way.
        assertEquals("S", indicators(press(screen, R.id.btn_shift)));
        assertEquals("", indicators(press(screen, R.id.btn_sin)));
        assertEquals("A", indicators(press(screen, R.id.btn_alpha)));
        assertEquals("", indicators(press(screen, R.id.btn_exp)));
        // AC 5 = M+ leaves a non-zero M, which shows as M.
        assertEquals("M", indicators(press(screen, R.id.btn_clear, R.id.btn_five, R.id.btn_equals, R.id.btn_m_plus)));
        // SHIFT RCL is STO, so S gives way to STO, shown before M.
        assertEquals("STO M", indicators(press(screen, R.id.btn_shift, R.id.btn_rcl)));
    }

    @Test
    public void aTapOnTheAngleUnitMovesToTheNextUnit() {
        // The first tap moves DEG to RAD before anything is typed, so sin(30) is taken in radians:
        // -0.98803162409.
        MainScreen screen = type(R.id.txt_angle_mode, R.id.btn_sin, R.id.btn_three, R.id.btn_zero,
                R.id.btn_closed_parentheses, R.id.btn_equals, R.id.btn_s_to_d);
        assertEquals("MATH|RAD|DEC||", settingsShown(screen));
        assertEquals("-0.98803162409", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
        // Further taps go from RAD to GRA and from GRA back to DEG.
        assertEquals("MATH|GRA|DEC||", settingsShown(press(screen, R.id.txt_angle_mode)));
        assertEquals("MATH|DEG|DEC||", settingsShown(press(screen, R.id.txt_angle_mode)));
    }

    @Test
    public void theStatusRowShowsTheModeAndTheSettingsAndFollowsTheirChanges() {
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        MainScreen screen = controller.get();
        // The defaults are MATH mode, DEG, FRAC output and no decimal format.
        assertEquals("MATH|DEG|FRAC||", settingsShown(screen));

        // SET opens the settings; the calculator is paused while they change the angle unit and the result type
        screen.findViewById(R.id.btn_setting).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        // Pausing and stopping the calculator first, then restarting and resuming it after,
        // reproduces the lifecycle around a settings screen, so the status row is refreshed on
        // return.
        controller.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, sent.intent).setup().get();
        // commit writes synchronously, so the values are in place before finish and before the
        // result is delivered.
        PreferenceManager.getDefaultSharedPreferences(settings).edit()
                .putString(settings.getString(R.string.pref_key_angle_unit), settings.getString(R.string.value_angle_mode_radian))
                .putString(settings.getString(R.string.key_fraction), settings.getString(R.string.decimal_un)).commit();
        settings.finish();
        // Hands the settings result back to MainScreen for the request it started.
        shadowOf(screen).receiveResult(sent.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        controller.restart().resume();
        assertEquals("MATH|RAD|DEC||", settingsShown(screen));

        // ENG after a result offers the number formats: FIX
        press(screen, R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals, R.id.btn_eng);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DecimalFormatDialog");
        RecyclerView formats = dialog.getDialog().findViewById(R.id.recycler_view);
        formats.measure(0, 0);
        formats.layout(0, 0, 1000, 2000);
        formats.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("MATH|RAD|DEC|Fix|", settingsShown(screen));

        // Switching to BASE_N swaps fragments; executing pending transactions and idling let the
        // swap and the status refresh finish. Only the mode field changes.
        screen.onItemSelected(CalcMode.BASE_N);
        screen.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BASE|RAD|DEC|Fix|", settingsShown(screen));
    }

    private static void set(String key, Object value) {
        // Writes into the default SharedPreferences with commit. A Boolean is stored as a boolean,
        // and any other value is cast to String.
        android.content.SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        (value instanceof Boolean ? prefs.putBoolean(key, (Boolean) value) : prefs.putString(key, (String) value)).commit();
    }

    private static String input(MainScreen screen) {
        // The input field's expression, flattened the same way as the output.
        return ExpressionConverter.toRawString(((InputDisplayView) display(screen).getInput()).getExpression());
    }

    @Test
    public void theWindowKeepsTheScreenOnHidesTheStatusBarAndTakesTheChosenOrientation() {
        // A new screen's defaults set both keep-screen-on and fullscreen.
        int flags = type().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        set("key_screen_on", false);
        set("key_show_status_bar", true);
        set("pref_key_screen_orientation", "landscape");
        // The window is set up at creation, so reading the changed preferences needs a new screen.
        MainScreen screen = type();
        assertEquals(0, screen.getWindow().getAttributes().flags
                & (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }

    @Test
    public void aKeyVibratesForTheChosenStrengthWhileVibrateIsOn() {
        set("key_vibrate_strength", "50");
        // The strength string "50" gives a 50 ms vibration for one key.
        ShadowVibrator vibrator = shadowOf((Vibrator) type(R.id.btn_one).getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(50, vibrator.getMilliseconds());
        set("key_vibrate", false);
        set("key_vibrate_strength", "80");
        // With vibrate off, a key on a new screen leaves the recorded duration at 50 instead of
        // 80.
        type(R.id.btn_one);
        assertEquals(50, vibrator.getMilliseconds());
    }

    @Test
    public void theKeyboardPagesInputRules() {
        // A leading decimal point gets a zero placed before it.
        assertEquals("0.5", input(type(R.id.btn_decimal_separator, R.id.btn_five)));
        // An operator typed after another replaces it: 2+×3 becomes 2×3, which is 6.
        assertEquals("6", press(R.id.btn_two, R.id.btn_add, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals));
        // A fraction started after a number is joined to it by a multiplication.
        assertTrue(input(type(R.id.btn_two, R.id.btn_frac)).startsWith("2×"));
        MainScreen dms = type(R.id.btn_one, R.id.btn_degree, R.id.btn_three, R.id.btn_zero, R.id.btn_degree,
                R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        // 1°30° + 1 = gives 2°30'0 and so on; pressing ° again turns it into 5/2, which reads 52.
        assertTrue(ExpressionConverter.toRawString(display(dms).getOutput().getExpression()).startsWith("2°30'0"));
        assertEquals("52", ExpressionConverter.toRawString(display(press(dms, R.id.btn_degree)).getOutput().getExpression()));
        set("key_pref_auto_add_close_bracket", true);
        // With auto-close on, the missing bracket of (2+3 is added, so = gives 5 instead of the
        // bracket error.
        assertEquals("5", press(R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals));
        // with "Scroll the keyboard" off, a drag on a key leaves the pads in place
        set("key_keyboard_scroll", false);
        MainScreen screen = type();
        View key = screen.findViewById(R.id.btn_five);
        int[] at = new int[2];
        key.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Sends eleven events 10 ms apart: down 200 px right of key five, then moves 20 px left at
        // each step, and up at the key's left edge at step 10.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, action, at[0] + 200 - step * 20, at[1] + 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The keyboard pager stays on its first page.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.pager_keyboard)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInputScrollsToKeepItsCursorInView() {
        // Thirty sevens on a 360 dp wide screen make the input wider than its scroll view.
        int[] keys = new int[30];
        java.util.Arrays.fill(keys, R.id.btn_seven);
        MainScreen screen = type(keys);
        for (int frame = 0; frame < 2; frame++) { // the first draw starts the scroll, the next one ends it
            screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        View scroll = screen.findViewById(R.id.display_input_scroll_view);
        View input = screen.findViewById(R.id.display_input);
        // The scroll has moved right, and its right edge is within 10 px of the input's end.
        assertTrue(scroll.getScrollX() > 0 && scroll.getScrollX() + scroll.getWidth() >= input.getWidth() - 10);
    }

    @Test
    public void withoutInstantResultAcClearsTheResult() {
        set("key_instant_result", false);
        // With instant result off, typing 5 after 7×8 = and AC must not compute a preview.
        MainScreen screen = type(R.id.btn_seven, R.id.btn_multiply, R.id.btn_eight, R.id.btn_equals, R.id.btn_clear, R.id.btn_five);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // An empty output means AC cleared the 56 and nothing replaced it.
        assertEquals("", ExpressionConverter.toRawString(display(screen).getOutput().getExpression()));
    }
}
