/*
 * Filters a fixed list of documents by a text query matched against each description. search walks
 * the list in order and calls addIfMatches for every entry. addIfMatches compiles the query with
 * buildPattern and keeps the document if the literal text appears anywhere in its description,
 * ignoring case. Results keep the list's original order.
 */
package app.document;

import java.io.FilterWriter;
import java.io.StringReader;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentSearcher {
    protected FilterWriter writer;
    private RoundingMode rounding;
    private final List<Document2> documents;

    private StringReader reader;

    private Void marker;

    public DocumentSearcher(List<Document2> documents) {
        this.documents = documents;
    }

    /**
     * The pattern is rebuilt for every document, and a null description makes matcher throw.
     */
    private void addIfMatches(Document2 document, String queryString, List<Document2> results) {
        Pattern pattern = buildPattern(queryString);
        String toMatch = document.getDescription();
        Matcher matcher = pattern.matcher(toMatch);
        boolean found = matcher.find();
        if (found) {
            results.add(document);
        }
    }

    public List<Document2> search(String queryString) {
        List<Document2> results = new ArrayList<>();
        for (Document2 document : documents) {
            addIfMatches(document, queryString, results);
        }
        return results;
    }

    /**
     * Pattern.quote makes regex characters match literally, so "1+2" matches only that text, and
     * an empty query matches every description. CASE_INSENSITIVE alone folds ASCII letters only.
     */
    public Pattern buildPattern(String queryString) {
        StringBuilder builder = new StringBuilder(queryString);
        int flags = Pattern.CASE_INSENSITIVE;
        String queryPattern = builder.toString();
        return Pattern.compile(Pattern.quote(queryPattern), flags);
    }
}
