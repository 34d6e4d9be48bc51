/*
 * Shows a matrix as a table of tappable entry cells and keeps at most one cell selected for
 * editing and cursor movement. setMatrix rebuilds every child through showMatrix, which adds an
 * optional column-title row and then one entry row per matrix row through allocateViews and
 * addMatrixRow, each row followed by a thin spacer row. The views array, the viewPositions map and
 * the table's children are kept in step, so insertRow and removeColumn patch all three and then
 * rebuild the map. Taps, the move methods and both setSelected overloads end in selectEntry, which
 * updates selectedIndex, notifies the OnEntryClickListener and scrolls the chosen cell into view.
 */
package com.soltavik.calc.casio.view.matrix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import core.input.cursor.CursorNavigation;
import core.model.matrix.EntryToken;
import core.evaluation.result.EvaluationResult;
import core.display.DisplaySizes;
import core.variable.matrix.MatrixVariable;
import core.variable.matrix.MatrixFactory;
import core.view.matrix.MatrixEditorView;
import core.model.matrix.MatrixData;
import core.view.matrix.MatrixIndex;
import core.view.matrix.SpacerFactory;
import core.view.BidirectionalScrollView;
import core.view.entry.EntryView;

import com.soltavik.calc.casio.R;
import com.soltavik.calc.casio.view.calcbutton.CalcTextView;
import com.soltavik.calc.casio.view.display.OutputView;
import com.soltavik.common.utils.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Display matrix in 1 grid, allow user click to select each entry
 */
public class MatrixDisplayView extends TableLayout implements View.OnClickListener, CursorNavigation, MatrixEditorView {
    private static final String TAG = "MatrixDisplayView";

    /**
     * Provides the display text size
     */
    private DisplaySizes sizeHelper;
    /**
     * This layout scroll view
     * to scroll to view selected
     */
    private BidirectionalScrollView scrollView;

    /**
     * Matrix data for this display
     */
    private MatrixData matrixData;
    /**
     * entry to display this matrix
     */
    private OutputView[][] views;

    /**
     * Layout for title of column
     */
    private final TableLayout.LayoutParams titleParams = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * layout for entry
     */
    private final TableLayout.LayoutParams rowParams = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Map from view to view position (row, col)
     */
    private final HashMap<View, MatrixIndex> viewPositions = new HashMap<>();

    /**
     * Scale applied to the base text size for entries and titles, so a base of 40 gives 28.
     */
    private static final double TEXT_SCALE = 0.7;

    /**
     * Titles read by buildTitleRow, one title cell per item; setColumnTitles replaces this list by
     * reference.
     */
    private ArrayList<CharSequence> columnTitles = new ArrayList<>();
    /**
     * view include title of column, that view should scale with matrix data
     */
    private final ArrayList<CalcTextView> titleViews = new ArrayList<>();

    /**
     * If the table have column titles ?
     */
    private boolean hasColumnTitles = false;

    /**
     * Called from selectEntry each time a cell becomes selected; may be null, in which case
     * selection happens silently.
     */
    private OnEntryClickListener entryClickListener;

    public MatrixDisplayView(Context context) {
        super(context);
        init(context, null);
    }

    public MatrixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Init, setup, default value
     */
    private void init(Context context, AttributeSet attrs) {
        // sizeHelper must exist before setMatrix runs below, because allocateViews reads its text
        // size.
        sizeHelper = new DisplaySizes(context);

        int row = -1;
        int column = -1;
        if (attrs != null) {
            // Styleable indices 0 and 1 are read as the row and column values; -1 marks an
            // attribute that is not set.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MatrixDisplayView);
            row = a.getInt(0, -1);
            column = a.getInt(1, -1);
            a.recycle();
        }
        // The layout editor always gets a sample matrix, with the row value defaulting to 3 and
        // the column value to 1, and its first cell selected; at runtime a matrix is built only
        // when both values are positive.
        if (isInEditMode()) {
            MatrixData matrix = MatrixFactory.create(column > 0 ? column : 1, row > 0 ? row : 3);
            matrix.clear();
            setMatrix(MatrixFactory.wrap(matrix));
            setSelected(0, 0);
        } else if (row > 0 && column > 0) {
            MatrixData matrix = MatrixFactory.create(column, row);
            matrix.clear();
            setMatrix(MatrixFactory.wrap(matrix));
        }
    }

