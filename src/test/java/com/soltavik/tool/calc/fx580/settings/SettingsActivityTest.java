/*
 * Opens SettingsActivity, either from MainScreen's drawer or straight from an intent, and checks
 * what its pages write to the default shared preferences and what they hand back. openFromDrawer
 * is used where the activity result has to travel back to MainScreen and make it restart. The
 * dialog tests send DOWN/UP events at positions found on screen, so rows are chosen through the
 * normal touch path. formatPage idles and then searches the attached preference fragments for a
 * key. The last test saves SCI with three decimal places, runs AsyncTasks inline, and reads what
 * the compute display shows for 2 ÷ 3.
 */
package com.soltavik.tool.calc.fx580.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import org.robolectric.annotation.Config;

import app.format.DisplayMode;
import app.settings.CalculatorSettings;
import app.settings.SettingsPagerAdapter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opens the settings as the drawer's action_setting does (request 1001).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The drawer item must start settings for a result with request code 1001, so the result can
     * later be handed back to MainScreen.
     */
    private static ShadowActivity.IntentForResult openFromDrawer(MainScreen main) {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.action_setting));
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, sent.requestCode);
        assertEquals(SettingsActivity.class.getName(), sent.intent.getComponent().getClassName());
        return sent;
    }

    @Test
    public void aKeyboardStyleChangeAsksTheCalculatorToRecreate() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        ShadowActivity.IntentForResult sent = openFromDrawer(main);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, sent.intent).setup().get();
        ViewPager pager = settings.findViewById(R.id.view_pager);
        // The settings pager has seven pages.
        assertEquals(7, pager.getAdapter().getCount());

        // commit writes synchronously, so the changed keyboard style is already stored when finish
        // sets the result.
        PreferenceManager.getDefaultSharedPreferences(settings).edit()
                .putString(settings.getString(R.string.pref_key_keyboard_style), "changed").commit();
        settings.finish();
        // 31201 is the result code that, once handed back, makes MainScreen finish and start
        // itself again.
        assertEquals(31201, shadowOf(settings).getResultCode());

        // Delivers the settings result to MainScreen as the system would. MainScreen then
        // finishing while a new MainScreen is started amounts to a recreation.
        shadowOf(main).receiveResult(sent.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(main.isFinishing());
        assertEquals(MainScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAllAfterEveryPageWasShownClearsTheSettingsAndRecreates() {
        // The MainScreen is only built, not set up; it serves just as the Context for the intent.
        Intent intent = new Intent(Robolectric.buildActivity(MainScreen.class).get(), SettingsActivity.class);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ViewPager pager = settings.findViewById(R.id.view_pager);
        // every page is shown once (its listeners then hear the reset too), the reset is on FEEDBACK
        for (int page = 0; page <= pager.getAdapter().getCount(); page++) {
            // The loop runs one step past the last page and that step returns to FEEDBACK, so the
            // page holding the reset is the current one when the fragments are searched.
            pager.setCurrentItem(page < pager.getAdapter().getCount() ? page : SettingsPagerAdapter.FEEDBACK);
            ShadowLooper.idleMainLooper();
        }
        String key = settings.getString(R.string.pref_key_angle_unit);
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putString(key, "changed").commit();
        // The reset preference is looked for in every attached preference fragment and clicked
        // wherever it is found.
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof PreferenceFragmentCompat)) continue;
            PreferenceFragmentCompat screen = (PreferenceFragmentCompat) fragment;
            if (screen.findPreference(settings.getString(R.string.key_pref_reset)) != null) {
                screen.findPreference(settings.getString(R.string.key_pref_reset)).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the support AlertDialog posts its button click
        assertTrue(settings.isFinishing());
        assertEquals(31201, shadowOf(settings).getResultCode());
        // The value only has to differ from "changed"; it may be null or a default after the
        // reset.
        assertTrue(!"changed".equals(PreferenceManager.getDefaultSharedPreferences(settings).getString(key, null)));
    }

    @Test
    public void aboutSaysFreeForAFreeUser() {
        Intent intent = new Intent(Robolectric.buildActivity(MainScreen.class).get(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_PAGE, SettingsPagerAdapter.ABOUT);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TextView version = settings.findViewById(R.id.txt_version);
        // For a user without premium the version line ends in " Free".
        assertTrue(version.getText().toString().endsWith(" Free"));
    }

    @Test
    public void reportBugBuildsAnEmailChooser() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.action_report_bug));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a mail intent of type message/rfc822 whose text includes the app
        // version.
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 905f"));
    }

    @Test
    public void tappingAFormatsCheckBoxChoosesThatFormat() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // EXTRA_PAGE makes settings open on the number-format page.
        Intent intent = openFromDrawer(main).intent.putExtra(SettingsActivity.EXTRA_PAGE, SettingsPagerAdapter.NUMBER_FORMAT);
        // visible() lays the views out so the dialog rows get real positions for the touch.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        for (Fragment page : settings.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof PreferenceFragmentCompat)) continue;
            Preference pref = ((PreferenceFragmentCompat) page).findPreference(settings.getString(R.string.pref_key_select_decimal_format_mode));
            if (pref != null) pref.performClick();
        }
        ShadowLooper.idleMainLooper();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> fix = new ArrayList<>();
        // Collects the views whose text contains "Fix"; the first match is tapped.
        root.findViewsWithText(fix, "Fix", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        // Window coordinates fit here because the events go to the dialog's decor view; 10 px in
        // from the top-left corner lands inside the row.
        fix.get(0).getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 10, at[1] + 10, 0));
        }
        ShadowLooper.idleMainLooper();
        // CalculatorSettings.create reads the saved choice back, so this checks what the tap
        // stored.
        assertEquals(DisplayMode.FIXED, CalculatorSettings.create(settings).getDecimalFormatType());
    }

    /**
     * Returns the first preference with the given key among attached fragments, or null. The idle
     * first lets the pager attach its fragments.
     */
    private static Preference formatPage(SettingsActivity settings, int key) {
        ShadowLooper.idleMainLooper();
        for (Fragment page : settings.getSupportFragmentManager().getFragments()) {
            Preference pref = page instanceof PreferenceFragmentCompat ? ((PreferenceFragmentCompat) page).findPreference(settings.getString(key)) : null;
            if (pref != null) return pref;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theNumberFormatsOkIsShownAndATapOnASampleChoosesItsRow() {
        Intent intent = new Intent(Robolectric.buildActivity(MainScreen.class).get(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_PAGE, SettingsPagerAdapter.NUMBER_FORMAT);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().visible().get();
        formatPage(settings, R.string.pref_key_select_decimal_format_mode).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        View sample = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.display_output); // SCI
        int[] at = new int[2];
        sample.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 10, at[1] + 10, 0));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(DisplayMode.SCI, CalculatorSettings.create(settings).getDecimalFormatType());
        View ok = dialog.findViewById(R.id.btn_close);
        // OK must have a height and its bottom must lie within its parent, so the button is fully
        // shown at phone size.
        assertTrue(ok.getHeight() > 0 && ok.getBottom() <= ((View) ok.getParent()).getHeight());
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theSciDigitsRowSaysWhatTheResultShows() {
        Intent intent = new Intent(Robolectric.buildActivity(MainScreen.class).get(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_PAGE, SettingsPagerAdapter.NUMBER_FORMAT);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The SCI precision row is titled for decimal places.
        assertEquals("Decimal places (SCI)", formatPage(settings, R.string.key_precision_science_mode).getTitle().toString());
        CalculatorSettings.create(settings).setDecimalFormatType(DisplayMode.SCI);
        CalculatorSettings.create(settings).setPrecision(DisplayMode.SCI, 3);
        // Runs AsyncTasks on the calling thread, so each key's result is ready once its click
        // returns.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Enters 2 ÷ 3 =, then presses the S⇔D key.
        for (int id : new int[]{R.id.btn_two, R.id.btn_divied, R.id.btn_three, R.id.btn_equals, R.id.btn_s_to_d}) {
            main.findViewById(id).performClick();
            // Idles up to 300 ms after each key so delayed display updates take place.
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        app.display.ComputeDisplayFragment display = (app.display.ComputeDisplayFragment) main.findFragment(app.display.ComputeDisplayFragment.TAG);
        String shown = expr.ExpressionConverter.toRawString(display.getOutput().getExpression());
        // In SCI with 3 decimal places, 2 ÷ 3 = 0.6666… shows as 6.667 × 10⁻¹, so the shown text
        // starts with "6.667×".
        assertTrue(shown, shown.startsWith("6.667×"));
    }
}
