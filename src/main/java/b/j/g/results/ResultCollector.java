/*
 * Gathers the alternative renderings of one Result into a list for display. collectResults asks
 * the result for six forms in a fixed order, using the NumberFormatSettings given at construction.
 * addUnique drops forms that are null and forms equal to one already listed.
 */
package b.j.g.results;

import app.config.ComputeContext;
import app.result.Result;
import app.settings.NumberFormatSettings;

import java.io.SequenceInputStream;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class ResultCollector {
    private final HashMap<Class, Boolean> cache = new HashMap<>();
    private final NumberFormatSettings source;
    private SequenceInputStream stream;

    public ResultCollector(NumberFormatSettings source) {
        this.source = source;
    }

    // Adds the result unless it is null or an equal one is already in the list
    private void addUnique(Result result, ArrayList<Result> list) {
        if (result != null) {
            // A linear scan with equals, so the first form wins: if toDecimal equals
            // toStandardForm, only the standard form remains, at index 0.
            for (Result j : list) {
                if (j.equals(result)) {
                    return;
                }
            }
            list.add(result);
        }
    }

    private UnsupportedClassVersionError versionError() {
        return null;
    }

    private Class classValue() {
        return null;
    }

    private NoSuchMethodError methodError() {
        return null;
    }

    public ShortBuffer buffer() {
        return null;
    }

    /**
     * The call order fixes the list order, with standard form first and extended form last; a form
     * that comes back null is left out.
     */
    public ArrayList<Result> collectResults(Result result, ComputeContext context) {
        cache.clear();
        ArrayList<Result> results = new ArrayList<>();
        addUnique(result.toStandardForm(source, context), results);
        addUnique(result.toDecimal(source, context), results);
        addUnique(result.toFraction(source, context), results);
        addUnique(result.toMixedFraction(source, context), results);
        addUnique(result.toAlternativeForm(source, context), results);
        addUnique(result.toExtendedForm(source, context), results);
        return results;
    }
}
