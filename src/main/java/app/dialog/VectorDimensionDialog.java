/*
 * Lets the user pick the length of one of four vectors with a single spinner whose position p
 * stands for length p + 2. The id of the opening button, kept in the arguments, chooses the title
 * and the vector whose current length preselects the spinner. Apply sends that id and the chosen
 * length to the listener; both apply and cancel close the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.base.FullWidthDialogFragment;
import app.linalg.matrix.AbstractMatrix;
import app.calc.token.VectorVariables;
import com.soltavik.tool.calc.fx580.R;

import java.io.InvalidClassException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Dialog for select dimension of vector
 */
public class VectorDimensionDialog extends FullWidthDialogFragment implements View.OnClickListener {
    private static final String MATRIX_ID_KEY = "EXTRA_MATRIX_ID";
    private Spinner columnSpinner;
    private VectorSizeListener listener;

    protected InvalidClassException invalidClass;

    public static VectorDimensionDialog newInstance(int resId) {
        Bundle args = new Bundle();
        args.putInt(MATRIX_ID_KEY, resId);
        VectorDimensionDialog fragment = new VectorDimensionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the sizes of the vector for the button id, or null for any other id.
     */
    private int[] getDimensions(int id) {
        int[] dims = null;
        AbstractMatrix matrix = null;
        switch (id) {
            case R.id.btn_dim_vec_a:
                matrix = VectorVariables.createVectorA();
                break;
            case R.id.btn_dim_vec_b:
                matrix = VectorVariables.createVectorB();
                break;
            case R.id.btn_dim_vec_c:
                matrix = VectorVariables.createVectorC();
                break;
            case R.id.btn_dim_vec_d:
                matrix = VectorVariables.createVectorD();
                break;
        }
        // onViewCreated takes the second entry, the column count, as the vector length.
        if (matrix != null)
            dims = matrix.sizes();
        return dims;
    }

    /**
     * Null for an unknown id, which leaves the title empty.
     */
    private String getTitle(int id) {
        String title = null;
        switch (id) {
            case R.id.btn_dim_vec_a:
                title = "Vector A";
                break;
            case R.id.btn_dim_vec_b:
                title = "Vector B";
                break;
            case R.id.btn_dim_vec_c:
                title = "Vector C";
                break;
            case R.id.btn_dim_vec_d:
                title = "Vector D";
                break;
        }

        return title;
    }

    public StringWriter writer;

    public StringReader reader;

    private NullPointerException nullError;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txt_title)).setText(getTitle(getArguments().getInt(MATRIX_ID_KEY)));
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);
        int[] dims = getDimensions(getArguments().getInt(MATRIX_ID_KEY));

        // The position is the length minus 2: a length-3 vector selects position 1, and a missing
        // vector defaults to length 2 at position 0.
        int column = dims != null ? dims[1] : 2;
        columnSpinner.setSelection(column - 2);
    }

    public void setListener(VectorSizeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vector_size;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Apply notifies the listener and falls out of the if to dismiss. Cancel goes straight to
        // dismiss, and any other id returns with the dialog still open.
        if (i == R.id.btn_apply) {
            if (listener != null) {
                // Reads the position, not the item text, so position 1 reports length 3.
                int column = columnSpinner.getSelectedItemPosition() + 2;
                listener.onSizeSelected(getArguments().getInt(MATRIX_ID_KEY), column);
            }

        } else if (i != R.id.btn_cancel) {
            return;
        }
        dismiss();
    }

    public interface VectorSizeListener {
        void onSizeSelected(int resId, int length);
    }
}
