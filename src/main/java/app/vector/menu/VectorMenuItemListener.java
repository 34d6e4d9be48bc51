/*
 * Handles clicks in the vector popup menu and the size answer from the vector dimension dialog. A
 * dimension item opens VectorDimensionDialog tagged with the item id. The dialog's onSizeSelected
 * callback then stores the size in the chosen vector and opens that vector in the editor. Data
 * items open a vector for editing directly, and the remaining items insert vector, function,
 * operator or VectorAns tokens into the fragment's expression. Every click is finally passed to
 * PopupMenuBase.
 */
package app.vector.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.token.OperatorFactory;
import app.calc.token.VectorVariables;
import app.dialog.VectorDimensionDialog;
import app.math.function.BuiltinFunctions;
import app.menu.PopupMenuBase;

import com.soltavik.tool.calc.fx580.R;

import java.io.InvalidObjectException;

/**
 * Listener for vector menu
 */
class VectorMenuItemListener extends PopupMenuBase implements PopupMenu.OnMenuItemClickListener, VectorDimensionDialog.VectorSizeListener {
    public ArithmeticException ArithmeticEx;
    private final VectorMenuFragment fragment;

    VectorMenuItemListener(VectorMenuFragment fragment, View anchorView) {
        super(fragment, anchorView);
        this.fragment = fragment;
    }

    protected InvalidObjectException generate() {
        return null;
    }

    /**
     * Sets the dimension of vector A/B/C/D and opens it for editing
     */
    @Override
    public void onSizeSelected(int vecId, int size) {
        // vecId is matched against the dimension item ids that onMenuItemClick hands to the
        // dialog, and any other id does nothing.
        if(vecId == R.id.btn_dim_vec_a){

            // The size is written into element 1 of the vector before the object from
            // fragment.fixupBlocks() is made editable and given the vector.
            VectorVariables.createVectorA().setElement(1, size);
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorA());
        }else if(vecId == R.id.btn_dim_vec_b){
            VectorVariables.createVectorB().setElement(1, size);
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorB());
        }else if(vecId == R.id.btn_dim_vec_c){
            VectorVariables.createVectorC().setElement(1, size);
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorC());
        }else if(vecId == R.id.btn_dim_vec_d){
            VectorVariables.createVectorD().setElement(1, size);
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorD());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // This test stands apart from the else-if chain below, which matches none of the dimension
        // ids, so a dimension click only opens the dialog and then reaches the base handler.
        if(itemId == R.id.btn_dim_vec_a || itemId == R.id.btn_dim_vec_b || itemId == R.id.btn_dim_vec_c || itemId == R.id.btn_dim_vec_d){
            //choose the dimension
            VectorDimensionDialog dialog = VectorDimensionDialog.newInstance(item.getItemId());
            // The listener is set before the dialog is shown, so the size callback has its target
            // in place when the user picks a size.
            dialog.setListener(this);
            fragment.advanceCursor().showFragment(dialog);
        }
        //edit vector data
        if(itemId == R.id.btn_data_vec_a){
            // Data items open the vector in the editor without changing its size.
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorA());
        }else if(itemId == R.id.btn_data_vec_b){
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorB());
        }else if(itemId == R.id.btn_data_vec_c){
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorC());
        }else if(itemId == R.id.btn_data_vec_d){
            fragment.fixupBlocks().setEditable(true);
            fragment.fixupBlocks().setKeypadState(VectorVariables.createVectorD());
        }else if(itemId == R.id.btn_vec_a){
            // From here on, items insert a token into the fragment's expression instead of opening
            // the editor.
            fragment.insertTokens(VectorVariables.createVectorA());
        }else if(itemId == R.id.btn_vec_b){
            fragment.insertTokens(VectorVariables.createVectorB());
        }else if(itemId == R.id.btn_vec_c){
            fragment.insertTokens(VectorVariables.createVectorC());
        }else if(itemId == R.id.btn_vec_d){
            fragment.insertTokens(VectorVariables.createVectorD());
        }else if(itemId == R.id.btn_vector_angle){
            // Functions are looked up by name through BuiltinFunctions, so these strings must
            // match the names it knows.
            fragment.insertTokens(BuiltinFunctions.customFunction("VectorAngle"));
        }else if(itemId == R.id.btn_normalize){
            fragment.insertTokens(BuiltinFunctions.customFunction("Normalize"));
        }else if(itemId == R.id.btn_dot_product){
            fragment.insertTokens(OperatorFactory.createDotProductOperator());
        }else if(itemId == R.id.btn_vec_ans){
            fragment.insertTokens(VectorVariables.createVectorAns());
        }
        // Every click, matched here or not, also goes to PopupMenuBase, and its return value,
        // where true means handled under PopupMenu's listener contract, is what the popup
        // receives.
        return super.onMenuItemClick(item);
    }
}
