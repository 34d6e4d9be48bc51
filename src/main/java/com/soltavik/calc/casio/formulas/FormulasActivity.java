/*
 * Shows a browsable formula catalogue: a drawer with an expandable list, a content area hosting a
 * FormulaFragment for the chosen item, and a toolbar search with live suggestions. initData builds
 * the formula tree, puts a favourites group at index 0 and wraps the tree in a FormulaStore used
 * for id lookup and search. onCreate must run it before setupDrawerAndNavigation, because the list
 * adapter reads formulaItems. Every item is shown through displayFormula, which saves its title
 * resource id, swaps the fragment and sets the title. Favourite toggles arrive through
 * onFavoriteChanged and update both the in-memory group and the FavoriteStore.
 */
package com.soltavik.calc.casio.formulas;

import android.app.SearchManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.soltavik.calc.casio.BaseActivity;
import com.soltavik.calc.casio.R;
import com.soltavik.common.utils.DLog;
import com.soltavik.common.utils.ThemeUtils;

import core.app.Ti36Delegate;
import core.formulas.FormulaEvents;
import core.formulas.FormulaFragment;
import core.formulas.FormulaListAdapter;
import core.formulas.data.FavoriteStore;
import core.formulas.data.FormulaBuilder;
import core.formulas.data.FormulaStore;
import core.formulas.data.SearchHistory;
import core.formulas.model.FormulaItem;
import core.formulas.model.FormulaListUtils;

import java.util.ArrayList;
import java.util.List;

public class FormulasActivity extends BaseActivity implements FormulaEvents.FavoriteListener {
    /**
     * Carries an id that onCreate resolves with formulaStore.findById; if no item matches, nothing
     * is displayed.
     */
    public static final String EXTRA_DOCUMENT_ID = "com.soltavik.calc.casio.formulas.FormulasActivity.EXTRA_DOCUMENT_ID";
    private static final String TAG = "FormulasActivity";
    /**
     * Preference key holding the title resource id of the last displayed item, which onCreate
     * passes back to formulaStore.findById on the next launch.
     */
    private static final String PREF_LAST_FORMULAS = "last_formulas";

    private DrawerLayout drawerLayout;
    private FormulaStore formulaStore;
    private SearchHistory searchHistory;

    /**
     * After initData, index 0 is always the favourites group and index 1 is the first built group,
     * which onCreate uses as its fallback.
     */
    private ArrayList<FormulaItem> formulaItems;


    private SearchView searchView;
    private FavoriteStore favoriteStore;

