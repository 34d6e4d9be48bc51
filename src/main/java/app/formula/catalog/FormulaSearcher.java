/*
 * Searches a list of formula trees by text and by id. search normalizes the query once, then
 * collectMatches walks every tree depth-first and keeps each formula whose text contains the query
 * either in plain lowercase or after the same normalization. Normalized texts are memoized in a
 * map, so each distinct text is normalized once per searcher.
 */
package app.formula.catalog;

import android.content.Context;

import app.formula.model.Formula;
import com.soltavik.function.TwoArgFunction;

import java.io.DataOutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public  class FormulaSearcher  {

    private static final String TAG = "FormulaSearcher";
    private Context context;

    private ArrayList<Formula> formulas;

    public  FormulaSearcher(Context ctx, ArrayList<Formula> formulas) {
        this.context = ctx;
        this.formulas = formulas;
    }

    /**
     * Decomposes to NFD, strips combining marks, removes spaces and lowercases. Example: "Hàm Số"
     * splits à and ố into base letters plus marks and ends as "hamso".
     */
    private String normalize(String input) {
        String v = normalizedCache.get(input);
        if (v != null) {
            return v;
        }

        String nfdNormalizedString = Normalizer.normalize(input, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                .replace(" ", "")
                .toLowerCase();
        normalizedCache.put(input, nfdNormalizedString);
        return nfdNormalizedString;
    }

    /**
     * Children are searched whether or not their parent matched, so a parent and its child can
     * both be added, parent first.
     */
    private void collectMatches(ArrayList<Formula> cards, ArrayList<Formula> out, String query) {
        for (Formula card : cards) {
            String text = card.resolveText(context);
            if (text.toLowerCase().contains(query.toLowerCase())
                    || this.normalize(text).contains(query)) {
                out.add(card);
            }
            collectMatches(card.getChildren(), out, query);
        }
    }

    private HashMap<String, String> normalizedCache = new HashMap<>();

    public IndexOutOfBoundsException lastFault;

    private  TypeNotPresentException findError() {
        return null;
    }

    public  DataOutputStream openStream() {
        return null;
    }

    /**
     * Pre-order search over the roots in list order that returns the first formula whose first
     * string id equals id, or null. getId throws IndexOutOfBoundsException on a formula with no
     * string ids.
     */
    public Formula findById(int id) {
        TwoArgFunction<Formula, Integer, Formula> doSearch = new TwoArgFunction<Formula, Integer, Formula>() {
            @Override
            public Formula apply(Formula c, Integer id) {
                if (c.getId() == id) {
                    return c;
                }
                for (Formula child : c.getChildren()) {
                    Formula result = this.apply(child, id);
                    if (result != null)
                        return result;
                }
                return null;
            }
        };

        for (Formula root : formulas) {
            Formula result = doSearch.apply(root, id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }


    /**
     * Only params[0] is read; an empty query returns an empty list rather than every formula.
     */
    public List<Formula> search(String[] params) {
        String text = params[0];
        System.currentTimeMillis();
        ArrayList<Formula> found = new ArrayList<>();
        if (!text.isEmpty()) {
            collectMatches(formulas, found, normalize(text));
        }
        return found;
    }
}
