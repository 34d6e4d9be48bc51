/*
 * Shows a table of cells from which the user picks a matrix size by tapping. Each tap highlights
 * every cell from the top-left corner to the tapped one and updates a "rows x columns" label. The
 * select button passes the 1-based size to the listener and closes the dialog. onViewCreated fixes
 * the call order: the label view is found and the cells are collected and bound before a simulated
 * tap on the cell at index (2, 2) sets the default 3 x 3 selection. After that, selection is no
 * longer null.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.ui.base.DialogFragmentBase;
import com.soltavik.tool.calc.fx580.R;

import java.io.PrintStream;
import java.util.ArrayList;

public class MatrixGridDialog extends DialogFragmentBase implements View.OnClickListener {
    private static final String TAG = "MatrixSelectSizeDialog";
    /**
     * Cells in row-major order, one inner list per TableRow, filled by collectCells and searched
     * by findCell.
     */
    private final ArrayList<ArrayList<View>> gridCells = new ArrayList<>();
    private GridSelectListener listener;
    /**
     * Zero-based {row, column} of the last tapped cell; null only until the first selection is
     * made.
     */
    private Integer[] selection = null;
    private TextView sizeText;

    /**
     * The arguments bundle stays empty; the listener is stored only on this instance through
     * setListener.
     */
    public static MatrixGridDialog newInstance(GridSelectListener listener) {
        Bundle args = new Bundle();
        MatrixGridDialog fragment = new MatrixGridDialog();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    public PrintStream printStream;



    private void bindCells() {
        for (ArrayList<View> row : gridCells)
            for (View cell : row) {
                cell.setOnClickListener(this);
            }
    }

    protected ThreadLocal threadLocal;

    /**
     * Converts the zero-based selection to the 1-based size reported to the listener; the dialog
     * is dismissed whether or not a listener is set.
     */
    private void confirmSelection() {
        if (listener != null) {
            int row = selection[0] + 1;
            int column = selection[1] + 1;
            listener.onGridSelected(row, column);
        }
        dismiss();
    }

    /**
     * Shows the 1-based size; for example, selection {1, 3} shows "2 x 4".
     */
    private void updateSizeText() {
        int row = selection[0] + 1;
        int column = selection[1] + 1;
        sizeText.setText(row + " x " + column);
    }


    private void collectCells(View view) {
        // Cleared first so that collecting for a new view does not append a second set of rows.
        gridCells.clear();
        TableLayout gridLayout = (TableLayout) view.findViewById(R.id.table_layout);
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            // Only TableRow children count as rows, so other children of the table are skipped and
            // do not shift row indices.
            if (gridLayout.getChildAt(i) instanceof TableRow) {
                ArrayList<View> row = new ArrayList<>();
                TableRow layout = (TableRow) gridLayout.getChildAt(i);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    row.add(layout.getChildAt(j));
                }
                gridCells.add(row);
            }
        }
    }


    /**
     * select cell
     * @param cell - clicked cell, the last one of the selected cells
     */
    private void selectCell(final View cell) {
        final Integer[] cellPosition = findCell(cell);
        // Every cell is released first so that a selection smaller than the previous one leaves no
        // stale highlight.
        for (ArrayList<View> row : gridCells) {
            for (View v : row) {
                v.setPressed(false);
            }
        }
        if (cellPosition != null) {
            // Presses the rectangle from (0, 0) to the tapped cell: tapping (1, 3) presses 2 rows
            // of 4 cells, 8 in all. Each row above must hold at least as many cells as the tapped
            // column index plus one.
            for (int i = 0; i <= cellPosition[0]; i++) {
                for (int j = 0; j <= cellPosition[1]; j++) {
                    gridCells.get(i).get(j).setPressed(true);
                }
            }
        }

        // Presses the tapped cell again after 50 ms, because the view's own touch handling can
        // release the pressed state of the clicked view once the click has been dispatched.
        cell.postDelayed(new Runnable() {
            @Override
            public void run() {
                cell.setPressed(true);
            }
        }, 50);
        // cellPosition is not null here because onClick only passes cells bound in bindCells or
        // the cell at (2, 2), and updateSizeText reads it right away.
        selection = cellPosition;
        updateSizeText();
    }

    /**
     * @return (row, column)
     */
    private Integer[] findCell(View selected) {
        // Matches by reference, not by id, and returns the zero-based {row, column} of the first
        // match, or null if there is none.
        for (int i = 0; i < gridCells.size(); i++) {
            for (int j = 0; j < gridCells.get(i).size(); j++) {
                if (selected == gridCells.get(i).get(j)) {
                    return new Integer[]{i, j};
                }
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sizeText = (TextView) view.findViewById(R.id.txt_size);
        collectCells(view);
        bindCells();
        view.findViewById(R.id.btn_select).setOnClickListener(this);
        // Requires at least three rows with at least three cells each; the simulated tap selects 3
        // x 3 and fills the label.
        onClick(gridCells.get(2).get(2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_matrix_select_size;
    }

    public void setListener(GridSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The select button is tested first; any other clicked view is treated as a grid cell.
        if (id == R.id.btn_select) {
            confirmSelection();
            return;
        }
        selectCell(v);
    }

    public interface GridSelectListener {
        public void onGridSelected(int row, int column);
    }
}
