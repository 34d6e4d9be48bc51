/*
 * Stores a rectangular grid of TermList cells, each an ordered list of tokens, and offers cell
 * access, row insertion and removal, resizing, copying and value-based equality. The grid is one
 * two-dimensional array whose column count is always read from row 0, so rows(), columns() and
 * every method that allocates rows depend on the first row having the matrix's width. Rows are
 * added through insertRow and removed through removeRow, and both build a new outer array and move
 * row references rather than cell contents. The copying methods differ in depth: some share the
 * array, some clone only the outer array, and copy() clones each row but still shares the TermList
 * objects.
 */
package app.matrix;

import app.bundle.JsonConvertible;
import app.term.Token;
import app.value.DigitTokens;
import app.value.NumberToken;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ExpressionMatrix implements JsonConvertible, Serializable, Cloneable {


    /**
     * Cells can be null only when the array comes from a caller (the array constructor,
     * assignCells, setCells); the sized constructors fill every cell.
     */
    private TermList[][] cells;

    private MappedByteBuffer buffer;

    private ObjectStreamException streamError() {return null;}

    private OutputStream openOutput() {return null;}

    protected FileInputStream openInput() {return null;}



    /**
     * Returns the stored list itself, so changes to it alter the matrix; set, by contrast, stores
     * a copy.
     */
    public TermList get(int row, int col) {
        return this.cells[row][col];
    }

    public void set(int row, int col, TermList entity) {
        // copy() duplicates the list but not its tokens, so the cell gets its own list whose
        // tokens are shared with entity.
        this.cells[row][col] = entity.copy();
    }

    public void setList(int row, int col, List<Token> terms) {
        // The new TermList copies the elements of terms, so later changes to terms do not reach
        // the cell.
        this.cells[row][col] = new TermList(terms);
    }

    /**
     * bRow may be 0 through rows(); the new row goes at that index and later rows shift down by
     * one. terms must hold at least columns() entries, since arraycopy reads that many, and any
     * extra entries are dropped. Example: on a 2×3 matrix, insertRow(1, r) gives rows [old0, r,
     * old1].
     */
    public void insertRow(int bRow, TermList[] terms) {
        // an empty matrix takes its column count from the inserted row
        TermList[][] newCells = new TermList[this.cells.length + 1][this.cells.length == 0 ? terms.length : this.columns()];
        // The inner arrays allocated for newCells are thrown away: these two copies and the
        // assignment below fill every row slot with an existing or new row reference.
        System.arraycopy(this.cells, 0, newCells, 0, bRow);
        System.arraycopy(this.cells, bRow, newCells, bRow + 1, this.cells.length - bRow);
        TermList[] newRow = new TermList[this.cells.length == 0 ? terms.length : this.columns()];
        // The row is copied into a fresh array, so the matrix does not keep the caller's terms
        // array, although it does keep its TermList objects.
        System.arraycopy(terms, 0, newRow, 0, this.cells.length == 0 ? terms.length : this.columns());
        newCells[bRow] = newRow;
        this.cells = newCells;
    }

    /**
     * Value object for a matrix's shape; two instances are equal when both counts match, and the
     * other fields play no part in equality.
     */
    public static class Dimensions {
        protected ExceptionInInitializerError error;

        private Cloneable marker;
        private final int rows;
        private final int columns;
        private BufferedReader reader;

        public Dimensions(int rows, int columns) {
            this.rows = rows;
            this.columns = columns;
        }

        protected UnsatisfiedLinkError linkError() {
            return null;
        }

        protected ShortBuffer shortBuffer() {
            return null;
        }

        protected ObjectOutputStream objectStream() {
            return null;
        }

        public Appendable appendable() {
            return null;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof Dimensions)) return false;
            Dimensions other = (Dimensions) object;
            if (rows != other.rows) return false;
            if (columns != other.columns) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: 2 rows and 3 columns hash to 2*31+3 = 65.
            return this.rows * 31 + this.columns;
        }
    }

    public Dimensions dimensions() {
        return new Dimensions(this.rows(), this.columns());
    }

    /**
     * Every cell gets its own empty TermList, so no two cells share a list.
     */
    public ExpressionMatrix(int rows, int columns) {
        this.cells = new TermList[rows][columns];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                this.cells[i][j] = new TermList();
            }
        }
    }

    /**
     * clone() on a two-dimensional array copies only the outer array; even with cloneData, the row
     * arrays and cells are still shared with the caller.
     */
    public ExpressionMatrix(TermList[][] cells, boolean cloneData) {
        this.cells = cloneData ? cells.clone() : cells;
    }

    /**
     * A null source leaves this matrix unchanged. Afterwards the two matrices have separate row
     * arrays but share the TermList objects.
     */
    public void copyFrom(ExpressionMatrix source) {
        if (source == null) return;
        this.cells = copyRows(source.cells);
    }

    /**
     * Clones each row array so rows can be rearranged or replaced independently; the TermList
     * elements themselves are not copied.
     */
    private static TermList[][] copyRows(TermList[][] source) {
        TermList[][] result = new TermList[source.length][];
        for (int i = 0; i < source.length; ++i) {
            result[i] = source[i].clone();
        }
        return result;
    }

    /**
     * Makes both matrices use the same array, so any change to a cell or row through one is seen
     * by the other.
     */
    public void shareFrom(ExpressionMatrix other) {
        if (other == null) return;
        this.cells = other.cells;
    }

    public void assignCells(TermList[][] cells) {
        this.cells = cells;
    }

    public TermList[][] copyCells() {
        return this.cells.clone();
    }

    public TermList[][] getCellsRaw() {
        return this.cells;
    }


    public int rowCount() {
        return this.cells.length;
    }

    public int rows() {
        return this.size()[0];
    }

    public int columns() {
        return this.size()[1];
    }

    /**
     * The column count comes from row 0 only, so a matrix with no rows reports 0 columns. Example:
     * 3 rows of 4 give {3, 4}.
     */
    public int[] size() {
        int colsSize = 0;
        if (this.rowCount() > 0) {
            colsSize = this.getRow(0).length;
        }
        return new int[]{this.rowCount(), colsSize};
    }

    public TermList[] getRow(int index) {
        return this.getCells()[index];
    }

    public TermList[][] getCells() {
        return this.cells;
    }

    public void setCells(TermList[][] data) {
        // Only the outer array is cloned; the caller's row arrays stay shared.
        this.cells = data.clone();
    }

    /**
     * Columns are fixed first and rows second, so rows appended later already have the new width.
     * Example: resize(3, 4) on a 2×2 matrix pads each row with two new empty cells, then appends
     * one row of four empty cells.
     */
    public void resize(int rows, int columns) {
        int oldRows = this.rows();
        // Each row is replaced by a new array of the target width: existing cells are kept up to
        // the smaller width, new positions get fresh empty lists, and surplus old cells are
        // dropped.
        if (this.columns() != columns) {
            for (int i = 0; i < oldRows; ++i) {
                TermList[] copy = this.cells[i];
                this.cells[i] = new TermList[columns];
                for (int j = 0; j < columns; ++j) {
                    if (j >= copy.length) {
                        TermList item = new TermList();
                        this.cells[i][j] = item;
                        continue;
                    }
                    this.cells[i][j] = copy[j];
                }
            }
        }
        // rows() still equals oldRows here, because the column pass changes only widths.
        if (rows > this.rows()) {
            int start = 1;
            // Appends rows - oldRows rows one at a time at the end; on a matrix that had no rows,
            // the first insertRow takes its width from newRow.
            for (; start <= rows - oldRows; ++start) {
                TermList[] newRow = new TermList[columns];
                for (int i = 0; i < newRow.length; ++i) {
                    newRow[i] = TermList.empty();
                }
                this.insertRow(this.rows(), newRow);
            }
        } else if (rows < oldRows) {
            // Removes from the last row so that the earlier rows keep their indices.
            while (this.rows() > rows) {
                removeRow(this.rows() - 1);
            }
        }
    }

    /**
     * Stores value itself without copying, unlike set.
     */
    public void put(int row, int col, TermList value) {
        this.cells[row][col] = value;
    }

    @Override
    public void writeJson(TermList term, JSONObject json) {

    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * super.clone() gives a field-by-field copy; replacing cells with copyRows gives the copy its
     * own row arrays, though the TermList cells are still shared with this matrix. Other fields,
     * such as buffer and label, are shared as they are.
     */
    public ExpressionMatrix copy() {
        try {
            ExpressionMatrix result = (ExpressionMatrix)super.clone();
            result.cells = copyRows(this.cells);
            return result;
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets every cell to a one-token list holding the result of DigitTokens.digitZero(), which is
     * called once per cell. Each existing list is cleared in place, so lists shared with other
     * matrices change too.
     */
    public void applyContext() {

        for (TermList[] term : this.cells) {
            for (TermList term2 : term) {
                term2.setSingle(DigitTokens.digitZero());
            }
        }
    }

    /**
     * Each cell gets its own shallow copy of term, so cells do not share a list but do share
     * term's tokens.
     */
    public void fill(TermList term) {
        for (int row = 0; row < this.rows(); ++row) {
            for (int col = 0; col < this.columns(); ++col) {
                this.cells[row][col] = term.copy();
            }
        }
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ExpressionMatrix)) return false;
        ExpressionMatrix other = (ExpressionMatrix) object;
        // deepEquals compares cells with TermList.equals element by element, so cells with equal
        // contents count as equal even when the lists are different objects; hashCode uses
        // deepHashCode on the same array to stay consistent with this.
        return Arrays.deepEquals(this.getCells(), other.getCells());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(this.getCells());
    }

    /**
     * The width comes from data[0], and each row reads exactly that many values, so a shorter row
     * throws ArrayIndexOutOfBoundsException and values past that width in a longer row are
     * ignored. An empty outer array gives a 0×0 matrix.
     */
    public ExpressionMatrix(double[][] data) {
        if (data.length == 0) {
            this.cells = new TermList[0][0];
            return;
        }
        this.cells = new TermList[data.length][data[0].length];
        for (int i = 0; i < data.length; ++i) {
            for (int j = 0; j < data[0].length; ++j) {
                this.cells[i][j] = new TermList(new NumberToken(data[i][j]));
            }
        }
    }

    /**
     * Follows the same shape rules as the double[][] constructor, with each int wrapped in a
     * NumberToken.
     */
    public ExpressionMatrix(int[][] data) {
        if (data.length == 0) {
            this.cells = new TermList[0][0];
            return;
        }
        this.cells = new TermList[data.length][data[0].length];
        for (int i = 0; i < data.length; ++i) {
            for (int j = 0; j < data[0].length; ++j) {
                this.cells[i][j] = new TermList(new NumberToken(data[i][j]));
            }
        }
    }

    /**
     * index must be a valid row, and rows after it move up by one. On an empty matrix the new
     * array size is -1, so the allocation throws NegativeArraySizeException.
     */
    public void removeRow(int index) {
        TermList[][] newCells = new TermList[this.cells.length - 1][this.columns()];
        System.arraycopy(this.cells, 0, newCells, 0, index);
        System.arraycopy(this.cells, index + 1, newCells, index, this.cells.length - index - 1);
        this.cells = newCells;
    }

    public UnsatisfiedLinkError label;


    @Override
    public String toString() {
        return "ArrayExpression{array=" + Arrays.deepToString(this.cells) + '}';
    }

    @Override
    public void readJson(JSONObject data) {
    }
}
