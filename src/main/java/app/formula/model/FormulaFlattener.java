/*
 * Reshapes formula lists in place: flattenAll merges single-leaf chains into their parents, and
 * insertAds adds AdvertisementFormula entries among a list's items.
 */
package app.formula.model;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Gộp các công thức chỉ có một công thức con và chèn thẻ quảng cáo vào danh sách
 */
public class FormulaFlattener {

    private OutputStream output;
    public File exportFile;

    /**
     * Example: P with no lines whose only child C is a leaf with ids [c] and lines [l] gains [c]
     * and [l] and loses C. If C has children, the check repeats at C and P keeps C.
     */
    private static void flattenSingle(Formula parent) {
        // flat children count = 1
        if (!parent.hasNoLines() || parent.getChildren().size() != 1) {
            flattenAll(parent.getChildren());
            return;
        }
        Formula child = parent.getChildren().get(0);
        if (child.isLeaf()) {
            parent.addStringIds(child.getStringIds());
            parent.addLines(child.getLines());
            parent.getChildren().clear();
        } else {
            flattenSingle(child);
        }
    }

    public static void flattenAll(ArrayList<Formula> cards) {
        for (Formula formulaCard : cards) {
            flattenSingle(formulaCard);
        }
    }

    public static void insertAds(ArrayList<Formula> children) {
        int lineSize = 0;
        int numberLine = 0;
        for (int i = 0; i < children.size(); i++) {
            Formula adapterCard = children.get(i);
            // an ad goes before every fifth formula that has lines
            if (!adapterCard.hasNoLines())
            {
                lineSize++;
                if (lineSize % 5 == 0) {
                    numberLine++;
                    // Example: line-bearing items at indexes 0 to 4 put an ad at 4 and push the
                    // fifth to 5; the extra i++ makes the loop resume after it.
                    children.add(i, new AdvertisementFormula());
                    i++;
                }
            }
        }
        // A list with fewer than five line-bearing items, empty included, gets one ad at the end.
        if (numberLine == 0) {
            AdvertisementFormula adCard = new AdvertisementFormula();
            children.add(adCard);
        }
    }
}
