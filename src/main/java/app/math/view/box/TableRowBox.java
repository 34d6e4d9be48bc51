package app.math.view.box;

import android.widget.LinearLayout;

import app.math.context.Context2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One row of a {@link TableBox}: its cells sit on a shared baseline, each centred in its column,
 * whose widths the table sets.
 */
public class TableRowBox extends GroupBox {
    private int[] columnWidths = new int[0];
    private boolean inLine;

    public TableRowBox(Context2 context, Collection<? extends Node2> cells) {
        super(context, cells);
    }

    /**
     * The layout params of a cell.
     */
    public static class CellParams extends LinearLayout.LayoutParams {
        public CellParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Measures the cells and sets the row's height and baseline; the width comes with
     * {@link #setColumnWidths(int[])}.
     */
    @Override
    public void measure() {
        int ascent = 0, descent = 0;
        for (Node2 cell : visibleChildren()) {
            cell.measure();
            ascent = Math.max(ascent, cell.getBaseline());
            descent = Math.max(descent, cell.getMeasuredHeight() - cell.getBaseline());
        }
        measuredHeight = ascent + descent + getPaddingTop() + getPaddingBottom();
        baseline = getPaddingTop() + ascent;
        measuredWidth = getPaddingLeft() + getPaddingRight();
        for (int w : columnWidths) {
            measuredWidth += w;
        }
    }

    /** Places each cell right after the one before it rather than centred in its column. */
    public void setInLine(boolean inLine) {
        this.inLine = inLine;
    }

    void setColumnWidths(int[] widths) {
        columnWidths = widths;
        measuredWidth = getPaddingLeft() + getPaddingRight();
        for (int w : widths) {
            measuredWidth += w;
        }
    }

    @Override
    public void place(int left, int top) {
        super.place(left, top);
        ArrayList<Node2> cells = visibleChildren();
        int x = getPaddingLeft();
        for (int i = 0; i < cells.size(); i++) {
            Node2 cell = cells.get(i);
            int column = i < columnWidths.length && !inLine ? columnWidths[i] : cell.getMeasuredWidth();
            cell.place(x + (column - cell.getMeasuredWidth()) / 2, baseline - cell.getBaseline());
            x += column;
        }
    }
}
