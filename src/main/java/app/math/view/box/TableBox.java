/*
 * Measures and places a grid of rows and derives the width of each column from the cells.
 * measure() measures every row first and then takes the widest visible cell at each index across
 * rows. It hands those widths back to each TableRowBox, which then knows its own width. place()
 * stacks the rows from the top padding down.
 */
package app.math.view.box;

import app.math.context.Context2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A table of {@link TableRowBox} rows: rows are stacked top to bottom and each column is as wide
 * as its widest cell. The table's middle sits at the math axis of the surrounding text.
 */
public class TableBox extends GroupBox {

    public TableBox(Context2 context, Collection<? extends Node2> rows) {
        super(context, rows);
    }

    @Override
    public void measure() {
        ArrayList<Node2> rows = visibleChildren();
        // Counts the cells of the longest row; shorter rows leave the trailing columns to the
        // others.
        int columns = 0;
        for (Node2 row : rows) {
            row.measure();
            if (row instanceof GroupBox) {
                columns = Math.max(columns, ((GroupBox) row).visibleChildren().size());
            }
        }
        int[] widths = new int[columns];
        for (Node2 row : rows) {
            if (row instanceof GroupBox) {
                ArrayList<Node2> cells = ((GroupBox) row).visibleChildren();
                for (int i = 0; i < cells.size(); i++) {
                    // Cells are measured by the row's measure above, so their widths are ready
                    // here.
                    widths[i] = Math.max(widths[i], cells.get(i).getMeasuredWidth());
                }
            }
        }
        int width = 0, height = 0;
        for (Node2 row : rows) {
            // A TableRowBox has no width until it gets the column widths here; other rows keep
            // their own.
            if (row instanceof TableRowBox) {
                ((TableRowBox) row).setColumnWidths(widths);
            }
            width = Math.max(width, row.getMeasuredWidth());
            height += row.getMeasuredHeight();
        }
        measuredWidth = width + getPaddingLeft() + getPaddingRight();
        measuredHeight = height + getPaddingTop() + getPaddingBottom();
        int axis = context.getDimension(Context2.ContextKey.TEXT_SIZE, sizeLevel) * 3 / 10;
        // The table's middle sits on the math axis: height 60 and text size 40 give a baseline of
        // 30 + 12 = 42.
        baseline = measuredHeight / 2 + axis;
    }

    @Override
    public void place(int left, int top) {
        super.place(left, top);
        int y = getPaddingTop();
        for (Node2 row : visibleChildren()) {
            // Each row goes at the left padding, directly under the one before it.
            row.place(getPaddingLeft(), y);
            y += row.getMeasuredHeight();
        }
    }
}
