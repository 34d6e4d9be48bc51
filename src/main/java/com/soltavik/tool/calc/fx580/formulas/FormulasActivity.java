/*
 * Browses a formula catalog. Two catalogs are merged into a list of Formula groups, with a
 * favorites group inserted at index 0. The groups are shown in an ExpandableListView, inside a
 * drawer when the layout has one. The chosen group is shown as a FormulaListFragment in the
 * content container. The toolbar SearchView suggests matches as the user types, or recent queries
 * when the text is empty. Submitting a query records it in the history and shows a result group
 * built for that query. The id of the last group shown is kept in default SharedPreferences and
 * reopened on the next launch, unless the intent carries EXTRA_DOCUMENT_ID. onCreate must run
 * exportLatex before loadConfig and the lookups, because both need groups and formulaSearcher.
 */
package com.soltavik.tool.calc.fx580.formulas;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.ads.AdxAdsManager;
import app.formulas.FormulaListAdapter;
import app.formulas.FormulaListFragment;
import app.formulas.FormulaRecyclerAdapter;
import app.formula.catalog.FormulaCatalog;
import app.formula.catalog.FormulaCatalog2;
import app.formula.catalog.FormulaFavorites;
import app.formula.catalog.FormulaSearcher;
import app.formula.catalog.SearchHistory;
import app.formula.model.Formula;
import app.formula.model.FormulaFlattener;

import com.soltavik.common.util.Toaster;
import com.soltavik.tool.calc.fx580.BaseActivity;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.ThemedDrawerToggle;

import java.util.ArrayList;
import java.util.List;

