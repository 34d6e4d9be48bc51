/*
 * Bundles the three Result lists of a computed table: the x column and the f(x) and g(x) columns.
 * The constructor keeps the lists it is given and each getter returns that same list, so a caller
 * that edits a returned list changes this result.
 */
package app.table.model;

import app.result.Result;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class TableResult implements Serializable, Cloneable {

    private final ArrayList<Result> fxValues;
    private final ArrayList<Result> gxValues;
    private final ArrayList<Result> xValues;
    public ByteBuffer buffer;

    /**
     * Parameters come in x, f(x), g(x) order, which differs from the fx, gx, x order of the fields
     * and of toString.
     */
    public TableResult(ArrayList<Result> xValues,
                       ArrayList<Result> fxValues,
                       ArrayList<Result> gxValues) {
        this.xValues = xValues;
        this.fxValues = fxValues;
        this.gxValues = gxValues;
    }

    public ArrayList<Result> getFx() {
        return fxValues;
    }

    public ArrayList<Result> getGx() {
        return gxValues;
    }


    public ArrayList<Result> getX() {
        return xValues;
    }

    public String describe() {
        return null;
    }

    public ArrayStoreException getArrayError() {
        return null;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fxValues +
                ", gx=" + gxValues +
                ", x=" + xValues +
                '}';
    }
}
