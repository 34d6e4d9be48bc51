package com.soltavik.tool.calc.fx580.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.widget.ExpandableListView;

import app.formula.model.Formula;
import app.formulas.FormulaListAdapter;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the catalogue through FormulasActivity as the drawer item opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulasActivityTest {

    private static FormulasActivity start() {
        FormulasActivity activity = Robolectric.buildActivity(FormulasActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static FormulaListAdapter drawer(FormulasActivity activity) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.navigation_list_view);
        return (FormulaListAdapter) list.getExpandableListAdapter();
    }

    private static Formula shownGroup(FormulasActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        return (Formula) fragment.getArguments().getSerializable("data");
    }

    private static SearchView searchView(FormulasActivity activity) {
        return (SearchView) activity.getToolbar().getMenu().findItem(R.id.action_search).getActionView();
    }

    @Test
    public void listsTheFavouritesAndTheTwentyCategoriesAndOpensTheFirst() {
        FormulasActivity activity = start();
        FormulaListAdapter adapter = drawer(activity);
        assertEquals(21, adapter.getGroupCount());
        assertEquals(R.string.favorite_forumlas, adapter.getGroupItem(0).getId());
        assertEquals(R.string.title_formula_category_0, shownGroup(activity).getId());
    }

    @Test
    public void anEmptyQuerySuggestsTheLastSearches() {
        FormulasActivity activity = start();
        SearchView search = searchView(activity);
        search.setQuery("Matrices", true);
        search.setQuery("", false);
        Cursor cursor = search.getSuggestionsAdapter().getCursor();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Matrices", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
    }

    @Test
    public void aWordOfATitleFindsItsCategory() {
        FormulasActivity activity = start();
        searchView(activity).setQuery("Statistics", true);
        ShadowLooper.idleMainLooper();
        Formula result = shownGroup(activity);
        assertEquals(R.string.search_result, result.getId());
        assertTrue(result.getChildren().contains(drawer(activity).getGroupItem(9)));
    }

    @Test
    public void aMarkedFormulaStaysInTheFavourites() {
        FormulasActivity activity = start();
        Formula statistics = drawer(activity).getGroupItem(9);
        activity.onFormulaChecked(statistics, true);
        assertTrue(drawer(activity).getGroupItem(0).getChildren().contains(statistics));

        Formula favourites = drawer(start()).getGroupItem(0);
        assertEquals(1, favourites.getChildren().size());
        assertEquals(R.string.title_formula_category_8, favourites.getChildren().get(0).getId());
    }
}
