package com.soltavik.tool.calc.fx580.view.matrix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.result.Result;
import app.ui.base.ToolbarView;
import app.ui.view.ScrollableView;
import app.view.display.DividerViewFactory;
import app.view.display.SelectedIndex;
import calc.editor.navigation.NavigableEditor;
import calc.layout.SizeCalculator;
import calc.widget.matrix.MatrixEditor;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.calcbutton.CalcTextView;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Displays the entries in all the matrix cells
 */
public class MatrixView extends TableLayout implements View.OnClickListener, NavigableEditor, MatrixEditor {
    /**
     * tag to print debug log
     */
    private static final String TAG = "class_xBdmpxXFazVBZBcSgnleTbbqdZcXTn";
    /**
     * Scale applied to the base text size for the cells and column titles
     */
    private static final double TEXT_SCALE = 0.7;

    /**
     * Layout parameters for the title row.
     */
    private final LayoutParams titleRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    /**
     * Layout parameters for the rows of matrix cells.
     */
    private final LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    /**
     * Used for looking up the cell position of a given view.
     */
    private final HashMap<View, SelectedIndex> cellIndexMap = new HashMap<>();
    /**
     * The title views to use for each of the columns
     */
    private final ArrayList<CalcTextView> titleViews = new ArrayList<>();
    /**
     * The title text to use for each of the output columns
     */
    private ArrayList<CharSequence> columnTitles = new ArrayList<>();
    /**
     * If we have output column titles to display then its set to true
     */
    private boolean hasColumnTitles = false;

    private ScrollableView scrollView;
    /**
     * Supplies the base text size.
     */
    private SizeCalculator sizeCalculator;

    private SelectableFormulaView[][] cells;



    private ExpressionMatrix matrixData;

    /**
     * The position of the cell which is currently directly selected (not possible to have multiple
     * cells selected at the same time)
     */
    private SelectedIndex selectedIndex = null;

    /**
     * Optional listener notified when a cell is selected.
     */
    private OnEntryClickListener entryClickListener;


    public MatrixView(Context context) {
        super(context);
        init(context, null);
    }

    public MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * (Re)builds the index position map for all the child views
     */
    private void rebuildIndexMap() {
        cellIndexMap.clear();


        for (int r = 0; r < getRowSize(); r++) {
            for (int c = 0; c < getColSize(); c++) {
                View view = cells[r][c];
                cellIndexMap.put(view, new SelectedIndex(r, c));
            }
        }

    }

    /**
     * Manually selects a cell
     *
     * @param r        row position
     * @param c        col position
     * @param byNotify if the selection is by the user (tap cell) or by function call
     */
    private void selectCell(int r, int c, boolean byNotify) {
        if (cells == null) {
            return;
        }

        if (selectedIndex != null && selectedIndex.row < getRowSize() && selectedIndex.column < getColSize()) {
            cells[selectedIndex.row][selectedIndex.column].setSelected(false);
        }

        if (r >= 0 && r < getRowSize() && c >= 0 && c < getColSize()) {
            selectedIndex = new SelectedIndex(r, c);
            SelectableFormulaView view = cells[r][c];
            view.setSelected(true);
            TermList entry = matrixData.get(r, c);
            if (entryClickListener != null) {
                entryClickListener.onEntryClick(view, entry, r, c, byNotify);
            }
            scrollToView(view);
        } else {
            selectedIndex = null;
        }
    }

    private void buildRow(int r, int viewRow, SelectableFormulaView[][] data, TermList[][] entries, int textSize) {
        TableRow row = createRow();

        /* Binds in the first left-most divider */
        addSpacer(row, 1);

        for (int c = 0; c < entries[r].length; c++) {
            SelectableFormulaView child = (SelectableFormulaView) LayoutInflater.from(getContext()).inflate(R.layout.matrix_entry, null);
            child.setFocusable(true);
            child.setClickable(true);
            child.showTerms(entries[r][c]);
            child.setOnClickListener(this);
            child.setTextSize(textSize);

            row.addView(child, getChildTableRowLayoutParams());

            /* Binds in the divider column to the right of the column column */
            addSpacer(row, 1);

            data[r][c] = child;
            cellIndexMap.put(child, new SelectedIndex(r, c));
        }

        addView(row, viewRow, rowParams);

        int dividerRow = viewRow + 1;
        addDivider(dividerRow, 1);
    }

