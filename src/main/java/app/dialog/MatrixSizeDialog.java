/*
 * Lets the user set the row and column counts of one of four matrices. The id of the button that
 * opened the dialog travels in the arguments and picks both the title and the matrix whose current
 * size preselects the two spinners. On apply, the spinner texts are parsed as integers and sent
 * with that same id to the listener, then the dialog closes; cancel only closes it. newInstance
 * stores only the id, so the caller must supply the listener through setListener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.base.FullWidthDialogFragment;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import com.soltavik.tool.calc.fx580.R;

import java.io.FileNotFoundException;

/**
 * Dialog select size of matrix
 */
public class MatrixSizeDialog extends FullWidthDialogFragment implements View.OnClickListener {
    /**
     * Arguments key for the id of the matrix button that opened the dialog.
     */
    private static final String MATRIX_ID_KEY = "EXTRA_MATRIX_ID";
    private Spinner rowSpinner;
    private Spinner columnSpinner;
    private MatrixSizeListener listener;

    protected Runtime runtime;
    public Cloneable cloneable;

    private java.lang.StringIndexOutOfBoundsException buildIndexError() {
        return null;
    }

    protected java.lang.NumberFormatException buildNumberError() {
        return null;
    }

    private FileNotFoundException buildFileError() {
        return null;
    }

    private ClassLoader classLoader;
    public StringBuilder buildBuilder() { return null; }
    public Math mathHelper;

    public interface MatrixSizeListener {
        void onSizeSelected(int resId, int row, int column);
    }

    public static MatrixSizeDialog newInstance(int resId) {
        Bundle args = new Bundle();
        args.putInt(MATRIX_ID_KEY, resId);
        MatrixSizeDialog fragment = new MatrixSizeDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * get dimension of matrix
     * @param id - id of the matrix button
     * @return dimension of matrix
     */
    private int[] getDimensions(int id) {
        // An unknown id leaves matrix null, so the result is null and onViewCreated falls back to
        // its default positions.
        int[] dims = null;
        AbstractMatrix matrix = null;
        switch (id) {
            case R.id.btn_dim_mat_a:
                matrix = MatrixFactory.createMatA();
                break;
            case R.id.btn_dim_mat_b:
                matrix = MatrixFactory.createMatB();
                break;
            case R.id.btn_dim_mat_c:
                matrix = MatrixFactory.createMatC();
                break;
            case R.id.btn_dim_mat_d:
                matrix = MatrixFactory.createMatD();
                break;
        }
        // onViewCreated reads the first entry of sizes() as rows and the second as columns.
        if (matrix != null)
            dims = matrix.sizes();
        return dims;
    }

    /**
     * Returns null for any id other than the four matrix buttons, which leaves the title text
     * empty.
     */
    private String getTitle(int id) {
        String title = null;
        switch (id) {
            case R.id.btn_dim_mat_a:
                title = "Matrix A";
                break;
            case R.id.btn_dim_mat_b:
                title = "Matrix B";
                break;
            case R.id.btn_dim_mat_c:
                title = "Matrix C";
                break;
            case R.id.btn_dim_mat_d:
                title = "Matrix D";
                break;
        }

        return title;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txt_title)).setText(getTitle(getArguments().getInt(MATRIX_ID_KEY)));
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rowSpinner = (Spinner) view.findViewById(R.id.spinner_row);
        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);
        int[] dims = getDimensions(getArguments().getInt(MATRIX_ID_KEY));

        // Maps a size to the spinner position one lower, which assumes the list starts at 1. A 3 x
        // 2 matrix selects positions 2 and 1; without a matrix, both spinners go to position 1.
        int row = dims != null ? dims[0] - 1 : 1;
        int column = dims != null ? dims[1] - 1 : 1;
        rowSpinner.setSelection(row);
        columnSpinner.setSelection(column);
    }

    public void setListener(MatrixSizeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_matrix_size;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_apply:
                if (listener != null) {
                    // The sizes come from the item text, not the position, so the items must be
                    // plain integer strings or parseInt throws NumberFormatException.
                    String row = rowSpinner.getSelectedItem().toString();
                    String column = columnSpinner.getSelectedItem().toString();
                    listener.onSizeSelected(getArguments().getInt(MATRIX_ID_KEY), Integer.parseInt(row), Integer.parseInt(column));
                }
            // The apply case has no break and falls through here, so applying also dismisses the
            // dialog.
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