    /**
     * The drawer may be absent from the layout, so every drawer call is null-checked, while the
     * list itself is always wired up.
     */
    private void setupDrawerAndNavigation() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            //set up hamburger button to open drawer
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
        }

        ExpandableListView listView = (ExpandableListView) findViewById(R.id.navigation_list_view);
        final FormulaListAdapter adapter = new FormulaListAdapter(formulaItems);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent,
                                        View v, int groupPosition, int childPosition, long id) {
                FormulaItem lastShowedFormula = adapter.getFormula(groupPosition, childPosition);
                if (drawerLayout != null) {
                    // Closing the drawer before showing the formula means a tap both dismisses
                    // navigation and opens the chosen content.
                    drawerLayout.closeDrawers();
                }
                displayFormula(lastShowedFormula);
                // Returning false leaves the click unconsumed, so the list still applies its
                // default handling.
                return false;
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding a group also displays the group item itself, not just one of its
                // children.
                FormulaItem item = adapter.getGroupFormula(groupPosition);
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers();
                }
                displayFormula(item);
            }
        });
    }


    /**
     * close searchView if it open
     *
     * @return true if searchView is open, false if it is close
     */
    private boolean closeSearchView() {
        // The SearchView is open when the call on isIconified() returns false; the toolbar call then
        // collapses it.
        if (searchView != null && !searchView.isIconified()) {
            // Collapsing the toolbar's expanded action view is what closes the SearchView.
            toolbar.collapseActionView(); //close
            return true;
        }
        return false;
    }

    /**
     * display a selected formula
     *
     * @param item - selected item
     */
    private void displayFormula(FormulaItem item) {
        // A null item is ignored, so callers can pass lookup results without checking them.
        if (item == null) return;
        // The title resource id is what gets saved, so after a search this is
        // R.string.search_result; on the next launch, if findById returns null for it, onCreate
        // falls back to formulaItems.get(1).
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(FormulasActivity.PREF_LAST_FORMULAS, item.getTitleRes()).apply();

        if (DLog.DEBUG) DLog.d(TAG, "displayFormulas() called with: item = [" + item + "]");

        // replace() drops the previous formula fragment, so only one is hosted in R.id.content at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, FormulaFragment.newInstance(item)).commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word,
            // so "area of circle" becomes "Area Of Circle".
            actionBar.setTitle(org.apache.commons.text.WordUtils.capitalize(getString(item.getTitleRes())));
        }
    }

    /**
     * Wraps the matches in a throwaway FormulaItem that is not in the store and shows it like any
     * other item.
     */
    private void displaySearchResult2(String query) {
        if (DLog.DEBUG) DLog.d(TAG, "displaySearchResult() called with: query = [" + query + "]");
        ArrayList<FormulaItem> results = searchFormulas(query);
        FormulaItem searchResult = new FormulaItem();
        searchResult.setTitleRes(R.string.search_result);
        searchResult.setChildren(results);
        // With no matches, a single child titled result_not_found is added, so the fragment shows
        // a message instead of an empty list.
        if (results.isEmpty()) {
            FormulaItem emptyItem = new FormulaItem(R.string.result_not_found);
            searchResult.addChild(emptyItem);
        }
        displayFormula(searchResult);
    }

    /**
     * Used both when a query is submitted and on every keystroke to build suggestions.
     */
    private ArrayList<FormulaItem> searchFormulas(String query) {
        ArrayList<FormulaItem> result = formulaStore.search(query);
        if (DLog.DEBUG) DLog.d(TAG, "result = " + result);
        return result;
    }

    private void initData() {
        FormulaBuilder formulaBuilder = new FormulaBuilder();
        formulaItems = formulaBuilder.build();
        // prepare runs before the favourites group is inserted, so it only sees the built groups.
        FormulaListUtils.prepare(formulaItems);
        favoriteStore = new FavoriteStore(this);
        // Saved favourites are resolved against the freshly built tree.
        ArrayList<FormulaItem> list = favoriteStore.loadFavorites(formulaItems);
        FormulaItem favoriteItem = new FormulaItem(R.string.favorite_forumlas);
        favoriteItem.setChildren(list);
        formulaItems.add(0, favoriteItem);
        // The store is built after the favourites group is added, so lookups and searches also
        // cover index 0.
        formulaStore = new FormulaStore(this, formulaItems);
        searchHistory = new SearchHistory(this, 5);
    }

    @Override
    public void onFavoriteChanged(FormulaItem item, boolean isFavorite) {
        if (isFavorite) {
            Toast.makeText(this, R.string.added_to_favorite, Toast.LENGTH_SHORT).show();
            formulaItems.get(0).addChild(item);
            favoriteStore.add(item);
        } else {
            Toast.makeText(this, R.string.removed, Toast.LENGTH_SHORT).show();
            formulaItems.get(0).removeChild(item);
            favoriteStore.remove(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (closeSearchView()) return;
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.openDrawer(8388611);//open
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme(R.style.ThemeBaseLight);
        // Only package names containing ".ti36" get the Ti36Delegate assigned to the inherited
        // variantDelegate field.
        if (getPackageName().contains(".ti36")) {
            variantDelegate = new Ti36Delegate(this);
        }

        setContentView(R.layout.activity_formulas);
        setupToolbar();
        setTitle(R.string.title_activity_math_formulas);
        initData();
        setupDrawerAndNavigation();

        FormulaItem lastShowedFormula;
        if (getIntent().hasExtra(EXTRA_DOCUMENT_ID)) {
            lastShowedFormula = formulaStore.findById(getIntent().getIntExtra(EXTRA_DOCUMENT_ID, -1));
            // An unknown id from the intent returns early, so no fragment is shown and the saved
            // preference is left unchanged.
            if (lastShowedFormula == null) return;
        } else {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            // The default of 0 is a value findById is not expected to match, which leads to the
            // index 1 fallback below.
            int lastId = pref.getInt(PREF_LAST_FORMULAS, 0);
            lastShowedFormula = formulaStore.findById(lastId);
            if (lastShowedFormula == null) {
                lastShowedFormula = formulaItems.get(1);
            }
        }
        displayFormula(lastShowedFormula);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_formulas, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        Drawable drawable = searchItem.getIcon();
        DrawableCompat.setTint(drawable, ThemeUtils.getThemeColor(this, android.R.attr.textColorPrimary));
        DrawableCompat.setTint(menu.findItem(R.id.action_exit).getIcon(),
                ThemeUtils.getThemeColor(this, R.attr.colorAccent));
        searchView = (SearchView) searchItem.getActionView();

        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) searchView
                .findViewById(R.id.search_src_text);
        // A threshold of 0 lets suggestions appear while the field is still empty, which is when
        // recent searches are shown.
        autoCompleteTextView.setThreshold(0);

        String[] from = {SearchManager.SUGGEST_COLUMN_TEXT_1};
        int[] to = {android.R.id.text1};
        // The adapter starts with no cursor; onQueryTextChange provides one.
        final CursorAdapter searchAdapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_1, null, from, to, 0);

        searchView.setSuggestionsAdapter(searchAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                //do when click to item in suggestion
                // Add clicked text to search box
                CursorAdapter ca = searchView.getSuggestionsAdapter();
                // Reads the suggest_text_1 column of the tapped row and submits it, so the tap
                // follows the same path as onQueryTextSubmit.
                Cursor cursor = (Cursor) ca.getItem(position);
                String txt = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
                searchView.setQuery(txt, true);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchHistory.add(query);
                displaySearchResult2(query);
                closeSearchView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                String[] columnNames = {"_id", "suggest_text_1"};
                MatrixCursor cursor = new MatrixCursor(columnNames);
                String[] temp;
                if (!query.isEmpty()) {
                    ArrayList<FormulaItem> searchResults = searchFormulas(query);
                    temp = new String[searchResults.size()];
                    for (int i = 0; i < searchResults.size(); i++) {
                        FormulaItem item = searchResults.get(i);
                        temp[i] = item.getTitle(FormulasActivity.this);
                    }
                } else {
                    //if query is empty, show recent
                    List<String> recentSearchs = searchHistory.getAll();
                    temp = recentSearchs.toArray(new String[recentSearchs.size()]);
                }

                for (int i = 0; i < temp.length; i++) {
                    String item = temp[i];
                    String[] tmp = {Integer.toString(i), item};
                    cursor.addRow(tmp);
                }
                // changeCursor also closes the previously set cursor.
                searchAdapter.changeCursor(cursor);
                return true;
            }

        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Exit finishes the activity, but the item is still passed on to the superclass.
        if (item.getItemId() == R.id.action_exit) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the instance created in initData; it is null until onCreate has run.
     */
    public FavoriteStore getFavoriteStore() {
        return favoriteStore;
    }
}
