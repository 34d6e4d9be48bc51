/*
 * Exercises history along three paths. HistoryManager is used alone to save and read entries per
 * mode. HistoryActivity is built directly and a row is picked. MainScreen drives keys, opens
 * history from its drawer and gets the pick back through receiveResult. The list loads
 * asynchronously, so helpers poll the main looper until the adapter holds the wanted rows and then
 * lay out the RecyclerView so its row views exist. Several tests swap AsyncTask's executor for
 * Runnable::run, so that work runs on the calling thread.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.calc.convert.history.HistoryEntry;
import app.converter.ui.ConverterDisplayFragment;
import app.display.ComputeDisplayFragment;
import app.matrix.TermList;
import app.mode.CalcMode;
import app.mode.ModeRegistry;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import app.widget.input.InputDisplayView;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.converter.UnitConverterActivity;
import com.soltavik.tool.calc.fx580.history.HistoryActivity;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A calculation saved in its mode's history comes back from HistoryManager, is listed by the
 * history screen, and a pick hands it back to the caller (pending until the knot compiles:
 * TermList, BaseActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRoundTripTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A fresh entry for 1+2 with result 3 in COMPUTE mode; a reloaded entry is compared with it by
     * equals, not identity.
     */
    private static BaseEntity onePlusTwo() {
        return new BaseEntity(new TermList(DigitTokens.digitOne(), ArithmeticOperators.plusOperator(),
                DigitTokens.digitTwo()), new TermList(DigitTokens.digitThree()), CalcMode.COMPUTE);
    }

    @Test
    public void entryComesBackInItsOwnMode() {
        HistoryManager compute = new HistoryManager(context, CalcMode.COMPUTE);
        BaseEntity entry = onePlusTwo();
        compute.save(entry);

        List<BaseEntity> all = compute.getAll();
        assertEquals(1, all.size());
        assertEquals(entry, all.get(0));
        assertEquals(CalcMode.COMPUTE, all.get(0).getMode());
        assertEquals("1+2", ExpressionConverter.toRawString(all.get(0).getInput()));
        // A manager for COMPLEX sees none of the entry, so saved entries are kept per mode.
        assertEquals(0, new HistoryManager(context, CalcMode.COMPLEX).size());

        compute.clear();
        assertEquals(0, compute.size());
    }

    /** Starts the history screen (by the given intent) and picks its first entry. */
    private static HistoryActivity pickFirst(Intent intent) throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // Polls up to 100 times, idling the main looper and then sleeping 20 ms, so it waits about
        // two seconds at most; if the adapter is still null after that, the count check throws a
        // NullPointerException.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the list is loaded by an AsyncTask: let it post its result
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one row is required, so the caller must have saved a single entry.
        assertEquals(1, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs. The 480 by 800 layout makes the RecyclerView
        // bind its rows; without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit).performClick();
        return activity;
    }

    @Test
    public void historyScreenListsAndReturnsThePick() throws Exception {
        BaseEntity entry = onePlusTwo();
        new HistoryManager(context, CalcMode.COMPUTE).save(entry);

        HistoryActivity activity = pickFirst(new Intent(context, HistoryActivity.class));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // getResultItem reads the entry back out of the result intent, and it must equal the one
        // that was saved.
        BaseEntity picked = HistoryActivity.getResultItem(shadowOf(activity).getResultIntent());
        assertNotNull(picked);
        assertEquals(entry, picked);
        assertEquals("1+2", ExpressionConverter.toRawString(picked.getInput()));
    }

    @Test
    public void pickFromMainScreenIsEditedAndEvaluatedAgain() throws Exception {
        // AsyncTask work started by the key presses runs in place on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Two calculations, 3×4 and then 9, so the history holds two rows.
        press(screen, R.id.btn_three, R.id.btn_multiply, R.id.btn_four, R.id.btn_equals, R.id.btn_clear,
                R.id.btn_nine, R.id.btn_equals);
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_show_history));
        Intent open = shadowOf(screen).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // the newest entry (9) comes first
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_edit).performClick();
        // Delivers the history screen's result to MainScreen with the intent it was started by;
        // the picked row, at position 1, is the 3×4 entry.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        // Appending +1 and evaluating must give 13, which is 12 + 1, so the picked calculation has
        // come back into the input.
        press(screen, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        assertEquals("13", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    /** Presses the keys, letting the 200 ms preview and the 300 ms history pick run after each. */
    private static void press(MainScreen screen, int... keys) {
        // Idles before the first key as well, so delays left by setup or an earlier step have run;
        // 400 ms is past both delays. With no keys given, the method only idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        for (int id : keys) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    @Test
    public void aConverterEntryPickedFromTheDrawersHistoryReopensTheConverter() throws Exception {
        // A converter entry for 7 km to miles that carries the category, both units and the source
        // value alongside its input and result.
        HistoryEntry entry = new HistoryEntry(ExpressionConverter.parse("7"), ExpressionConverter.parse("4.34959834566"));
        entry.setCategoryCode("length");
        entry.setSourceUnitCode("kilometre");
        entry.setTargetUnitCode("mile");
        entry.setSourceValue("7");
        // The entry is saved under UNIT_CONVERTER, yet the drawer's history must list it as the
        // single row pickFirst requires.
        new HistoryManager(context, ModeRegistry.UNIT_CONVERTER).save(entry);

        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        NavigationView nav = screen.findViewById(R.id.nav_view);
        screen.onNavigationItemSelected(nav.getMenu().findItem(R.id.action_show_history));
        Intent history = shadowOf(screen).getNextStartedActivityForResult().intent;
        HistoryActivity picker = pickFirst(history);
        shadowOf(screen).receiveResult(history, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Receiving the pick must make MainScreen start the converter for a result.
        Intent reopen = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(UnitConverterActivity.class.getName(), reopen.getComponent().getClassName());
        // the converter evaluates on AsyncTask's pool: run it in place
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        UnitConverterActivity converter = Robolectric.buildActivity(UnitConverterActivity.class, reopen).setup().get();
        // Gives the converter's posted work one second of looper time to fill its input and
        // output.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ConverterDisplayFragment display = (ConverterDisplayFragment) converter.getSupportFragmentManager()
                .findFragmentById(R.id.content).getChildFragmentManager().findFragmentByTag(ConverterDisplayFragment.TAG3);
        assertEquals("7", ExpressionConverter.toRawString(((InputDisplayView) display.getInput()).getExpression()));
        String result = ExpressionConverter.toRawString(display.getOutput().getExpression());
        // Only the leading digits are checked, since 7 km is about 4.3496 miles and the printed
        // precision may differ from the stored string.
        assertTrue(result, result.startsWith("4.349598"));
    }

    /** The history screen's list, once its loader has given it the rows. */
    private static RecyclerView loaded(HistoryActivity activity, int rows) throws Exception {
        // Waits until at least the given number of rows is present, then requires exactly that
        // number; with rows 0, the loop stops as soon as an adapter exists. The extra idle after
        // the check lets posted layout and binding run before the caller looks up row views.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < rows); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void entriesOfOtherModesNameTheirModeReopenItAndAreDeletedForGood() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Base-N evaluates 12+5 and Complex evaluates 1+2; switching back to COMPUTE means the
        // history is opened from a mode that saved nothing itself.
        screen.onItemSelected(CalcMode.BASE_N);
        press(screen, R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_five, R.id.btn_equals);
        screen.onItemSelected(CalcMode.COMPLEX);
        press(screen, R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_equals);
        screen.onItemSelected(CalcMode.COMPUTE);
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_show_history));
        Intent open = shadowOf(screen).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        // Two rows, newest first: the Complex entry at 0 and the Base-N entry at 1, each labelled
        // with its own mode's title.
        RecyclerView list = loaded(history, 2);
        View complex = list.findViewHolderForAdapterPosition(0).itemView;
        View baseN = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(CalcMode.COMPLEX.getTitle(context).toString(), text(complex, R.id.txt_mode));
        assertEquals(CalcMode.BASE_N.getTitle(context).toString(), text(baseN, R.id.txt_mode));

        // Picking the Base-N row must switch MainScreen to Base-N with 12+5 back in the input;
        // press(screen) with no keys only idles so the switch can happen.
        baseN.findViewById(R.id.img_edit).performClick();
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        press(screen);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment("BaseNDisplayFragment");
        assertEquals("12+5", ExpressionConverter.toRawString(((InputDisplayView) display.getInput()).getExpression()));

        // The deletions must persist, so a new history screen built from the same intent loads no
        // rows.
        complex.findViewById(R.id.btn_delete).performClick();
        baseN.findViewById(R.id.btn_delete).performClick();
        loaded(Robolectric.buildActivity(HistoryActivity.class, open).setup().get(), 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongEntryScrollsInItsRow() throws Exception {
        // A single entry that is wider than a 360dp screen.
        new HistoryManager(context, CalcMode.COMPUTE).save(new BaseEntity(ExpressionConverter.parse(
                "12345678+87654321+111111"), ExpressionConverter.parse("99911110"), CalcMode.COMPUTE));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View input = loaded(history, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.display_input);
        View row = (View) input.getParent();
        // The input display keeps its full width instead of wrapping, so its parent row must be
        // able to scroll right (direction 1).
        assertTrue(input.getWidth() > row.getWidth());
        assertTrue(row.canScrollHorizontally(1));
    }
}
