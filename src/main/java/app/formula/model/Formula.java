/*
 * A tree node of string resource ids, text lines and child formulas. resolveText joins the
 * resources behind the ids and caches the result, and the getters hand out the live lists, so
 * callers such as FormulaFlattener reshape trees in place. Equality and hashing cover every field,
 * including the cached text and the whole child subtree.
 */
package app.formula.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Formula implements Serializable {
    private String title = "";
    private ArrayList<Integer> stringIds;
    private ArrayList<String> lines;
    private ArrayList<Formula> children;
    /**
     * Null until resolveText runs; ids added after that are not reflected in the returned text.
     */
    private String cachedText = null;

    public Formula() {
        this.stringIds = new ArrayList<>();
        this.lines = new ArrayList<>();
        this.children = new ArrayList<>();
    }

    /**
     * Copies the three lists into new lists that share the same child objects; title stays empty
     * and the cached text null.
     */
    public Formula(Formula parentCard) {
        this.stringIds = new ArrayList<>(parentCard.stringIds);
        this.lines = new ArrayList<>(parentCard.lines);
        this.children = new ArrayList<>(parentCard.children);
    }

    public Formula(int id) {
        this();
        this.stringIds.add(id);
    }

    /**
     * Throws IndexOutOfBoundsException when no string id has been added.
     */
    public int getId() {
        return stringIds.get(0);
    }

    /**
     * @return text dựa vào id
     */
    public String resolveText(Context context) {
        // Example: ids whose strings are "A" and "B" give "A\nB"; with no ids the empty string is
        // cached.
        if (cachedText != null) {
            return cachedText;
        }
        StringBuilder resolveText = new StringBuilder();
        for (Integer integer : getStringIds()) {
            if (resolveText.length() != 0) {
                resolveText.append("\n");
            }
            resolveText.append(context.getString(integer));
        }
        cachedText = resolveText.toString();
        return cachedText;
    }

    public void addStringId(int id) {
        stringIds.add(id);
    }

    public void addChild(Formula formulaCard) {
        // contains uses equals, so a structurally equal child is skipped, not only the same
        // instance.
        if (children.contains(formulaCard)) {
            return;
        }
        children.add(formulaCard);
    }

    public void addLine(String line) {
        lines.add(line);
    }

    public void addLines(ArrayList<String> lines) {
        this.lines.addAll(lines);
    }

    public void addStringIds(List<Integer> stringIds) {
        this.stringIds.addAll(stringIds);
    }

    public ArrayList<Integer> getStringIds() {
        return stringIds;
    }

    public void addChildren(List<Formula> children) {
        for (Formula child : children) {
            addChild(child);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void removeChild(Formula card) {
        children.remove(card);
    }

    public ArrayList<String> getLines() {
        return lines;
    }

    /**
     * Returns the live list, so callers that clear or add to it change this formula.
     */
    public ArrayList<Formula> getChildren() {
        return children;
    }

    public boolean hasNoLines() {
        return lines.isEmpty();
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    protected UnsupportedClassVersionError getDefect() {
        return null;
    }

    public StackOverflowError getAnomaly() {
        return null;
    }

    public IncompatibleClassChangeError getProblem() {
        return null;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31; because cachedText and children count, the hash
        // changes after the first resolveText call or after any child change.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (getStringIds() != null ? getStringIds().hashCode() : 0);
        result = 31 * result + (getLines() != null ? getLines().hashCode() : 0);
        result = 31 * result + (getChildren() != null ? getChildren().hashCode() : 0);
        result = 31 * result + (cachedText != null ? cachedText.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Formula)) return false;

        Formula formulaCard = (Formula) o;

        // Each field is compared null-safely; the children check recurses through List.equals into
        // every descendant.
        if (title != null ? !title.equals(formulaCard.title) : formulaCard.title != null)
            return false;
        if (getStringIds() != null ? !getStringIds().equals(formulaCard.getStringIds()) : formulaCard.getStringIds() != null)
            return false;
        if (getLines() != null ? !getLines().equals(formulaCard.getLines()) : formulaCard.getLines() != null)
            return false;
        if (getChildren() != null ? !getChildren().equals(formulaCard.getChildren()) : formulaCard.getChildren() != null)
            return false;
        return cachedText != null ? cachedText.equals(formulaCard.cachedText) : formulaCard.cachedText == null;
    }

    @Override
    public String toString() {
        // Before resolveText runs, this gives the string "null".
        return "" + cachedText;
    }
}
