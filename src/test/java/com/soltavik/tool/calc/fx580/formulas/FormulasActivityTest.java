/*
 * Exercises FormulasActivity's formula catalogue. It covers the expandable drawer of groups, the
 * fragment in R.id.content that shows one group passed as a serialized Formula under "data", and
 * the toolbar SearchView with its recent-search suggestions. It also covers the favourites group
 * and the image on each formula card. Each test builds a fresh activity with start(), which idles
 * the main looper so work posted during creation, such as showing the first category, has run
 * before any assertion. The image test points the storage folder at a TemporaryFolder through a
 * system property and polls the card until Picasso has delivered an image or shown the error.
 */
package com.soltavik.tool.calc.fx580.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ExpandableListView;

import app.formula.model.Formula;
import app.formula.ui.FormulaCardHolder;
import app.formulas.FormulaListAdapter;

import com.google.firebase.storage.FileDownloadTask;
import com.soltavik.tool.calc.fx580.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the catalogue through FormulasActivity as the drawer item opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulasActivityTest {
    /**
     * A fresh folder for each test, holding the image file the card test writes.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Also used for the second screen in the favourites test, which checks what survives a new
     * activity.
     */
    private static FormulasActivity start() {
        FormulasActivity activity = Robolectric.buildActivity(FormulasActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Group 0 is the favourites, and group i from 1 on is category i-1, so group 9 holds
     * title_formula_category_8.
     */
    private static FormulaListAdapter drawer(FormulasActivity activity) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.navigation_list_view);
        return (FormulaListAdapter) list.getExpandableListAdapter();
    }

    /**
     * Reads back the group that the content fragment was given. This assumes a fragment sits in
     * R.id.content with its arguments set.
     */
    private static Formula shownGroup(FormulasActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        return (Formula) fragment.getArguments().getSerializable("data");
    }

    /**
     * The search field is the action view of the toolbar menu's action_search item, so the menu
     * must already be inflated.
     */
    private static SearchView searchView(FormulasActivity activity) {
        return (SearchView) activity.getToolbar().getMenu().findItem(R.id.action_search).getActionView();
    }

    @Test
    public void listsTheFavouritesAndTheTwentyCategoriesAndOpensTheFirst() {
        FormulasActivity activity = start();
        FormulaListAdapter adapter = drawer(activity);
        // One favourites group plus twenty categories gives 21.
        assertEquals(21, adapter.getGroupCount());
        assertEquals(R.string.favorite_forumlas, adapter.getGroupItem(0).getId());
        // With no choice made, the content shows category 0, not the favourites.
        assertEquals(R.string.title_formula_category_0, shownGroup(activity).getId());
    }

    @Test
    public void anEmptyQuerySuggestsTheLastSearches() {
        FormulasActivity activity = start();
        SearchView search = searchView(activity);
        // Submitting records Matrices as a recent search. Clearing the text without submitting
        // then makes the suggestions adapter list the recent searches.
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
        // Submitting runs the search, and idling lets the result fragment replace the content.
        searchView(activity).setQuery("Statistics", true);
        ShadowLooper.idleMainLooper();
        Formula result = shownGroup(activity);
        // The result is shown as a group with the search_result id, whose children include the
        // matching category at drawer group 9.
        assertEquals(R.string.search_result, result.getId());
        assertTrue(result.getChildren().contains(drawer(activity).getGroupItem(9)));
    }

    @Test
    public void aMarkedFormulaStaysInTheFavourites() {
        FormulasActivity activity = start();
        Formula statistics = drawer(activity).getGroupItem(9);
        // Calls the listener the card's check uses, marking the Statistics group as a favourite.
        activity.onFormulaChecked(statistics, true);
        assertTrue(drawer(activity).getGroupItem(0).getChildren().contains(statistics));

        // A second activity rebuilds the drawer from what was stored, so the mark outlives the
        // first screen. Exactly one child also means the favourites started empty in this test.
        Formula favourites = drawer(start()).getGroupItem(0);
        assertEquals(1, favourites.getChildren().size());
        assertEquals(R.string.title_formula_category_8, favourites.getChildren().get(0).getId());
    }

    /** The first formula card of the shown group, once its image has come or failed. */
    private static FormulaCardHolder firstCard(FormulasActivity activity) throws Exception {
        // Measuring and laying out at 480 by 4000 px makes the RecyclerView bind its visible
        // holders, which it lacks before a layout pass.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Children of other holder types are skipped, and the first FormulaCardHolder found is
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FormulaCardHolder) {
                FormulaCardHolder card = (FormulaCardHolder) holder;
                // Picasso decodes on its own threads and hands the image over after a short delay
                for (int j = 0; j < 100 && card.iconView.getDrawable() == null && card.errorView.getVisibility() != View.VISIBLE; j++) {
                    // Each round advances the looper 100 ms and sleeps 20 ms of real time for the
                    // decoding threads, for at most 100 rounds. The card is returned either way,
                    // so the caller's assertion decides the outcome.
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
                return card;
            }
        }
        // Reached only when the layout bound no card at all.
        throw new AssertionError("no formula card");
    }

    @Test
    public void theCardsShowTheirImagesFromTheStorageFolderAndTheErrorWithout() throws Exception {
        // The system starts the manifest's providers (Picasso's among them) with the app; Robolectric starts one when asked for it.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.soltavik.tool.calc.fx580.com.squareup.picasso");
        // Without the property, the first card shows the error, and its text names the property.
        // The assertion message prints that text on failure.
        FormulaCardHolder missing = firstCard(start());
        assertEquals(View.VISIBLE, missing.errorView.getVisibility());
        assertTrue(missing.errorView.getText().toString(), missing.errorView.getText().toString().contains(FileDownloadTask.DIR_PROPERTY));

        // Writes a blank 16 by 8 PNG named 1Slide01.png, the file the first card is expected to
        // load from the folder the property names.
        ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "png", new File(storage.getRoot(), "1Slide01.png"));
        // Set after the file exists and before start() builds the screen that reads it.
        System.setProperty(FileDownloadTask.DIR_PROPERTY, storage.getRoot().getPath());
        try {
            FormulaCardHolder card = firstCard(start());
            assertNotNull(card.iconView.getDrawable());
            assertEquals(View.GONE, card.errorView.getVisibility());
        } finally {
            // Cleared in finally so the folder setting cannot leak into later tests in the same
            // JVM.
            System.clearProperty(FileDownloadTask.DIR_PROPERTY);
        }
    }
}
