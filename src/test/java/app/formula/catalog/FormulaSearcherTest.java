/*
 * Builds the full formula catalogue from both catalogue classes, flattens it, and searches it with
 * FormulaSearcher. setUp rebuilds the groups and the searcher before each test, so no state is
 * shared between tests. Assertions compare against entries of groups by position, which ties them
 * to the category order.
 */
package app.formula.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.formula.model.Formula;
import app.formula.model.FormulaFlattener;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Builds the whole catalogue as FormulasActivity does and searches it. */
@RunWith(RobolectricTestRunner.class)
public class FormulaSearcherTest {
    private ArrayList<Formula> groups;
    private FormulaSearcher searcher;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        groups = new FormulaCatalog().buildCategories();
        // The second catalogue's categories are appended after the first's. Flattening runs before
        // the searcher is built, so the searcher receives the flattened tree.
        groups.addAll(new FormulaCatalog2().buildCatalog());
        FormulaFlattener.flattenAll(groups);
        searcher = new FormulaSearcher(context, groups);
    }

    @Test
    public void theCatalogueHasTwentyCategories() {
        assertEquals(20, groups.size());
        // Category ids are string resource ids, with category 0 first and category 19 last.
        assertEquals(R.string.title_formula_category_0, groups.get(0).getId());
        assertEquals(R.string.title_formula_category_19, groups.get(19).getId());
    }

    @Test
    public void findsACategoryByAWordOfItsTitle() {
        // The query is an array of words; a single word from a category's title finds that
        // category, here the one at index 8.
        List<Formula> found = searcher.search(new String[]{"Statistics"});
        assertTrue(found.contains(groups.get(8)));
    }

    @Test
    public void anEmptyOrUnknownQueryFindsNothing() {
        // An empty word finds nothing instead of everything.
        assertTrue(searcher.search(new String[]{""}).isEmpty());
        assertTrue(searcher.search(new String[]{"no such formula here"}).isEmpty());
    }

    @Test
    public void findsAGroupById() {
        assertSame(groups.get(7), searcher.findById(R.string.title_formula_category_7));
        // An id that no category has gives null, not an exception.
        assertNull(searcher.findById(-1));
    }
}
