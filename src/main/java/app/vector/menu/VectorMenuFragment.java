/*
 * Drives the vector calculator screen on top of MatrixFragment. It supplies the vector menu
 * resource, its item listener and the VECTOR mode, shows a placeholder label while the expression
 * is empty, and opens a themed popup of vector actions. After a matrix result, clearing seeds the
 * expression with the VectorAns token. Inserting a matrix result stores its matrix in VectorAns
 * instead of the expression.
 */
package app.vector.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.basic.ActivityBase;
import app.calc.token.VectorVariables;
import app.linalg.matrix.AbstractMatrix;
import app.matrix.TermList;
import app.menu.PopupMenuBase;
import app.mode.CalcMode;
import app.mode.Mode;
import app.result.ExpressionResult;
import app.result.MatrixResult;
import app.result.Result;
import app.result.StatLabel;
import app.term.StringToken;
import app.ui.matrix.MatrixFragment;

import com.soltavik.tool.calc.fx580.R;

import java.io.SequenceInputStream;

public class VectorMenuFragment extends MatrixFragment implements ActivityBase {
    public IllegalStateException fail;
    public LinkageError linkageError;
    private Long lastId;

    private NoSuchFieldError load() {
        return null;
    }

    public SequenceInputStream currentTrace() {
        return null;
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_vector, menu);
    }

    @Override
    protected PopupMenuBase createMenuListener(View anchor) {
        // A new listener is made for each request, bound to this fragment and to the given anchor
        // view.
        return new VectorMenuItemListener(this, anchor);
    }

    @Override
    public Mode getMode() {
        return CalcMode.VECTOR;
    }

    @Override
    public boolean onClearShift() {
        //CLEAR
        clearAll();
        return false;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Runs after super.refresh, so the placeholder replaces whatever the base displayed, but
        // only outside the editor.
        if (!getDisplay().isInEditor() && getExpression().isEmpty()) {
            StatLabel empty = new StatLabel(new TermList(new StringToken("Vector")));
            //show a placeholder while the input is empty
            getDisplay().displayResult(empty);
        }
    }

    @Override
    protected void clearAll() {
        if (getDisplay().isInEditor()) {
            return;
        }
        // After a matrix result the expression becomes the single VectorAns token, with the cursor
        // at index 1, just past that token, so input continues from the previous answer; other
        // results get the base clear.
        if (lastResult instanceof MatrixResult) {
            expression.clear();
            expression.add(VectorVariables.createVectorAns());
            display.setCursorIndex(1);
            display.setCursorIndex(1);
        } else {
            super.clearAll();
        }
    }

    @Override
    public void insertFromResult(Result result) {
        if (result instanceof MatrixResult) {
            MatrixResult expressionResult = (MatrixResult) result;
            // Assumes the first part is an AbstractMatrix, whose matrix becomes VectorAns's value,
            // and this method inserts nothing into the expression; an empty part list or another
            // part type throws.
            VectorVariables.createVectorAns().setValue(((AbstractMatrix) expressionResult.getParts().get(0)).getMatrix());
        } else {
            super.insertFromResult(result);
        }
    }

    @Override
    public boolean onLinearAlgebra(View v) {
        //open menu
        showPopup(v);
        return false;
    }

    private void showPopup(View v) {
        // Wrapping the presenter's activity in SmallPopupMenuStyle styles this popup without
        // changing the activity's own theme.
        Context wrapper = new android.support.v7.view.ContextThemeWrapper(presenter.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(wrapper, v);
        Menu menu = popup.getMenu();
        popup.getMenuInflater().inflate(R.menu.menu_vector, menu);
        popup.setOnMenuItemClickListener(new VectorMenuItemListener(this, v));
        if (getDisplay().isInEditor()) {
            //while editing, only the first two items of the menu stay visible
            int size = menu.size();
            for (int i = 2; i < size; i++) {
                menu.getItem(i).setVisible(false);
            }
        }

        // An exception from show is only printed, so the caller never sees the failure.
        try {
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
