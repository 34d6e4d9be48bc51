package com.soltavik.tool.calc.fx580.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.calc.convert.store.UnitStore;
import app.converter.favorites.FavoritesStore;
import app.converter.ui.ConverterDisplayFragment;
import app.converter.ui.UnitConverterFragment;
import app.matrix.TermList;
import app.model.Category;
import app.model.Unit;
import app.tools.list.ConverterListFragment;
import app.widget.input.InputDisplayView;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.history.HistoryActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Drives the converter as MainScreen's drawer item opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterScreensTest {

    /** The program evaluates on AsyncTask's pool; run it in place so that idling delivers the result. */
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        UnitStore.reset();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static Category length() {
        return UnitStore.getInstance(RuntimeEnvironment.getApplication()).findCategory("length");
    }

    /** Lays the list out tall enough for all its rows. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    /** Clicks the list row that shows the given name. */
    private static void clickRow(RecyclerView list, String name) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.txt_name);
            if (text != null && name.contentEquals(text.getText())) {
                list.getChildAt(i).findViewById(R.id.drawerItem).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static UnitConverterActivity openFromList(String categoryCode) {
        ConverterCategoryActivity list = Robolectric.buildActivity(ConverterCategoryActivity.class).setup().get();
        idle();
        Category category = UnitStore.getInstance(list).findCategory(categoryCode);
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), list.getString(category.getSortOrder()));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(UnitConverterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(categoryCode, intent.getStringExtra("selectedCategoryCode"));
        UnitConverterActivity converter = Robolectric.buildActivity(UnitConverterActivity.class, intent).setup().get();
        idle();
        return converter;
    }

    private static UnitConverterFragment converterFragment(UnitConverterActivity activity) {
        return (UnitConverterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void choose(UnitConverterActivity activity, String source, String target) {
        ((Spinner) activity.findViewById(R.id.from_units_spinner)).setSelection(length().findUnit(source).getPosition());
        ((Spinner) activity.findViewById(R.id.to_units_spinner)).setSelection(length().findUnit(target).getPosition());
        idle();
    }

    private static void press(UnitConverterActivity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            idle();
        }
    }

    private static String shownResult(UnitConverterActivity activity) throws Exception {
        Fragment display = converterFragment(activity).getChildFragmentManager()
                .findFragmentByTag(ConverterDisplayFragment.TAG3);
        Field field = app.display.ComputeDisplayFragment.class.getDeclaredField("resultState");
        field.setAccessible(true);
        return ExpressionConverter.toRawString((TermList) field.get(display));
    }

    private static String shownInput(UnitConverterActivity activity) {
        ConverterDisplayFragment display = (ConverterDisplayFragment) converterFragment(activity).getChildFragmentManager()
                .findFragmentByTag(ConverterDisplayFragment.TAG3);
        return ExpressionConverter.toRawString(((InputDisplayView) display.getInput()).getExpression());
    }

    @Test
    public void theListOpensLengthAndFiveKilometresShowInMiles() throws Exception {
        UnitConverterActivity converter = openFromList("length");
        choose(converter, "kilometre", "mile");
        press(converter, R.id.btn_five, R.id.btn_equals);
        assertTrue(shownResult(converter), shownResult(converter).startsWith("3.10685596"));

        converter.findViewById(R.id.btn_swap_unit).performClick();
        idle();
        assertEquals("mile", converterFragment(converter).getSourceUnit().getCode());
        assertEquals("kilometre", converterFragment(converter).getTargetUnit().getCode());
    }

    @Test
    public void aSwapAfterEqualsShowsTheSwappedUnitsResult() throws Exception {
        UnitConverterActivity converter = openFromList("length");
        choose(converter, "kilometre", "mile");
        press(converter, R.id.btn_five, R.id.btn_equals, R.id.btn_swap_unit);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("8.04672", shownResult(converter));
    }

    @Test
    public void aFavouriteIsAddedFromTheMenuAndReopensTheConverter() {
        UnitConverterActivity converter = openFromList("length");
        choose(converter, "kilometre", "mile");
        converter.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_favorites));
        assertTrue(FavoritesStore.create(converter).isFavorite("length", "kilometre", "mile"));

        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) favorites.findViewById(R.id.recycler_view);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.favorites_single_line).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(favorites).getResultCode());
        Intent pick = shadowOf(favorites).getResultIntent();
        assertEquals("kilometre", pick.getStringExtra("selectedSourceUnitCode"));

        ConverterCategoryActivity host = Robolectric.buildActivity(ConverterCategoryActivity.class).setup().get();
        ConverterListFragment fragment = (ConverterListFragment) host.getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.onActivityResult(287, Activity.RESULT_OK, pick);
        Intent reopened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("length", reopened.getStringExtra("selectedCategoryCode"));
        assertEquals("mile", reopened.getStringExtra("EXTRA_TARGET_UNIT_CODE"));
    }

    @Test
    public void aSecondPressOfTheMenuItemRemovesTheFavourite() {
        UnitConverterActivity converter = openFromList("length");
        choose(converter, "kilometre", "mile");
        converter.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_favorites));
        converter.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_favorites));
        assertFalse(FavoritesStore.create(converter).isFavorite("length", "kilometre", "mile"));
    }

    @Test
    public void anInvalidInputShowsTheCodesError() throws Exception {
        UnitConverterActivity converter = openFromList("length");
        choose(converter, "kilometre", "mile");
        press(converter, R.id.btn_five, R.id.btn_add, R.id.btn_equals);
        String shown = shownResult(converter);
        assertNotNull(shown);
        assertTrue(shown, !shown.startsWith("3.10685596"));
    }

    @Test
    public void theHistoryRowReopensAConversionWithItsValueAndResult() throws Exception {
        UnitConverterActivity converter = openFromList("length");
        choose(converter, "kilometre", "mile");
        press(converter, R.id.btn_three, R.id.btn_seven, R.id.btn_equals);

        ConverterCategoryActivity list = Robolectric.buildActivity(ConverterCategoryActivity.class).setup().get();
        idle();
        clickRow((RecyclerView) list.findViewById(R.id.recycler_view), list.getString(R.string.ctg_history_title));
        Intent history = shadowOf(list).getNextStartedActivityForResult().intent;
        HistoryActivity picker = Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
        idle();
        RecyclerView entries = picker.findViewById(R.id.recycler_view);
        entries.measure(0, 0);
        entries.layout(0, 0, 480, 800);
        entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit).performClick();
        shadowOf(list).receiveResult(history, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent reopen = shadowOf(list).getNextStartedActivityForResult().intent;
        UnitConverterActivity reopened = Robolectric.buildActivity(UnitConverterActivity.class, reopen).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("37", shownInput(reopened));
        assertTrue(shownResult(reopened), shownResult(reopened).startsWith("22.990734"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTargetSymbolAndProStandWholeAt360dp() {
        UnitConverterActivity converter = openFromList("temperature");
        TextView symbol = converter.findViewById(R.id.txt_target_symbol);
        assertEquals("°F", symbol.getText().toString());
        assertTrue(symbol.getRight() - symbol.getPaddingRight() < ((View) symbol.getParent()).getWidth());
        TextView pro = converter.findViewById(R.id.btn_upgrade_small);
        assertTrue(pro.getWidth() + " < " + pro.getMinWidth(), pro.getWidth() >= pro.getMinWidth());
    }

    @Test
    public void theOrderChosenInTheSettingsShowsWhenTheListOpensAgain() {
        Robolectric.buildActivity(ConverterCategoryActivity.class).setup(); // the store loads in the logical order
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_categorySorting", "A").putString("pref_unitSorting", "A").commit();
        ConverterCategoryActivity list = Robolectric.buildActivity(ConverterCategoryActivity.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        layOut(rows);
        StringBuilder names = new StringBuilder();
        for (int i = 2; i < 4; i++) names.append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_name)).getText()).append(' ');
        assertEquals("Area Currency ", names.toString());
        assertEquals("Cable Fathom Foot", length().getUnits().get(0).getName() + " " + length().getUnits().get(1).getName()
                + " " + length().getUnits().get(2).getName());
    }

    @Test
    public void theOrderChosenFromTheConvertersSetShowsOnReturn() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("pref_categorySorting", "A").putString("pref_unitSorting", "A").commit();
        ConverterCategoryActivity list = Robolectric.buildActivity(ConverterCategoryActivity.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        clickRow(rows, "Length");
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityController<UnitConverterActivity> screen = Robolectric.buildActivity(UnitConverterActivity.class, open).setup();
        UnitConverterActivity converter = screen.get();
        idle();
        converter.findViewById(R.id.btn_setting).performClick();
        Intent settings = shadowOf(converter).getNextStartedActivityForResult().intent;
        screen.pause().stop();
        prefs.edit().putString("pref_categorySorting", "D").putString("pref_unitSorting", "D").commit();
        screen.restart();
        shadowOf(converter).receiveResult(settings, Activity.RESULT_CANCELED, null);
        screen.resume();
        idle();
        Spinner from = converter.findViewById(R.id.from_units_spinner);
        assertEquals("Metre", ((Unit) from.getAdapter().getItem(0)).getName());
        assertEquals(converterFragment(converter).getSourceUnit(), from.getSelectedItem());

        shadowOf(list).receiveResult(open, Activity.RESULT_CANCELED, null);
        layOut(rows);
        StringBuilder names = new StringBuilder();
        for (int i = 2; i < 5; i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.txt_name);
            names.append(name != null ? name.getText() : "[header]").append(' ');
        }
        assertEquals("[header] Length Area ", names.toString());
    }
}