public class FormulasActivity extends BaseActivity implements
        FormulaRecyclerAdapter.OnFormulaCheckedListener {
    /**
     * Carries the id of the formula to open. onCreate checks hasExtra first, so the -1 default is
     * only used when the extra exists but is not an int.
     */
    public static final String EXTRA_DOCUMENT_ID = "com.soltavik.tool.calc.fx580.formulas.ytivitcAsalumroF_jYcnPQHmcBIqKUKILZgHBKzYE_CnQm.EXTRA_DOCUMENT_ID";
    private static final String TAG = "ytivitcAsalumroF_jYcnPQHmcBIqKUKILZgHBKzYE_CnQm";
    /**
     * Preference key holding group.getId() of the last group passed to showFormulaGroup.
     */
    private static final String PREF_LAST_FORMULAS = "last_formulas";

    private FormulaSearcher formulaSearcher;
    private FormulaFavorites favoriteManager;

    /**
     * After exportLatex, index 0 holds the favorites group and index 1 the first catalog group.
     * onFormulaChecked and the fallback in onCreate rely on this order.
     */
    private ArrayList<Formula> groups;
    private DrawerLayout drawerLayout;
    private SearchView searchView;
    private SearchHistory searchHistory;

    private void exportLatex() {
        //create formula list
        groups = new FormulaCatalog().buildCategories();
        groups.addAll(new FormulaCatalog2().buildCatalog());

        FormulaFlattener.flattenAll(groups);

        //generate favorite formula
        favoriteManager = new FormulaFavorites(this);
        // Favorites are resolved against the merged, flattened catalog, so they refer to Formula
        // objects that are in groups.
        ArrayList<Formula> favoriteFormulas = favoriteManager.getFavorites(groups);
        Formula favorite = new Formula(R.string.favorite_forumlas);
        favorite.addChildren(favoriteFormulas);
        // The favorites group is inserted before FormulaSearcher is built, so the searcher's list
        // includes it.
        groups.add(0, favorite);
        formulaSearcher = new FormulaSearcher(this, groups);
        searchHistory = new SearchHistory(this, 5);
    }

    /**
     * The drawer is optional, so every drawer call is null-checked. syncState makes the toggle
     * icon match the drawer's current state.
     */
    private void loadConfig() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            ThemedDrawerToggle mDrawerToggle = new ThemedDrawerToggle(
                    this,
                    drawerLayout,
                    toolbar,
                    R.string.open_drawer,
                    R.string.close_drawer);
            drawerLayout.addDrawerListener(mDrawerToggle);
            mDrawerToggle.syncState();
        }

        ExpandableListView expandableList = (ExpandableListView) findViewById(R.id.navigation_list_view);
        final FormulaListAdapter adapter = new FormulaListAdapter(groups);
        expandableList.setAdapter(adapter);

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Formula child = adapter.getChildItem(groupPosition, childPosition);
                if (drawerLayout != null) drawerLayout.closeDrawers();
                showFormulaGroup(child);
                // Returning false lets ExpandableListView continue its default handling of the
                // child click.
                return false;
            }
        });
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding a group also shows that whole group in the content area, the same as
                // clicking one of its children.
                Formula group = adapter.getGroupItem(groupPosition);
                if (drawerLayout != null) drawerLayout.closeDrawers();
                showFormulaGroup(group);
            }
        });
    }

    /**
     * Returns true only when it called toolbar.collapseActionView(), that is, when searchView exists and its isIconified() is
     * false. Callers treat true as the back or exit press being used up.
     */
    private boolean collapseSearch() {
        if (searchView != null && !searchView.isIconified()) {
            toolbar.collapseActionView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves the group's id, swaps the content fragment, and sets the toolbar title from the
     * group's id, which getString uses as a string resource.
     */
    private void showFormulaGroup(Formula group) {
        // A null group, for example one not found by the adapter, changes nothing.
        if (group == null) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt(PREF_LAST_FORMULAS, group.getId())
                .apply();
        FormulaListFragment fragment = FormulaListFragment
                .newInstance(group);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word,
            // so "area of a circle" becomes "Area Of A Circle".
            String text = org.apache.commons.text.WordUtils.capitalize(getString(group.getId()));
            actionBar.setTitle(text);
        }
    }

    /**
     * Wraps the matches in an unnamed Formula titled with the search_result string. When nothing
     * matches, a single result_not_found child is added so the list shows a message rather than
     * being empty.
     */
    private void runSearch(String newText) {
        List<Formula> listResult = searchFormulas(newText);
        Formula solution = new Formula();
        solution.addStringId(R.string.search_result);
        solution.addChildren(listResult);
        if (listResult.isEmpty()) {
            solution.addChild(new Formula(R.string.result_not_found));
        }
        showFormulaGroup(solution);
    }

    private List<Formula> searchFormulas(String query) {
        // FormulaSearcher.search takes an array of terms; the whole query is passed as one term.
        return formulaSearcher.search(new String[]{query});
    }

    /**
     * Returns null until exportLatex has run in onCreate.
     */
    public FormulaFavorites createInputStream() {
        return favoriteManager;
    }

    /**
     * Updates the favorites group at index 0 and the stored favorites together, so the drawer list
     * and the persisted store stay in step.
     */
    @Override
    public void onFormulaChecked(Formula formula, boolean isFavorite) {
        if (isFavorite) {
            Toast.makeText(this, R.string.added_to_favorite, Toast.LENGTH_SHORT).show();
            groups.get(0).addChild(formula);
            favoriteManager.addFavorite(formula);
        } else {
            Toast.makeText(this, R.string.removed, Toast.LENGTH_SHORT).show();
            groups.get(0).removeChild(formula);
            favoriteManager.removeFavorite(formula);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search. Next, when a drawer is present and isDrawerOpen(START) is
        // false, it calls openDrawer(START) and stays. Only otherwise does the activity handle back
        // normally.
        if (collapseSearch()) {
            return;
        }
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For package names containing ".ti36", an AdxAdsManager replaces whatever adsManager
        // BaseActivity holds. This runs before the layout is built.
        if (getPackageName().contains(".ti36")) {
            adsManager = new AdxAdsManager(this);
        }
        setupTheme();
        setContentView(R.layout.activity_formulas);
        setupToolbar();
        setTitle(R.string.title_activity_math_formulas);
        //step 2: catalog formulas
        exportLatex();
        //step 3: set up ui for interaction
        loadConfig();
        Formula formula;
        if (getIntent().hasExtra(EXTRA_DOCUMENT_ID)) {
            // When the requested id is not found, onCreate returns without showing any group.
            formula = formulaSearcher
                    .findById(getIntent().getIntExtra(EXTRA_DOCUMENT_ID, -1));
            if (formula == null) return;
        } else {
            // The default 0 applies when nothing has been stored. If findById returns null for it,
            // the fallback below is used.
            int lastFavorite = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt(PREF_LAST_FORMULAS, 0);
            formula = formulaSearcher.findById(lastFavorite);
            if (formula == null) {
                // Index 1 is the first catalog group, because favorites took index 0. This
                // requires the catalogs to produce at least one group.
                formula = groups.get(1);
            }
        }
        //step 4: display the formulas
        showFormulaGroup(formula);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_formulas, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(
                searchItem.getIcon(),
                Toaster.resolveColorAttr(this, android.R.attr.textColorPrimary));
        MenuItem exitItem = menu.findItem(R.id.action_exit);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(
                exitItem.getIcon(),
                Toaster.resolveColorAttr(this, R.attr.colorAccent));
        searchView = (SearchView) searchItem.getActionView();
        final AutoCompleteTextView searchEditFrame = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // A threshold of 0 opens the suggestion list with no characters typed, which is how
        // history appears for an empty query.
        searchEditFrame.setThreshold(0);
        // The adapter starts with a null cursor. onQueryTextChange supplies a new MatrixCursor on
        // each change.
        final android.support.v4.widget.CursorAdapter adapter = new SimpleCursorAdapter(
                this,
                android.R.layout.simple_list_item_1,
                null,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                new int[]{android.R.id.text1},
                0);

        searchView.setSuggestionsAdapter(adapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // Reads the clicked row's text and calls setQuery with submit set to true, which
                // runs onQueryTextSubmit. Returning true stops the default suggestion handling.
                final Cursor cursor = (Cursor) searchView.getSuggestionsAdapter().getItem(position);
                final String suggestion = cursor.getString(cursor
                        .getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                searchView.setQuery(suggestion, true);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The query is recorded before the search runs, and the search view is then
                // collapsed. Returning false leaves the default submit handling in place.
                searchHistory.add(s);
                runSearch(s);
                collapseSearch();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // CursorAdapter requires a column named "_id"; the text column is the one mapped
                // to text1.
                String[] columns = {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1};
                String[] temp;
                MatrixCursor cursor = new MatrixCursor(columns);
                // For "sin" the rows are the display texts of the formulas found for "sin". For ""
                // the rows are the history entries.
                if (!newText.isEmpty()) {
                    List<Formula> match = searchFormulas(newText);
                    temp = new String[match.size()];
                    for (int i = 0; i < match.size(); i++) {
                        temp[i] = match.get(i).resolveText(FormulasActivity.this);
                    }
                } else {
                    List<String> history = searchHistory.getAll();
                    temp = history.toArray(new String[history.size()]);
                }
                for (int i = 0; i < temp.length; i++) {
                    String content = temp[i];
                    // Row ids are just positions 0..n-1. The click handler reads the text column,
                    // not the id.
                    cursor.addRow(new String[]{Integer.toString(i), content});
                }
                // changeCursor closes the previous cursor, so the cursors replaced on each
                // keystroke are released.
                adapter.changeCursor(cursor);
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The first exit press collapses an open search and consumes the event. Otherwise the
        // activity finishes, then the item still reaches super.
        if (item.getItemId() == R.id.action_exit) {
            if (collapseSearch()) {
                return true;
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }


}
