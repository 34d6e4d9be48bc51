/*
 * Serializable, cloneable container for the table's entered inputs, kept in two hash maps keyed by
 * integer slot. The named accessors fix the slots in values: 0 is the expression, 1 the result, 2
 * the alternate result, 3 the primary and 4 the secondary. getExpressionAt reads any slot, and
 * putEntry fills the same key in both maps at once. Equality, the hash and the string form are all
 * built from both maps.
 */
package app.table.model;

import android.annotation.SuppressLint;

import app.matrix.TermList;

import java.io.PrintWriter;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;

public class TableInput implements Serializable, Cloneable {

    /**
     * Maps slot number to term list. Keys are ints, so a lookup by an int index autoboxes and
     * matches the Integer keys stored by the setters.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, TermList> values;
    /**
     * Only putEntry writes this map, always under the same key it uses for values. No getter reads
     * it, but it takes part in equals, hashCode and toString.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, TermList> alternates;
    public InternalError lastError;

    public TableInput() {
        values = new HashMap<>();
        alternates = new HashMap<>();
    }

    private PrintWriter openWriter() {
        return null;
    }

    /**
     * Returns null, not an empty list, when slot 0 was never set; getExpressionAt(0) is the
     * variant that never returns null.
     */
    public TermList getExpression() {
        return values.get(0);
    }

    /**
     * Never returns null. A missing key, or a key mapped to null, yields a fresh empty TermList
     * that is not stored, so edits to it are kept only if they are passed back through a setter.
     */
    public TermList getExpressionAt(int index) {
        TermList list = values.get(index);
        if (list == null)
            return new TermList();
        return list;
    }

    /**
     * Writes the same key in both maps. If list is null, that slot maps to null, and
     * getExpressionAt then still returns a new empty list for it.
     */
    public void putEntry(int key, TermList list, TermList result) {
        values.put(key, list);
        alternates.put(key, result);
    }


    public void setExpression(TermList expression) {
        values.put(0, expression);
    }

    /**
     * Shares slot 1 with getExpressionAt(1) and putEntry(1, ...), so writing through any of them
     * replaces what the others see.
     */
    public TermList getResult() {
        return values.get(1);
    }

    public void setResult(TermList result) {
        values.put(1, result);
    }

    public TermList getResultAlt() {
        return values.get(2);
    }

    public void setResultAlt(TermList result) {
        values.put(2, result);
    }

    public TermList getPrimary() {
        return values.get(3);
    }

    public void setPrimary(TermList res) {
        values.put(3, res);
    }

    public TermList getSecondary() {
        return values.get(4);
    }

    public void setSecondary(TermList res) {
        values.put(4, res);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInput)) return false;

        TableInput input = (TableInput) o;

        if (values != null ? !values.equals(input.values) : input.values != null) return false;
        return alternates != null ? alternates.equals(input.alternates) : input.alternates == null;

    }

    protected BigInteger getBigValue() {
        return null;
    }

    public InstantiationException getInstantiationError() {
        return null;
    }

    @Override
    public int hashCode() {
        // Mixes the two map hashes with multiplier 31. Inputs whose maps are equal, as equals
        // requires, therefore get equal hashes.
        int result = values.hashCode();
        result = 31 * result + alternates.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + values +
                ", result=" + alternates +
                '}';
    }
}
