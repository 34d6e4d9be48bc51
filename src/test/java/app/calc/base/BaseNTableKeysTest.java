/*
 * Drives the BASE-N and TABLE modes of MainScreen by clicking keys, and switches modes through the
 * list that the MODE key opens. Each test starts a fresh activity through start, which selects the
 * mode and flushes the fragment transactions. press then clicks each key and advances the main
 * looper 300 ms, so posted and delayed work lands. Results are read from the BASE-N display
 * fragment's output, from the keyboard layer's terms or from the TABLE's MatrixView. The @Before
 * hook runs AsyncTask work in place, so every evaluation finishes within those idle periods.
 */
package app.calc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import app.calc.basic.FullKeyboardFragment;
import app.display.ComputeDisplayFragment;
import app.keyboard.buttons.ButtonMode;
import app.matrix.ExpressionMatrix;
import app.mode.CalcMode;
import app.mode.Mode;
import app.widget.input.InputDisplayView;
import expr.ExpressionConverter;

/**
 * BASE-N and TABLE computed through the keypad presenters MainScreen wires for them (keys pressed on
 * the keyboard), and the MODE key's list switching modes.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNTableKeysTest {
    /**
     * The activity under test. start and chooseMode replace it, and every helper reads from the
     * current one.
     */
    private MainScreen screen;

    @Before
    public void evaluateOnTheMainThread() {
        // Evaluations run as AsyncTasks; running them on the calling thread lets idle() see the
        // results they post.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void start(Mode mode) {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the mode is selected.
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        screen.onItemSelected(mode);
        // Without this the mode's display fragment would only be attached on a later looper pass,
        // and findFragment could miss it.
        screen.getSupportFragmentManager().executePendingTransactions();
        idle();
    }

    private static void idle() {
        // idleFor advances the clock by 300 ms, so work a key press posts with a delay runs as
        // well as work that is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void press(int... keys) {
        for (int id : keys) {
            // The id must exist in the current keyboard layout; otherwise findViewById gives null
            // and the click throws.
            screen.findViewById(id).performClick();
            idle();
        }
    }

    private FullKeyboardFragment keyboard() {
        return (FullKeyboardFragment) screen.getKeyboardFragment();
    }

    /** A key of the keyboard's BASE layer: x^ HEX, x² DEC, log BIN, ln OCT. */
    private void base(int key) {
        // Clicks the key like any other press; the separate name only marks radix switches in the
        // tests.
        press(key);
    }

    private ComputeDisplayFragment baseNDisplay() {
        return (ComputeDisplayFragment) screen.findFragment("BaseNDisplayFragment");
    }

    private String shown() {
        // Upper-cased so that hex digits compare as capitals whatever case the display uses.
        return ExpressionConverter.toRawString(baseNDisplay().getOutput().getExpression()).toUpperCase();
    }

    /** The input line. */
    private String typed() {
        return ExpressionConverter.toRawString(((InputDisplayView) baseNDisplay().getInput()).getExpression());
    }

    // BASE-N: the hex digits A..F are the keys (-), °'", hyp, sin, cos, tan

    @Test
    public void hexFFPlusOneIs100() {
        // x^ switches to HEX and tan tan types FF. FF + 1 = 255 + 1 = 256, which is 0x100.
        start(CalcMode.BASE_N);
        base(R.id.btn_power);
        press(R.id.btn_tan, R.id.btn_tan, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        assertEquals("100", shown());
    }

    @Test
    public void theSameInDecIs256() {
        start(CalcMode.BASE_N);
        base(R.id.btn_power);
        press(R.id.btn_tan, R.id.btn_tan, R.id.btn_add, R.id.btn_one);
        // Switching to DEC before = shows the same sum, 0xFF + 1, in decimal as 256.
        base(R.id.btn_square);
        press(R.id.btn_equals);
        assertEquals("256", shown());
    }

    @Test
    public void onTheStoLayerARadixKeyEndsStoAndSwitchesRadix() {
        start(CalcMode.BASE_N);
        base(R.id.btn_power);
        press(R.id.btn_five, R.id.btn_shift, R.id.btn_rcl);
        // SHIFT RCL opens STO. The x² key then acts as DEC and ends STO, not as a square, so the 5
        // shows unchanged.
        base(R.id.btn_square); // DEC, not 5²
        assertEquals("5", shown());
    }

    @Test
    public void aRadixKeyAfterAnAnsResultShowsThatResult() {
        start(CalcMode.BASE_N);
        base(R.id.btn_square);
        // In DEC, 12 = stores 12 as Ans, and Ans + 1 = gives 13.
        press(R.id.btn_one, R.id.btn_two, R.id.btn_equals, R.id.btn_ans, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        base(R.id.btn_power);
        // The same result shows as D in HEX and as 13 again in DEC, so a radix key converts the
        // shown result.
        assertEquals("D", shown());
        base(R.id.btn_square);
        assertEquals("13", shown());
    }

    @Test
    public void aHexLetterAfterAResultStartsANewNumber() {
        start(CalcMode.BASE_N);
        base(R.id.btn_power);
        // After FF =, the (-) key is the hex letter A and starts a fresh number, so = shows A on
        // its own.
        press(R.id.btn_tan, R.id.btn_tan, R.id.btn_equals, R.id.btn_neg, R.id.btn_equals);
        assertEquals("A", shown());
    }

    @Test
    public void equalsAfterAResultGivesItAgain() {
        start(CalcMode.BASE_N);
        base(R.id.btn_square);
        // The second = repeats the evaluation and shows 13 again.
        press(R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_one, R.id.btn_equals, R.id.btn_equals);
        assertEquals("13", shown());
    }

    @Test
    public void leftAfterAResultEditsItsInputAtTheEnd() {
        start(CalcMode.BASE_N);
        base(R.id.btn_square);
        // LEFT after a result reopens that result's input with the cursor at the end.
        press(R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_one, R.id.btn_equals, R.id.btn_left);
        assertEquals("12+1", typed());
        // Draws one frame of the window before more keys are pressed into the reopened input.
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))); // a frame
        press(R.id.btn_five, R.id.btn_equals);
        // 12+15 is 27 in DEC, which shows the 5 was appended after the final 1.
        assertEquals("27", shown());
    }

    @Test
    public void aRadixKeyAfterAnErrorConvertsTheTypedInput() {
        start(CalcMode.BASE_N);
        base(R.id.btn_square);
        // 9 = succeeds, but 8÷0 = fails. BIN then shows the typed input converted, with the 8
        // written as 1000.
        press(R.id.btn_nine, R.id.btn_equals, R.id.btn_eight, R.id.btn_divied, R.id.btn_zero, R.id.btn_equals);
        base(R.id.btn_log10);
        assertEquals("1000÷0", typed());
    }

    /** SHIFT 1 sets the word size to 8 bits. */
    private void notZeroAt8Bits() {
        press(R.id.btn_shift, R.id.btn_one);
        press(R.id.btn_boolean_functions);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener with the NOT item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.btn_bit_not));
        idle();
        // NOT 0 sets every bit of the 8-bit word.
        press(R.id.btn_zero, R.id.btn_equals);
    }

    @Test
    public void notZeroAt8BitsIsMinusOneAndFF() {
        start(CalcMode.BASE_N);
        notZeroAt8Bits();
        // In DEC those eight set bits read as the signed value -1; in HEX the same bits show as
        // FF.
        assertEquals("-1", shown());
        // The HEX run starts from a new activity.
        start(CalcMode.BASE_N);
        base(R.id.btn_power);
        notZeroAt8Bits();
        assertEquals("FF", shown());
    }

    @Test
    public void theBitKeysDoWhatTheirBaseNLabelsSay() {
        start(CalcMode.BASE_N);
        // Short names for keys that are pressed often. The ')' key is called comma because the
        // cases press it after SHIFT as an argument separator.
        int one = R.id.btn_one, two = R.id.btn_two, zero = R.id.btn_zero, sh = R.id.btn_shift, open = R.id.btn_open_parentheses,
                comma = R.id.btn_closed_parentheses;
        // Each case is the expected result, then the keys pressed between 12 and 10. In binary 12
        // = 1100 and 10 = 1010: AND gives 1000 = 8, OR gives 1110 = 14, XOR gives 0110 = 6. The
        // SHIFT forms give the signed complements -9, -15 and -7.
        Object[][] cases = {{"8", R.id.btn_calc}, {"-9", sh, R.id.btn_calc}, {"14", R.id.btn_defined_integrate},
                {"-15", sh, R.id.btn_defined_integrate}, {"6", R.id.btn_reciprocal}, {"-7", sh, R.id.btn_reciprocal}};
        for (Object[] c : cases) { // 12 key 10 =
            // AC first, so each case starts from an empty input.
            press(R.id.btn_clear, one, two);
            for (int i = 1; i < c.length; i++) press((Integer) c[i]);
            press(one, zero, R.id.btn_equals);
            assertEquals(c[0].toString(), shown());
        }
        // Each row is a whole input pressed between AC and =. The expected values match NOT 12 =
        // -13, 12 << 1 = 24, 12 >> 1 = 6, 5 << 1 = 10, 4 >> 1 = 2, 2^10 = 1024, 3² = 9 and 2³ = 8.
        int[][] keys = {{R.id.btn_log_n, one, two}, {one, two, R.id.btn_s_to_d, one}, {one, two, R.id.btn_m_plus, one},
                {R.id.btn_rcl, open, R.id.btn_five, sh, comma, one, comma}, {R.id.btn_eng, open, R.id.btn_four, sh, comma, one, comma},
                {two, R.id.btn_frac, one, zero}, {R.id.btn_three, sh, R.id.btn_frac}, {two, R.id.btn_alpha, R.id.btn_frac}};
        String[] results = new String[keys.length];
        for (int n = 0; n < keys.length; n++) {
            press(R.id.btn_clear);
            press(keys[n]);
            press(R.id.btn_equals);
            results[n] = shown();
        }
        // The results are compared as one list, so a failure shows every value at once.
        assertEquals("[-13, 24, 6, 10, 2, 1024, 9, 8]", java.util.Arrays.toString(results));
    }

    @Test
    public void resultsWrapToThe32BitWordAndDecShowsThemSigned() {
        start(CalcMode.BASE_N);
        press(R.id.btn_shift, R.id.btn_three); // 32 bits
        base(R.id.btn_power);
        press(R.id.btn_seven, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan,
                R.id.btn_tan, R.id.btn_add, R.id.btn_one); // 7FFFFFFF + 1
        base(R.id.btn_square);
        press(R.id.btn_equals);
        // 0x7FFFFFFF + 1 = 2^31 does not fit a signed 32-bit word; it wraps to -2^31, which DEC
        // shows as -2147483648.
        assertEquals("-2147483648", shown());
        press(R.id.btn_clear);
        base(R.id.btn_power);
        press(R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan, R.id.btn_tan);
        base(R.id.btn_square); // FFFFFFFF read in DEC
        // No = was pressed, so the DEC conversion is read from the keyboard layer's terms.
        // FFFFFFFF as a signed 32-bit value is -1.
        assertEquals("-1", ExpressionConverter.toRawString(((app.calc.basic.BaseCalcListener) keyboard().getLayer()).getTerms()));
    }

    @Test
    public void overflowAt8BitsWrapsInHex() {
        start(CalcMode.BASE_N);
        press(R.id.btn_shift, R.id.btn_one); // 8 bits
        base(R.id.btn_power);
        // 0xFF + 1 = 0x100 needs nine bits; keeping only the low eight leaves 0.
        press(R.id.btn_tan, R.id.btn_tan, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        assertEquals("0", shown());
    }

    @Test
    public void ansHoldsTheLastResultInTheRadixShown() {
        start(CalcMode.BASE_N);
        // 12 = makes Ans 12, so Ans + 1 = shows 13.
        press(R.id.btn_one, R.id.btn_two, R.id.btn_equals, R.id.btn_ans, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        assertEquals("13", shown());
        base(R.id.btn_power);
        // In HEX, FF = makes Ans FF, so Ans + 1 shows 100.
        press(R.id.btn_clear, R.id.btn_tan, R.id.btn_tan, R.id.btn_equals, R.id.btn_ans, R.id.btn_add, R.id.btn_one,
                R.id.btn_equals);
        assertEquals("100", shown());
    }

    // TABLE

    @Test
    public void squaresFromOneToFive() {
        start(CalcMode.TABLE);
        press(R.id.btn_clear);
        // x × x, so each tabulated f(x) is a square.
        press(R.id.btn_var_x_2, R.id.btn_multiply, R.id.btn_var_x_2);
        // f(x) =, g(x) left empty =, start 1 =, end 5 =, step 1 =, then = tabulates
        press(R.id.btn_equals, R.id.btn_equals, R.id.btn_one, R.id.btn_equals, R.id.btn_five, R.id.btn_equals,
                R.id.btn_one, R.id.btn_equals, R.id.btn_equals);
        // The tabulated rows are read from the MatrixView's data, and column 1 of each row is
        // compared.
        ExpressionMatrix table = ((MatrixView) screen.findViewById(R.id.matrix_display_view)).getMatrixData();
        StringBuilder fx = new StringBuilder();
        for (int r = 0; r < table.rows(); r++) {
            fx.append(ExpressionConverter.toRawString(table.get(r, 1))).append(' ');
        }
        // x from 1 to 5 in steps of 1 gives five rows with f = 1, 4, 9, 16 and 25; each value is
        // followed by a space.
        assertEquals("1 4 9 16 25 ", fx.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aTableLongerThanTheDisplayScrollsToItsLastRow() {
        start(CalcMode.TABLE);
        // f(x) = x²+1 from 1 to 4 step 1
        press(R.id.btn_clear, R.id.btn_var_x_2, R.id.btn_square, R.id.btn_add, R.id.btn_one, R.id.btn_equals,
                R.id.btn_equals, R.id.btn_one, R.id.btn_equals, R.id.btn_four, R.id.btn_equals, R.id.btn_one,
                R.id.btn_equals, R.id.btn_equals);
        View table = screen.findViewById(R.id.matrix_display_view);
        // The table's parent is the view that scrolls.
        View scroll = (View) table.getParent();
        // Four rows must overflow the 360×640 screen set by @Config; otherwise the parent cannot
        // scroll down and the test fails.
        assertTrue(scroll.canScrollVertically(1));
        // Scrolls down by the table's full height.
        scroll.scrollBy(0, table.getHeight());
        Rect seen = new Rect();
        int[] at = new int[2];
        table.getGlobalVisibleRect(seen);
        table.getLocationInWindow(at);
        // Visible bottom equal to the table's bottom in window coordinates means no part of the
        // last row is cut off.
        assertEquals(at[1] + table.getHeight(), seen.bottom); // the row 4 17 shows whole
    }

    // The mode switch

    /** Presses MODE and picks the mode's row in the list the key opens. */
    private void chooseMode(ActivityController<MainScreen> controller, Mode mode) {
        // Takes the controller's current activity, which recreate() may have replaced.
        screen = controller.get();
        press(R.id.btn_modes);
        // The MODE key shows a Dialog, and the latest one shown is taken as the mode list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only rows of view type 0 are read for a mode title; rows of other types are skipped.
            if (adapter.getItemViewType(i) != 0) continue;
            // Each row is bound into a fresh holder instead of read from laid-out children, so
            // rows outside the visible area are checked too.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
            adapter.onBindViewHolder(holder, i);
            CharSequence name = ((android.widget.TextView) holder.itemView.findViewById(R.id.txt_name)).getText();
            // Matches the mode's title as the row displays it.
            if (name.toString().equals(mode.getTitle(screen).toString())) {
                holder.itemView.findViewById(R.id.root_view).performClick();
                screen.getSupportFragmentManager().executePendingTransactions();
                idle();
                assertFalse(dialog.isShowing()); // the pick closes the list
                return;
            }
        }
        // Reached only when no row bears the mode's title.
        throw new AssertionError("no row for " + mode);
    }

    /**
     * Depth-first over the view tree; returns the first RecyclerView found, or null when there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment display(ActivityController<MainScreen> controller, String tag) {
        // Looks the fragment up on the controller's current activity, so after recreate() it sees
        // the new one.
        return controller.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void modeKeySwitchesToBaseNWhichSurvivesARestartAndBack() {
        // The controller is kept so that the activity can later be recreated.
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        chooseMode(controller, CalcMode.BASE_N);
        assertNotNull(display(controller, "BaseNDisplayFragment"));
        // recreate() destroys the activity and builds a new one from its saved state; the BASE-N
        // display must come back with it.
        controller.recreate();
        idle();
        assertNotNull(display(controller, "BaseNDisplayFragment"));
        // Reassigned so that press and shown act on the new activity.
        screen = controller.get();
        press(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_equals);
        assertEquals("3", shown());
        // Switching back to COMPUTE attaches its own display fragment.
        chooseMode(controller, CalcMode.COMPUTE);
        assertNotNull(display(controller, "ComputeDisplayFragment"));
    }
}