    private void init(Context context, AttributeSet attrs) {
        sizeCalculator = new SizeCalculator(context);
        int columns = -1;
        int rows = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.class_xBdmpxXFazVBZBcSgnleTbbqdZcXTn);

            columns = a.getInt(0, -1);
            rows = a.getInt(1, -1);

            a.recycle();
        }

        if (isInEditMode()) {
            if (rows <= 0) rows = 1;
            if (columns <= 0) columns = 3;


            ExpressionMatrix matrix = new ExpressionMatrix(rows, columns);
            matrix.applyContext();

            setMatrix(MatrixFactory.wrap(matrix));
            setSelected(0, 0);
        } else {
            if (rows > 0 && columns > 0) {
                ExpressionMatrix matrix = new ExpressionMatrix(rows, columns);
                matrix.applyContext();

                setMatrix(MatrixFactory.wrap(matrix));
            }
        }
    }

    /**
     * Scrolls the specified view to within the visible portion of the screen
     *
     * @param view view to scroll on-screen
     */
    private void scrollToView(final View view) {
        if (scrollView == null) {
            return;
        }
        // the display's vertical scroll brings the cell's row in sight once it is laid out
        view.post(() -> view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true));

        Rect rect = new Rect();
        offsetDescendantRectToMyCoords(view, rect);

        boolean needsScroll;
        int row = cellIndexMap.get(view).row;


        /* A cell of the last row without a position yet: scroll down after a short delay */
        if (row == getRowSize() - 1 && (rect.left == 0 && rect.top == 0)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.tryScrollBy(130, 0);
                }
            }, 300);
            return;
        }

        /* If the cell is already within the visible portion of the screen no need to scroll */
        needsScroll = scrollView.getScrollY() > rect.top ||
                scrollView.getScrollY() + scrollView.getHeight() < rect.top ||
                scrollView.getScrollX() > rect.left ||
                scrollView.getScrollX() + scrollView.getWidth() < rect.left;

        if (needsScroll) {
            scrollView.smoothScrollTo(rect.left, rect.top);
        }
    }

    /**
     * Adds a spacer view to provide horizontal spacing to the specified row.
     *
     * @param row    row to add the view to
     * @param widthDp spacing length to add between columns
     */
    private void addSpacer(TableRow row, int widthDp) {
        int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                widthDp, getResources().getDisplayMetrics());
        TableRow.LayoutParams params = new TableRow.LayoutParams(widthPixels, LayoutParams.MATCH_PARENT);

        View view = DividerViewFactory.createDivider(getContext(), 0);
        row.addView(view, params);
    }

    /**
     * Builds the views needed to display the specified entries
     *
     * @param entries entries to build view for
     */
    private void setData(TermList[][] entries) {
        removeAllViews();
        cellIndexMap.clear();
        selectedIndex = null;
        if (hasColumnTitles) {
            buildTitleRow();
        }

        if (entries.length == 0) {
            cells = new SelectableFormulaView[0][0];
            return;
        }

        buildRows(entries);

        requestLayout();
        invalidate();
    }

    /**
     * Builds the row of title cells
     */
    private void buildTitleRow() {
        int textSize = (int) (sizeCalculator.getTextSize() * TEXT_SCALE);

        if (hasColumnTitles && !columnTitles.isEmpty()) {
            titleViews.clear();
            TableRow row = createRow();

            addSpacer(row, 1);

            for (CharSequence text : columnTitles) {
                CalcTextView view = (CalcTextView) LayoutInflater.from(getContext()).inflate(R.layout.matrix_title, null);
                view.setText(text);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


                row.addView(view, getChildTableRowLayoutParams());
                addSpacer(row, 1);

                titleViews.add(view);
            }

            addView(row, titleRowParams);
        }
        addDivider(1, 1);
    }

    /**
     * Adds a divider line to the layout
     *
     * @param heightDp height of divider line
     */
    private void addDivider(int position, int heightDp) {
        int heightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                heightDp, getResources().getDisplayMetrics());
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightPixels);

        View view = DividerViewFactory.createDivider(getContext(), 1);
        addView(view, position, params);
    }

    /**
     * Builds the rows of matrix cells from the specified entries
     *
     * @param entries entries to build views for
     */
    private void buildRows(TermList[][] entries) {
        int textSize = (int) (sizeCalculator.getTextSize() * TEXT_SCALE);

        cells = (SelectableFormulaView[][]) Array.newInstance(SelectableFormulaView.class, new int[]{entries.length, entries[0].length});

        for (int r = 0; r < entries.length; r++) {
            int viewRow;
            if (hasColumnTitles) {
                viewRow = 2 + r * 2;
            } else {
                viewRow = r * 2;
            }

            buildRow(r, viewRow, cells, entries, textSize);
        }
    }

    private TableRow createRow() {
        TableRow row = new TableRow(getContext());
        row.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return row;
    }

    /**
     * Returns if there is any data present in the cells.
     */
    private boolean hasData() {
        return cells != null && cells.length > 0 && cells[0].length > 0;
    }

    private TableRow.LayoutParams getChildTableRowLayoutParams() {
        TableRow.LayoutParams childParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        childParams.weight = 1;
        return childParams;

    }

    /**
     * @return Returns the total number of columns in the matrix.
     */
    private int getColSize() {
        if (cells.length == 0) {
            return 0;
        } else {
            return cells[0].length;
        }
    }

    @Override
    public ToolbarView getCell(int r, int c) {
        if (cells != null) {
            return cells[r][c];
        } else {
            return null;
        }
    }

    public void removeRow(int row) {
        matrixData.removeRow(row);
        SelectableFormulaView[][] newCells = (SelectableFormulaView[][]) Array.newInstance(SelectableFormulaView.class, new int[]{cells.length - 1, getColSize()});
        // Copy over the old elements
        System.arraycopy(cells, 0, newCells, 0, row);
        System.arraycopy(cells, row + 1, newCells, row, cells.length - row - 1);
        cells = newCells;

        int viewRow = row * 2;
        final int cellRow = viewRow + 1 + (hasColumnTitles ? 2 : 0);
        removeViewAt(cellRow);
        removeViewAt(viewRow + (hasColumnTitles ? 2 : 0));

        rebuildIndexMap();
    }

    public void insertRow(int r, TermList[] entries) {
        matrixData.insertRow(r, entries);
        SelectableFormulaView[][] newCells = (SelectableFormulaView[][]) Array.newInstance(SelectableFormulaView.class, new int[]{cells.length + 1, cells.length == 0 ? entries.length : getColSize()});
        // Copy over the old elements
        System.arraycopy(cells, 0, newCells, 0, r);
        System.arraycopy(cells, r, newCells, r + 1, cells.length - r);
        cells = newCells;

        int textSize = (int) (sizeCalculator.getTextSize() * TEXT_SCALE);
        int viewRow;
        if (hasColumnTitles) {
            viewRow = 2 + 2 * r;
        } else {
            viewRow = r * 2;
        }

        buildRow(r, viewRow, cells, matrixData.getCells(), textSize);

        rebuildIndexMap();
    }

    /**
     * Resize the text used for the cell and column titles.
     *
     * @param textSizeSp base text size
     */
    public void setTextSize(int textSizeSp) {
        float textSize = (float) (textSizeSp * TEXT_SCALE);

        if (cells != null) {
            for (SelectableFormulaView[] row : cells) {
                for (SelectableFormulaView view : row) {
                    if (view != null) {
                        view.setTextSize(textSize);
                    }
                }
            }

        }

        for (CalcTextView view : titleViews) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    @Override
    public void selectPrevious() {
        if (!hasData()) {
            return;
        }

        if (selectedIndex == null) {
            // If we didn't have anything selected start at the end and loop backwards
            setSelected(getRowSize() - 1, getColSize() - 1);
        } else {
            // Start searching from the current position
            int r = selectedIndex.row;
            int c = selectedIndex.column - 1;

            if (c < 0) {
                c = getColSize() - 1;
                r--;
                if (r < 0) {
                    r = getRowSize() - 1;
                }
            }

            setSelected(r, c);
        }
    }

    public ExpressionMatrix getMatrixData() {
        return matrixData;
    }

    public int getRowSize() {
        if (cells == null) {
            return -1;
        } else {
            return cells.length;
        }
    }

    public SelectedIndex getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void selectNext() {
        if (!hasData())
            return;

        if (selectedIndex == null) {
            // If we didn't have anything selected start at the beginning and loop forwards
            setSelected(0, 0);
        } else {
            // Start searching from the current position
            int r = selectedIndex.row;
            int c = selectedIndex.column + 1;

            if (c >= getColSize()) {
                c = 0;
                r++;
                if (r >= getRowSize()) {
                    r = 0;
                }
            }
            setSelected(r, c);
        }
    }

    @Override
    public void selectDown() {
        if (!hasData())
            return;

        if (selectedIndex == null) {
            // If we didn't have anything selected start at the beginning and loop forwards
            setSelected(0, 0);
        } else {
            // Start searching from the current position
            int r = selectedIndex.row;
            int c = selectedIndex.column;

            r++;
            if (r >= getRowSize()) {
                r = 0;
            }

            setSelected(r, c);
        }
    }

    @Override
    public void selectLast() {
        if (!hasData())
            return;
        if (selectedIndex == null) {
            // If we didn't have anything selected start at the beginning
            setSelected(0, 0);
        } else {
            // Start searching from the current position
            int r = getRowSize() - 1;
            int c = selectedIndex.column;

            setSelected(r, c);
        }
    }

    @Override
    public void selectUp() {
        if (!hasData())
            return;

        if (selectedIndex == null) {
            // If we didn't have anything selected start at the beginning
            setSelected(0, 0);
        } else {
            // Start searching from the current position
            int r = selectedIndex.row;
            int c = selectedIndex.column;

            r--;
            if (r < 0) {
                r = getRowSize() - 1;
            }

            setSelected(r, c);
        }
    }

    @Override
    public void selectFirst() {
        if (!hasData())
            return;

        if (selectedIndex == null) {
            // If we didn't have anything selected start at the beginning
            setSelected(0, 0);
        } else {
            // Start searching from the current position
            int r = 0;
            int c = selectedIndex.column;

            setSelected(r, c);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void onClick(View view) {
        if (view instanceof SelectableFormulaView) {
            SelectedIndex index = cellIndexMap.get(view);
            if (index != null) {
                selectCell(index.row, index.column, true);
            }
        }
    }

    /**
     * Sets the column titles for use with the output matrix.
     */
    public void setColumnTitles(ArrayList<CharSequence> newTexts) {
        hasColumnTitles = !newTexts.isEmpty();
        columnTitles = newTexts;
    }

    @Override
    public void setMatrix(ExpressionMatrix data) {
        this.matrixData = data;

        setData(matrixData.getCells());
    }

    public void setMatrix(AbstractMatrix matrix) {
        setMatrix(matrix.getMatrix());
    }

    /**
     * Sets a listener to use with the cell click events.
     * The listener is called when a cell is selected.
     */
    public void setOnEntryClickListener(OnEntryClickListener entryClickListener) {
        this.entryClickListener = entryClickListener;
    }

    /**
     * Sets a scrollview to use for scrolling to cells.
     */
    public void setScrollView(ScrollableView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void setSelected(int r, int c) {
        selectCell(r, c, false);
    }

    @Override
    public void setSelected(boolean bool) {
        if (bool && selectedIndex != null) {
            return;
        } else if (bool && (getRowSize() > 0 && getColSize() > 0)) {
            setSelected(0, 0);
        } else {
            setSelected(-1, -1);
        }
    }

    public void setSelectedIndex(SelectedIndex index) {
        selectedIndex = index;
    }

    public void setValueAt(int r, int c, Result matrixResult, boolean b) {
        if (cells != null && matrixData != null) {
            matrixData.put(r, c, matrixResult.getParts());
            cells[r][c].showTerms(matrixResult.getDefaultDisplay());
            if (b) {
                setSelected(r, c);
            }

            requestLayout();
            invalidate();
        }
    }

    public interface OnEntryClickListener {
        void onEntryClick(ToolbarView cell, TermList entry, int r, int c, boolean byNotify);
    }
}
