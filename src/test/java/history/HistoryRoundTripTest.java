package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import app.display.ComputeDisplayFragment;
import app.matrix.TermList;
import app.mode.CalcMode;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.history.HistoryActivity;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;

/**
 * A calculation saved in its mode's history comes back from HistoryManager, is listed by the
 * history screen, and a pick hands it back to the caller (pending until the knot compiles:
 * TermList, BaseActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRoundTripTest {
    private final Context context = RuntimeEnvironment.getApplication();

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
        assertEquals(0, new HistoryManager(context, CalcMode.COMPLEX).size());

        compute.clear();
        assertEquals(0, compute.size());
    }

    @Test
    public void historyScreenListsAndReturnsThePick() throws Exception {
        BaseEntity entry = onePlusTwo();
        new HistoryManager(context, CalcMode.COMPUTE).save(entry);

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the list is loaded by an AsyncTask: let it post its result
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BaseEntity picked = HistoryActivity.getResultItem(shadowOf(activity).getResultIntent());
        assertNotNull(picked);
        assertEquals(entry, picked);
        assertEquals("1+2", ExpressionConverter.toRawString(picked.getInput()));
    }
    @Test
    public void pickFromMainScreenIsEditedAndEvaluatedAgain() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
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
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        press(screen, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        assertEquals("13", ExpressionConverter.toRawString(display.getOutput().getExpression()));
    }

    /** Presses the keys, letting the 200 ms preview and the 300 ms history pick run after each. */
    private static void press(MainScreen screen, int... keys) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        for (int id : keys) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }
}
