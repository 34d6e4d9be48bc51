/*
 * Handles picks from the matrix popup menu. Choosing a matrix inserts its token into the
 * expression, and the dimension items open a size dialog whose answer resizes that matrix. The
 * data items open the display editor on a matrix, and the function items insert transpose,
 * determinant, rank, identity or the dot-product operator. The fragment passed in acts as the
 * token sink and, through fixupBlocks and advanceCursor, gives access to the display and the
 * presenter callback. A dimension choice takes two steps: onMenuItemClick opens the dialog, and
 * onSizeSelected later receives a dimension button id and the chosen size.
 */
package app.ui.matrix;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.basic.ActivityBase;
import app.calc.basic.BaseCalcListener;
import app.calc.token.OperatorFactory;
import app.dialog.MatrixSizeDialog;
import app.linalg.matrix.FunctionFactory;
import app.linalg.matrix.MatrixFactory;
import app.math.function.BuiltinFunctions;
import app.menu.PopupMenuBase;
import app.term.Token;
import solve.SolveContract.BaseCallback;

import com.soltavik.tool.calc.fx580.R;

import java.nio.ByteBuffer;

class MatrixMenuListener extends PopupMenuBase implements PopupMenu.OnMenuItemClickListener, MatrixSizeDialog.MatrixSizeListener {
    /**
     * The same object given to the base constructor, so it must also implement BaseCalcListener or
     * the cast there throws.
     */
    private final ActivityBase fragment;
    private ByteBuffer buffer;

    /*package*/ MatrixMenuListener(ActivityBase fragment, View anchor) {
        super((BaseCalcListener) fragment, anchor);
        this.fragment = fragment;
    }

    private Boolean getSelectedFlag() {
        return null;
    }

    private void applyMenuItem(MenuItem item) {
        // The dialog is created with the menu item id; onSizeSelected switches on those same
        // dimension ids to pick the matrix to resize.
        MatrixSizeDialog sizeDialog = MatrixSizeDialog.newInstance(item.getItemId());
        sizeDialog.setListener(this);

        // The fragment supplies the presenter callback, which hosts the dialog.
        BaseCallback callback = fragment.advanceCursor();
        callback.showFragment(sizeDialog);
    }

    @Override
    public void onSizeSelected(int btnId, int rows, int columns) {
        // Sets the chosen rows and columns on the matching matrix, then makes the display editable
        // and points the keypad at that matrix so its entries can be typed straight away. An id
        // outside the four dimension ids changes nothing.
        switch (btnId) {
            case R.id.btn_dim_mat_a:
                MatrixFactory.createMatA().setElement(rows, columns);
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatA());
                break;
            case R.id.btn_dim_mat_b:
                MatrixFactory.createMatB().setElement(rows, columns);
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatB());
                break;
            case R.id.btn_dim_mat_c:
                MatrixFactory.createMatC().setElement(rows, columns);
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatC());
                break;
            case R.id.btn_dim_mat_d:
                MatrixFactory.createMatD().setElement(rows, columns);
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatD());
                break;
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each branch acts through the fragment; afterwards every item, handled here or not, is
        // passed to the base class, and its result is returned.
        switch (item.getItemId()) {
            case R.id.btn_mat_a:
                fragment.insertTokens(new Token[]{MatrixFactory.createMatA()});
                break;
            case R.id.btn_mat_b:
                fragment.insertTokens(new Token[]{MatrixFactory.createMatB()});
                break;
            case R.id.btn_mat_c:
                fragment.insertTokens(new Token[]{MatrixFactory.createMatC()});
                break;
            case R.id.btn_mat_d:
                fragment.insertTokens(new Token[]{MatrixFactory.createMatD()});
                break;
            case R.id.btn_mat_ans:
                fragment.insertTokens(new Token[]{MatrixFactory.createMatAns()});
                break;
            // All four dimension items share one path, since the item id travels with the dialog.
            case R.id.btn_dim_mat_a:
            case R.id.btn_dim_mat_b:
            case R.id.btn_dim_mat_c:
            case R.id.btn_dim_mat_d:
                applyMenuItem(item);
                break;
            // Data items skip the size dialog and open the editor directly on the matrix.
            case R.id.btn_data_mat_a:
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatA());
                break;
            case R.id.btn_data_mat_b:
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatB());
                break;
            case R.id.btn_data_mat_c:
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatC());
                break;
            case R.id.btn_data_mat_d:
                fragment.fixupBlocks().setEditable(true);
                fragment.fixupBlocks().setKeypadState(MatrixFactory.createMatD());
                break;
            case R.id.btn_fun_tran:
                fragment.insertFunction(FunctionFactory.createTranspose());
                break;
            case R.id.btn_fun_det:
                fragment.insertFunction(FunctionFactory.createDet());
                break;
            case R.id.btn_fun_rank:
                fragment.insertFunction(FunctionFactory.createMatrixRank());
                break;
            case R.id.btn_fun_identity:
                // The identity matrix is looked up by its built-in function name rather than
                // through a factory method.
                fragment.insertFunction(BuiltinFunctions.byName("IdentityMatrix"));
                break;
            case R.id.btn_dot_product:
                fragment.insertTokens(new Token[]{OperatorFactory.createDotProductOperator()});
                break;
        }
        return super.onMenuItemClick(item);
    }
}