    /**
     * Change text size of all entry
     *
     * @param textSize - size, pixels
     */
    public void setEntryTextSize(int textSize) {
        // Entries and titles get the same scaled size, e.g. 40 becomes 28.0; titles are given an
        // explicit pixel unit.
        float calculatedTextSize = (float) (textSize * TEXT_SCALE);

        if (views != null) {
            OutputView[][] cells = views;
            for (OutputView[] viewRow : cells) {
                for (OutputView textView : viewRow) {
                    if (textView != null) {
                        textView.setTextSize(calculatedTextSize);
                    }
                }
            }
        }

        for (CalcTextView view : titleViews) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedTextSize);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v instanceof OutputView) {
            // Only cells registered in viewPositions react; any other view is ignored.
            MatrixIndex index = viewPositions.get(v);
            if (index != null) {
                selectEntry(index.row, index.column, true);
            }
        }
    }

    /**
     * select or deselect view
     * should deselect all other views
     */
    private void selectEntry(int row, int col, boolean click) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG, (Object) ("setSelected() called with: row = [" + row + "], column = [" + col + "]"));
        }

        // Without a table there is nothing to select or deselect, and selectedIndex is left
        // unchanged.
        if (views == null) {
            return;
        }

        // The bounds check keeps an index left over from a larger table from reaching past the end
        // of the array.
        if (selectedIndex != null) {
            if (selectedIndex.row < getRowSize() && selectedIndex.column < getColSize())
                views[selectedIndex.row][selectedIndex.column].setSelected(false);
        }
        // Any out-of-range pair, such as the (-1, -1) sent by setSelected(false), clears the
        // selection once the old cell has been unselected.
        if (row >= 0 && row < getRowSize() && col >= 0 && col < getColSize()) {
            selectedIndex = new MatrixIndex(row, col);
            OutputView viewSelected = views[row][col];
            // select current view
            viewSelected.setSelected(true);

            // entry token at this position
            EntryToken entry = matrixData.getEntry(row, col);


            // The listener fires on every successful selection, with click true only when the
            // selection came through onClick.
            if (entryClickListener != null) {
                entryClickListener.onEntryClick(viewSelected, entry, row, col, click);
            }
            scrollToView(viewSelected);
        } else {
            // deselect all entry
            selectedIndex = null;
        }
    }

    /**
     * build mapping data (index to view in table)
     */
    private void buildViewIndex() {
        // Recomputes each cell's position from its array slot; needed after an insert or removal,
        // because every later row changes index.
        viewPositions.clear();
        for (int i = 0; i < getRowSize(); i++) {
            for (int j = 0; j < getColSize(); j++) {
                viewPositions.put(views[i][j], new MatrixIndex(i, j));
            }
        }
    }

    @Override
    public EntryView getEntryView(int row, int column) {
        // No bounds check: row and column must lie inside the current table.
        if (views != null) {
            return views[row][column];
        }
        return null;
    }

    @Override
    public void moveToBottom() {
        if (!hasEntries())
            return;

        // With nothing selected this starts at the first cell; otherwise it jumps to the last row
        // of the same column.
        if (selectedIndex == null) {
            setSelected(0, 0);
        } else {
            setSelected(getRowSize() - 1, selectedIndex.column);
        }
    }

    @Override
    public void moveToTop() {
        if (!hasEntries()) {
            return;
        }
        if (selectedIndex == null) {
            this.setSelected(0, 0);
        } else {
            setSelected(0, selectedIndex.column);
        }
    }

    @Override
    public void moveRight() {
        if (!hasEntries()) {
            return;
        }
        // Steps through cells in reading order and wraps: in a 2x3 table (0,2) goes to (1,0) and
        // (1,2) goes back to (0,0).
        if (selectedIndex == null) {
            this.setSelected(0, 0);
        } else {
            int row = selectedIndex.row;
            int column = selectedIndex.column + 1;
            if (column >= getColSize()) {
                column = 0;
                row++;
                if (row >= getRowSize()) {
                    row = 0;
                }
            }
            this.setSelected(row, column);
        }
    }

    @Override
    public void moveLeft() {
        if (!hasEntries()) {
            return;
        }
        // With no selection this picks the last cell, and moving left from (0,0) wraps to the last
        // cell too, e.g. (1,2) in a 2x3 table.
        if (selectedIndex == null) {
            this.setSelected(getRowSize() - 1, getColSize() - 1);
        } else {
            int row = selectedIndex.row;
            int column = selectedIndex.column - 1;
            if (column < 0) {
                column = getColSize() - 1;
                row--;
                if (row < 0) {
                    row = getRowSize() - 1;
                }
            }
            this.setSelected(row, column);
        }
    }

    @Override
    public void moveUp() {
        if (!hasEntries()) {
            return;
        }

        if (selectedIndex == null) {
            setSelected(0, 0);
        } else {
            // Wraps within the column: moving up from row 0 goes to the last row.
            int row = selectedIndex.row - 1;
            int col = selectedIndex.column;
            if (row < 0) {
                row = getRowSize() - 1;
            }
            this.setSelected(row, col);
        }
    }

    @Override
    public void moveDown() {
        if (!hasEntries()) {
            return;
        }
        if (selectedIndex == null) {
            this.setSelected(0, 0);
        } else {
            // Wraps within the column: moving down from the last row goes back to row 0.
            int row = selectedIndex.row + 1;
            int col = selectedIndex.column;
            if (row >= getRowSize()) {
                row = 0;
            }
            this.setSelected(row, col);
        }
    }

    /**
     * show the list of token
     *
     * @param matrixToken - token
     */
    private void showMatrix(EntryToken[][] matrixToken) {
        if (DebugLog.enabled) {
            DebugLog.log(TAG, (Object) ("display() called with: matrixToken = [" + Arrays.deepToString(matrixToken) + "]"));
        }
        // The whole table is rebuilt, so any earlier selection and index map are discarded.
        this.removeAllViews();
        viewPositions.clear();
        selectedIndex = null;

        // The title row, when present, and the spacer row after it take child indices 0 and 1,
        // which is why data rows start at child 2 with titles.
        if (hasColumnTitles) {
            buildTitleRow();
        }
        // With no rows, views is left empty.
        if (matrixToken.length == 0) {
            // An empty array rather than null makes getRowSize return 0 and hasEntries false,
            // instead of the -1 that means no table was built.
            views = new OutputView[0][0];
            return;
        }
        // create content
        allocateViews(matrixToken);
        requestLayout();
        invalidate();
    }

    /**
     * add row of entry to matrix
     */
    private void addMatrixRow(int row, int rowIndex, OutputView[][] views,
                              EntryToken[][] matrixToken, int textSize) {
        // Each row starts with a spacer and gets another after every cell, so a row of n cells has
        // 2n+1 children.
        TableRow rowView = createRow();
        addSpacer(rowView, 1);

        for (int j = 0; j < matrixToken[row].length; j++) {
            // Inflated without a parent, so the layout params passed to addView below are the ones
            // that apply.
            OutputView view = (OutputView) LayoutInflater.from(getContext())
                    .inflate(R.layout.matrix_entry, null);
            view.setFocusable(true);
            view.setClickable(true);

            // display this entry
            view.display(matrixToken[row][j]);
            // listener for click
            view.setOnClickListener(this);

            view.setTextSize(textSize);

            rowView.addView(view, getChildTableRowLayoutParams());

            addSpacer(rowView, 1);

            // The caller must have sized views to hold this row; both the array slot and its map
            // entry are filled here.
            views[row][j] = view;
            viewPositions.put(view, new MatrixIndex(row, j));
        }
        // rowIndex is a child position, 2*row plus 2 when titles are shown, and the spacer row is
        // inserted right after it.
        this.addView(rowView, rowIndex, rowParams);
        addSpacerRow(rowIndex + 1, 1);
    }

    private TableRow createRow() {
        TableRow rowView = new TableRow(this.getContext());
        rowView.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT));
        return rowView;
    }

    private TableRow.LayoutParams getChildTableRowLayoutParams() {
        // Weight 1 on every cell makes the cells of a row share the row width equally.
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        return lp;
    }

    /**
     * Scroll to view selected
     */
    private void scrollToView(final View view) {
        if (scrollView != null) {
            Rect offset = new Rect();
            // With an empty rect this yields the view's top-left corner in this table's
            // coordinates, which are compared directly with the scroll view's scroll position.
            offsetDescendantRectToMyCoords(view, offset);

            // last row with a zero offset: scroll to the bottom after a delay
            final int row = viewPositions.get(view).row;
            final int rowSize = getRowSize();
            if (row == rowSize - 1 && offset.left == 0 && offset.top == 0) {
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN, 0);
                    }
                }, 300);
            } else {
                // The flag is true when the cell's top-left corner lies inside the visible area,
                // edges included; only when it is false does the view scroll, so selecting a
                // visible cell leaves the scroll position alone.
                boolean needScrollX = scrollView.getScrollY() <= offset.top
                        && scrollView.getScrollY() + scrollView.getHeight() >= offset.top
                        && scrollView.getScrollX() <= offset.left
                        && scrollView.getScrollX() + scrollView.getWidth() >= offset.left;
                if (!needScrollX) {
                    scrollView.smoothScrollTo(offset.left, offset.top);
                }
            }
        }
    }

    /**
     * Add 1 space to a row view
     */
    private void addSpacer(TableRow row, int paddingDP) {
        // Converts dp to whole pixels, e.g. 1 dp at density 2.0 gives 2 px; any fraction is
        // truncated.
        int paddingPX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                paddingDP, this.getResources().getDisplayMetrics());
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(paddingPX,
                TableRow.LayoutParams.MATCH_PARENT);
        row.addView(SpacerFactory.create(this.getContext(), 0),
                rowParams);
    }

    /**
     * add row contains title of columns
     */
    private void buildTitleRow() {
        int textSize = (int) (sizeHelper.getTextSize() * TEXT_SCALE);

        // Title cells are rebuilt only when there are titles, but a spacer row is always inserted
        // at index 1 below.
        if (hasColumnTitles && !columnTitles.isEmpty()) {
            titleViews.clear();
            TableRow rowView = createRow();

            addSpacer(rowView, 1);
            for (CharSequence title : columnTitles) {
                CalcTextView titleView = (CalcTextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.matrix_title, null);

                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                rowView.addView(titleView, getChildTableRowLayoutParams());
                addSpacer(rowView, 1);

                titleViews.add(titleView);
            }
            // Appended at the end, which is child 0 because showMatrix has just removed all
            // children.
            this.addView(rowView, titleParams);
        }
        addSpacerRow(1, 1);
    }

    /**
     * Add space row for table layout
     *
     * @param rowIndex - index to add
     * @param paddingDP - size of row (dp)
     */
    private void addSpacerRow(int rowIndex, int paddingDP) {
        int paddingPX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                paddingDP, this.getResources().getDisplayMetrics());

        TableLayout.LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, paddingPX);
        this.addView(SpacerFactory.create(this.getContext(), 1),
                rowIndex, rowParams);
    }

    /**
     * allocate child view for table layout
     * each data row is followed by a space row
     */
    private void allocateViews(EntryToken[][] matrixToken) {
        // The base size comes from sizeHelper, not from an earlier setEntryTextSize call, so a
        // rebuild returns cells to the default size.
        int textSize = (int) (sizeHelper.getTextSize() * TEXT_SCALE);

        // The width is taken from the first row, so each row is expected to hold that many tokens;
        // showMatrix has already handled the case of zero rows.
        views = new OutputView[matrixToken.length][matrixToken[0].length];

        for (int row = 0; row < matrixToken.length; row++) {
            // Row r goes to child 2r, or 2r+2 with titles; e.g. with titles row 1 lands at child 4
            // and its spacer row at child 5.
            addMatrixRow(row, row * 2 + (hasColumnTitles ? 2 : 0), views, matrixToken, textSize);
        }
    }

    /**
     * Get the row count of matrix
     */
    public int getRowSize() {
        // -1 means no table has been built yet, 0 means an empty matrix.
        return views == null ? -1 : views.length;
    }

    /**
     * Get the column count of matrix
     */
    private int getColSize() {
        // Requires views to be non-null; callers check that first.
        return views.length == 0 ? 0 : views[0].length;
    }

    /**
     * Store the matrix data
     */
    @Override
    public void setMatrix(MatrixData matrix) {
        this.matrixData = matrix;
        // The rebuild drops any previous selection.
        showMatrix(matrix.getTokens());
    }

    public void setMatrix(MatrixVariable matrix) {
        setMatrix(matrix.getMatrix());
    }

    /**
     * set selected entry at index
     *
     * @param row - the row
     * @param column - the column
     */
    @Override
    public void setSelected(int row, int column) {
        selectEntry(row, column, false);
    }

    public MatrixData getMatrixData() {
        return matrixData;
    }

    /**
     * set title for list of column
     *
     * @param titles - titles
     */
    public void setColumnTitles(ArrayList<CharSequence> titles) {
        // Takes effect only on the next setMatrix, since nothing is rebuilt here; the list is kept
        // by reference, not copied.
        this.hasColumnTitles = !titles.isEmpty();
        this.columnTitles = titles;
    }

    @Override
    public void onCursorAction() {
        //nothing
    }

    /**
     * Update the value of one entry
     *
     * @param row          - the row of value
     * @param col          - the column of value
     * @param result       - the evaluated result
     * @param fromCalc     - true to select the entry after updating
     */
    public void setValueAt(int row, int col, EvaluationResult result, boolean fromCalc) {
        if (DebugLog.enabled)
            DebugLog.log(TAG, (Object) ("setValueAt() called with: row = [" + row + "], column = [" + col
                    + "], result = [" + result + "], select = [" + fromCalc + "]"));
        // Both the stored value and the cell's text are updated, with no bounds check on row and
        // col.
        if (views != null && matrixData != null) {
            matrixData.setEntry(row, col, result.getValue());
            views[row][col].display(result.getDisplayValue());

            if (fromCalc) {
                //select to notify the entry click listener
                setSelected(row, col);
            }
            requestLayout();
            invalidate();
        }
    }

    /**
     * Remove the line of entries at the given index from the data and the table
     */
    public void removeColumn(int col) {
        // Drops line col from the data through removeRow and the matching row of the views array,
        // then removes that line's two table children.
        matrixData.removeRow(col);
        OutputView[][] newTable = new OutputView[views.length - 1][getColSize()];
        System.arraycopy(views, 0, newTable, 0, col);
        System.arraycopy(views, col + 1, newTable, col, views.length - col - 1);
        views = newTable;
        // The spacer row after the data row is removed first so the data row's index stays valid;
        // e.g. with titles and col 1 this removes child 5, then child 4.
        int i = 2 * col;
        removeViewAt(i + 1 + (hasColumnTitles ? 2 : 0));
        removeViewAt(i + (hasColumnTitles ? 2 : 0));
        // Every later row moved up one, so the map is rebuilt.
        buildViewIndex();
    }

    /**
     * insert row to existing matrix
     */
    public void insertRow(int row, EntryToken[] newRow) {
        // The data is updated first so that getTokens below already holds the new row at index
        // row.
        matrixData.insertRow(row, newRow);
        // When the table was empty the width comes from newRow, because getColSize would return 0.
        OutputView[][] newTable = new OutputView[views.length + 1][views.length == 0 ? newRow.length : getColSize()];
        System.arraycopy(views, 0, newTable, 0, row);
        // Rows from index row onward shift down one slot, leaving slot row empty for addMatrixRow
        // to fill.
        System.arraycopy(views, row, newTable, row + 1, views.length - row);
        views = newTable;

        int textSize = (int) (sizeHelper.getTextSize() * TEXT_SCALE);

        // Inserting at child 2*row, plus 2 with titles, pushes the existing children down and
        // keeps the 2r layout for every later row.
        addMatrixRow(row, row * 2 + (hasColumnTitles ? 2 : 0), views, matrixData.getTokens(), textSize);
        buildViewIndex();
        // The selected cell moved down with its row, e.g. (2,1) becomes (3,1) after an insert at
        // row 1, so the index follows it.
        if (selectedIndex != null && selectedIndex.row >= row) {
            selectedIndex = new MatrixIndex(selectedIndex.row + 1, selectedIndex.column);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (DebugLog.enabled)
            DebugLog.log(TAG, (Object) ("setSelected() called with: selected = [" + selected + "]"));
        if (selected) {
            if (selectedIndex != null) {
                return;
            } else if (getRowSize() > 0 && getColSize() > 0) {
                setSelected(0, 0);
                return;
            }
        }
        setSelected(-1, -1);
    }

    /**
     * Listener notified when an entry is selected
     */
    public static interface OnEntryClickListener {
        /**
         * fromClick is true only for taps; selections from code or cursor movement pass false.
         */
        void onEntryClick(EntryView targetEntry, EntryToken token,
                          int row, int col, boolean fromClick);
    }

    public void setOnEntryClickListener(OnEntryClickListener entryClickListener) {
        this.entryClickListener = entryClickListener;
    }

    public MatrixIndex getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(MatrixIndex selectedIndex) {
        // Only replaces the index; no cell's selected state changes and no listener is called.
        this.selectedIndex = selectedIndex;
    }

    /**
     * Return true if have any entry
     */
    private boolean hasEntries() {
        // A table with rows but zero columns also counts as empty, so the move methods do nothing
        // on it.
        return views != null && views.length > 0 && views[0].length > 0;
    }

    public void setScrollView(BidirectionalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * current selected index
     * if null ->> no item selected
     */
    private MatrixIndex selectedIndex = null;
}
