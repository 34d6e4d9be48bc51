/*
 * Tests the custom function editor in two ways. The first two tests host VariableEditorFragment
 * alone in a bare FragmentActivity and check its field errors. The later tests build MainScreen,
 * add definitions through the custom function screen, press keys, and use the variables dialog and
 * long presses. Variables and the Context2 evaluator are static, so their values outlive a test.
 * That is why one test empties x first and resets F and the evaluator at the end. overrideExecutor
 * makes async tasks run at once on the calling thread, so results are ready when press reads them.
 */
package variables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.display.ComputeDisplayFragment;
import app.evaluator.Context2;
import app.matrix.TermList;
import app.symbol.Variables;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;
import com.soltavik.tool.calc.fx580.userdefine.CustomFunctionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * The custom function editor refuses a name that does not start with a letter and a value the
 * symbolic parser cannot read, and keeps a good definition for MainScreen's expressions.
 */
@RunWith(RobolectricTestRunner.class)
public class VariableEditorFragmentTest {
    /**
     * define() replaces this with the custom function activity, so field() and btn_add then act on
     * that screen rather than the bare host.
     */
    private FragmentActivity activity;

    @Before
    public void showEditor() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        // The container takes the id the fragment transaction targets, so replace() has a place to
        // put the fragment's view.
        content.setId(R.id.content);
        activity.setContentView(content);
        // commitNow attaches the fragment at once, so its fields exist before any test looks them
        // up.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, VariableEditorFragment.newInstance()).commitNow();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void badNameIsRefused() {
        field(R.id.edit_name).setText("1x");
        field(R.id.edit_value).setText("x^2");
        activity.findViewById(R.id.btn_add).performClick();
        // "1x" starts with a digit. The error set on the name field is the allowed character set,
        // and the value is never checked.
        assertEquals("A-Za-z0-9_", String.valueOf(field(R.id.edit_name).getError()));
    }

    @Test
    public void unreadableValueIsRefused() {
        field(R.id.edit_name).setText("f");
        field(R.id.edit_value).setText("x+*)");
        activity.findViewById(R.id.btn_add).performClick();
        // "f" is a valid name, so only the value field carries an error for the unparsable "x+*)".
        assertNull(field(R.id.edit_name).getError());
        assertEquals(true, field(R.id.edit_value).getError() != null);
    }

    /** Adds name = value on the custom function screen, opened from MainScreen's drawer. */
    private void define(MainScreen screen, String name, String value) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        // Selecting the drawer item starts the custom function activity. The shadow records that
        // intent, and the next line builds the activity from it.
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_user_define));
        activity = Robolectric.buildActivity(CustomFunctionActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().get();
        field(R.id.edit_name).setText(name);
        field(R.id.edit_value).setText(value);
        activity.findViewById(R.id.btn_add).performClick();
        // The activity field still points at the finished editor afterwards. The next test's setup
        // replaces it.
        activity.finish();
    }

    /** Presses the keys and returns the shown result. */
    private static String press(MainScreen screen, int... keys) {
        for (int id : keys) {
            screen.findViewById(id).performClick();
            // Idling 300 ms after each key lets delayed main-thread posts from the click run
            // before the next key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        ComputeDisplayFragment display = (ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG);
        return ExpressionConverter.toRawString(display.getOutput().getExpression());
    }

    /** Opens the variables dialog from the drawer and returns its laid-out list. */
    private static RecyclerView variables(MainScreen screen) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        screen.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_show_variable));
        shadowOf(Looper.getMainLooper()).idle();
        // The variables dialog is found through its fragment tag, and the list is taken from
        // inside the dialog.
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VariableFragment")).getDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create its rows. Without this,
        // findViewHolderForAdapterPosition has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** A finger held on the view past the long-press time. */
    private static void longPress(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The 1000 ms idle with the finger still down runs past the long-press timeout, so the
        // long-press handler fires before ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void definitionIsKeptAndEvaluatesOnMainScreen() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Emptying x keeps f symbolic. f+1 is x^2+1+1, and its raw string is "2+x2".
        Variables.variableX().assign(TermList.empty()); // a solved equation stores its root in x
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        define(screen, "f", "x^2+1");
        // ALPHA tan is F: f+1
        assertEquals("2+x2", press(screen, R.id.btn_alpha, R.id.btn_tan, R.id.btn_add, R.id.btn_one, R.id.btn_equals));
        // Removes F and the evaluator's variables so later tests do not see this definition.
        Variables.createVariable(Variables.VAR_F).assign(TermList.empty());
        Context2.getInstance().getEvaluator().clearVariables();
    }

    @Test
    public void aLongPressOnAVariablesRowEmptiesItAndOnTheResultShowsTheExportMenu() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A gets its value before MainScreen is built, so the variables dialog lists it.
        Variables.createVariable(Variables.VAR_A).assign(ExpressionConverter.parse("15"));
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        longPress(variables(screen).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(Variables.lookupValue(Variables.VAR_A).isEmpty());
        // A long press on a row only empties the variable and opens no popup. The popup checked
        // below must therefore come from the result view.
        assertNull(shadowOf(screen.getApplication()).getLatestPopupWindow());
        press(screen, R.id.btn_seven, R.id.btn_equals);
        longPress(((ComputeDisplayFragment) screen.findFragment(ComputeDisplayFragment.TAG)).getOutput());
        assertTrue(shadowOf(screen.getApplication()).getLatestPopupWindow().isShowing()); // the export menu
    }

    @Test
    public void aDefinitionClearedInTheVariablesDialogGivesNoValue() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // c = 9, so C×2 gives 18 while the definition exists.
        define(screen, "c", "9");
        // ALPHA hyp is C
        assertEquals("18", press(screen, R.id.btn_alpha, R.id.btn_hyp, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals));
        // The clear button sits in the dialog's root view, not in the list. Its confirmation
        // dialog is accepted on the next line.
        variables(screen).getRootView().findViewById(R.id.btn_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // btn_clear first resets the entry. With c cleared, C×2 stays symbolic as "2c".
        assertEquals("2c", press(screen, R.id.btn_clear, R.id.btn_alpha, R.id.btn_hyp, R.id.btn_multiply, R.id.btn_two,
                R.id.btn_equals));
    }
}
