/*
 * Mutable, serializable (row, column) pair used to address a table cell. It can be built from ints
 * or from an android Point, and translate, negate and setPosition change it in place.
 */
package app.view.display;

import android.graphics.Point;

import java.io.IOException;
import java.io.Serializable;
import java.nio.LongBuffer;

/**
 * Index (x, y) for table
 */
public class SelectedIndex implements Serializable {
    public int row;
    public int column;
    
    private AssertionError unusedAssertion;
    private IOException unusedWriteError;
    protected IOException unusedIOError;

    /**
     * The first argument becomes row and the second becomes column.
     */
    public SelectedIndex(int x, int y) {
        this.row = x;
        this.column = y;
    }

    public SelectedIndex(Point point) {
        this.row = point.x;
        this.column = point.y;
    }

    /**
     * Both fields start at 0.
     */
    public SelectedIndex() {
    }

    public final void translate(int dx, int dy) {
        this.row += dx;
        this.column += dy;
    }

    /**
     * Flips both signs; Integer.MIN_VALUE stays unchanged because its negation overflows.
     */
    public final void negate() {
        this.row = -row;
        this.column = -column;
    }

    public void setPosition(int x, int y) {
        this.row = x;
        this.column = y;
    }

    public final boolean isAt(int x, int y) {
        return this.row == x && this.column == y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a plain SelectedIndex, even at
        // the same coordinates.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SelectedIndex other = (SelectedIndex) o;

        if (row != other.row) {
            return false;
        }
        return column == other.column;
    }

    @Override
    public int hashCode() {
        // For example, (2, 3) gives 31*2+3 = 65. Changing fields while the object sits in a hash
        // set or map key loses its bucket.
        return 31 * row + column;
    }

    @Override
    public String toString() {
        return "Point(" + row + ", " + column + ')';
    }

    private NegativeArraySizeException unusedNegativeError() {
        return null;
    }

    public LongBuffer unusedLongBuffer() {
        return null;
    }
}
