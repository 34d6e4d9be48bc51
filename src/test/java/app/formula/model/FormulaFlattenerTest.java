/*
 * Checks FormulaFlattener on small hand-built lists. flattenAll folds a group whose only child is
 * a leaf into the group itself. insertAds adds AdvertisementFormula entries to a list of formulas;
 * a list shorter than five gets a single ad at the end.
 */
package app.formula.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soltavik.tool.calc.fx580.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class FormulaFlattenerTest {

    @Test
    public void mergesAGroupWithOneLeafIntoItself() {
        Formula group = new Formula(R.string.title_formula_category_0);
        Formula leaf = new Formula(R.string.title_formula_category_1);
        leaf.addLine("a.png");
        group.addChild(leaf);

        FormulaFlattener.flattenAll(new ArrayList<>(Arrays.asList(group)));

        // After merging, the group is a leaf, its string ids are its own followed by the child's,
        // and it takes over the child's image lines.
        assertTrue(group.isLeaf());
        assertEquals(Arrays.asList(R.string.title_formula_category_0, R.string.title_formula_category_1),
                group.getStringIds());
        assertEquals(Arrays.asList("a.png"), group.getLines());
    }

    @Test
    public void putsAnAdBeforeEveryFifthFormula() {
        ArrayList<Formula> children = new ArrayList<>();
        // Ten formulas, each named after its index, so their positions can be traced after the ads
        // are inserted.
        for (int i = 0; i < 10; i++) {
            Formula f = new Formula(R.string.title_formula_category_2);
            f.addLine(i + ".png");
            children.add(f);
        }

        FormulaFlattener.insertAds(children);

        // The ad at index 4 pushes formula 4 to index 5, and a second ad lands at index 10, making
        // ten formulas plus two ads.
        assertEquals(12, children.size());
        assertTrue(children.get(4) instanceof AdvertisementFormula);
        assertEquals("4.png", children.get(5).getLines().get(0));
        assertTrue(children.get(10) instanceof AdvertisementFormula);
    }

    @Test
    public void aListWithoutFiveFormulasGetsOneAdAtTheEnd() {
        ArrayList<Formula> children = new ArrayList<>();
        children.add(new Formula(R.string.title_formula_category_3));

        FormulaFlattener.insertAds(children);

        // A single formula gets one ad after it, making two entries.
        assertEquals(2, children.size());
        assertTrue(children.get(1) instanceof AdvertisementFormula);
    }
}
