/*
 * Binds the vector and matrix keys. bindVectorButtons looks up each key by resource id, skips keys
 * the layout lacks, and fills the rest with items the activity builds: operator tokens, text
 * items, numbered items from createItem, grid items from createGridItem, and an engine callback
 * for the insert-matrix key. apply casts the sender to CalcActivity and forwards it with the view.
 * That activity argument is never read, because every item is built through the host given at
 * construction. The method returns false on a null view and after binding.
 */
package app.calc.keypad.modes;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.io.InvalidClassException;
import java.nio.ShortBuffer;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.calc.token.OperatorFactory;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonMode;

public class VectorMatrixKeypad extends ButtonBinder implements ActionCallback {
    protected Float floatValue;

    public VectorMatrixKeypad(CalcActivity host) {
        super(host);
    }

    private Cloneable getCloneable() {
        return null;
    }

    private ShortBuffer getShortBuffer() {
        return null;
    }

    private ClassCircularityError getCircularityError() {
        return null;
    }

    public Boolean bindVectorButtons(CalcActivity activity, View view){
        if(view == null)
            return false;

        MultiButtonView btn_dot_product = (MultiButtonView) view.findViewById(R.id.btn_dot_product);
        if (btn_dot_product != null) {
            // NORMAL holds the dot-product operator token and SHIFT holds the Projection text
            // item.
            btn_dot_product.addButtons(createItemFromValue(ButtonMode.NORMAL, OperatorFactory.createDotProductOperator()));
            btn_dot_product.addButtons(createTextItem(ButtonMode.SHIFT, "Projection"));

            attach(btn_dot_product);
        }


        MultiButtonView btn_fun_cross = (MultiButtonView) view.findViewById(R.id.btn_fun_cross);
        if (btn_fun_cross != null) {
            btn_fun_cross.addButtons(createTextItem(ButtonMode.NORMAL, "Cross"));
            btn_fun_cross.addButtons(createTextItem(ButtonMode.SHIFT, "Norm"));

            attach(btn_fun_cross);
        }


        MultiButtonView btn_vector_angle = (MultiButtonView) view.findViewById(R.id.btn_vector_angle);
        if (btn_vector_angle != null) {
            btn_vector_angle.addButtons(createTextItem(ButtonMode.NORMAL, "VectorAngle"));

            attach(btn_vector_angle);
        }


        MultiButtonView btn_euclid_distance = (MultiButtonView) view.findViewById(R.id.btn_euclid_distance);
        if (btn_euclid_distance != null) {
            btn_euclid_distance.addButtons(createTextItem(ButtonMode.NORMAL, "EuclideanDistance"));

            attach(btn_euclid_distance);
        }


        MultiButtonView btn_vector_12 = (MultiButtonView) view.findViewById(R.id.btn_vector_12);
        if (btn_vector_12 != null) {
            // The numbers pass through unchanged to host.createItem and host.createGridItem. Here
            // createItem gets 2, and the SHIFT grid reaches host.createGridItem as width 1, height
            // 1.
            btn_vector_12.addButtons(createItem(ButtonMode.NORMAL, 2));
            btn_vector_12.addButtons(createGridItem(ButtonMode.SHIFT, 1, 1));

            attach(btn_vector_12);
        }


        MultiButtonView btn_vector_13 = (MultiButtonView) view.findViewById(R.id.btn_vector_13);
        if (btn_vector_13 != null) {
            // Same shape as the previous key: createItem gets 3 and the SHIFT grid is width 3,
            // height 1.
            btn_vector_13.addButtons(createItem(ButtonMode.NORMAL, 3));
            btn_vector_13.addButtons(createGridItem(ButtonMode.SHIFT, 3, 1));

            attach(btn_vector_13);
        }


        MultiButtonView btn_matrix_31 = (MultiButtonView) view.findViewById(R.id.btn_matrix_31);
        if (btn_matrix_31 != null) {
            // Each matrix key pairs a NORMAL grid with a SHIFT grid whose width is one smaller and
            // whose height is the same. For example, btn_matrix_32 gets width 3, height 2 on
            // NORMAL and width 2, height 2 on SHIFT.
            btn_matrix_31.addButtons(createGridItem(ButtonMode.NORMAL, 3, 1));
            btn_matrix_31.addButtons(createGridItem(ButtonMode.SHIFT, 2, 1));

            attach(btn_matrix_31);
        }


        MultiButtonView btn_matrix_32 = (MultiButtonView) view.findViewById(R.id.btn_matrix_32);
        if (btn_matrix_32 != null) {
            btn_matrix_32.addButtons(createGridItem(ButtonMode.NORMAL, 3, 2));
            btn_matrix_32.addButtons(createGridItem(ButtonMode.SHIFT, 2, 2));

            attach(btn_matrix_32);
        }


        MultiButtonView btn_matrix_33 = (MultiButtonView) view.findViewById(R.id.btn_matrix_33);
        if (btn_matrix_33 != null) {
            btn_matrix_33.addButtons(createGridItem(ButtonMode.NORMAL, 3, 3));
            btn_matrix_33.addButtons(createGridItem(ButtonMode.SHIFT, 2, 3));

            attach(btn_matrix_33);
        }


        MultiButtonView btn_insert_matrix = (MultiButtonView) view.findViewById(R.id.btn_insert_matrix);
        if (btn_insert_matrix != null) {
            // The SHIFT grid of width 4, height 4 is added before the NORMAL action, which calls
            // the engine instead of using an activity-built item.
            btn_insert_matrix.addButtons(createGridItem(ButtonMode.SHIFT, 4, 4));
            btn_insert_matrix.addButtons(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    // The engine's Boolean result is passed on as the callback's result.
                    return getHost().onInsertMatrix();
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }
            }));

            attach(btn_insert_matrix);
        }


        MultiButtonView btn_fun_tr = (MultiButtonView) view.findViewById(R.id.btn_fun_tr);
        if (btn_fun_tr != null) {
            // The remaining keys hold only text items. Each has a NORMAL item, and most also have
            // a SHIFT item; Det and MatrixPower have NORMAL only.
            btn_fun_tr.addButtons(createTextItem(ButtonMode.NORMAL, "Tr"));
            btn_fun_tr.addButtons(createTextItem(ButtonMode.SHIFT, "Transpose"));

            attach(btn_fun_tr);
        }


        MultiButtonView btn_fun_det = (MultiButtonView) view.findViewById(R.id.btn_fun_det);
        if (btn_fun_det!=null){
            btn_fun_det.addButtons(createTextItem(ButtonMode.NORMAL, "Det"));

            attach(btn_fun_det);
        }

        MultiButtonView btn_matrix_power = (MultiButtonView) view.findViewById(R.id.btn_matrix_power);
        if (btn_matrix_power != null){
            btn_matrix_power.addButtons(createTextItem(ButtonMode.NORMAL, "MatrixPower"));

            attach(btn_matrix_power);
        }


        MultiButtonView btn_fun_matrix_inverse = (MultiButtonView) view.findViewById(R.id.btn_fun_matrix_inverse);
        if (btn_fun_matrix_inverse != null){
            btn_fun_matrix_inverse.addButtons(createTextItem(ButtonMode.NORMAL, "Inverse"));
            btn_fun_matrix_inverse.addButtons(createTextItem(ButtonMode.SHIFT, "MatrixRank"));

            attach(btn_fun_matrix_inverse);
        }


        MultiButtonView btn_eigenvalues = (MultiButtonView) view.findViewById(R.id.btn_eigenvalues);
        if (btn_eigenvalues !=  null) {
            btn_eigenvalues.addButtons(createTextItem(ButtonMode.NORMAL, "Eigenvalues"));
            btn_eigenvalues.addButtons(createTextItem(ButtonMode.SHIFT, "RowReduce"));

            attach(btn_eigenvalues);
        }


        MultiButtonView btn_eigenvectors = (MultiButtonView) view.findViewById(R.id.btn_eigenvectors);
        if(btn_eigenvectors != null){
            btn_eigenvectors.addButtons(createTextItem(ButtonMode.NORMAL, "Eigenvectors"));
            btn_eigenvectors.addButtons(createTextItem(ButtonMode.SHIFT, "DiagonalMatrix"));

            attach(btn_eigenvectors);
        }

        // false even after every key is bound.
        return false;
    }

    @Override
    public Object apply(Object sender, View view) {
        // sender must be a CalcActivity or null. Any other type throws ClassCastException before
        // any key is bound.
        return bindVectorButtons((CalcActivity) sender, view);
    }

    public InvalidClassException getClassError() {
        return null;
    }
}
