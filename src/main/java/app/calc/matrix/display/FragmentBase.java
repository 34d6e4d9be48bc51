/*
 * Displays a matrix grid and, on the flipper's second child, an edit line for one entry; editor
 * mode is read solely from which flipper child is showing. Nearly every override asks isInEditor
 * and then either routes the call to inputView or displayView or hands it to
 * ComputeDisplayFragment, so the same presenter calls drive both modes. A tap on a grid entry
 * loads that entry's terms into the edit line and the presenter's display, and setHistoryState
 * later writes a computed Result back into the selected cell. onSaveInstanceState writes mode,
 * grid, selection, name and edit-line state under the Keys constants, and onViewCreated reads them
 * back.
 */
package app.calc.matrix.display;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.bundle.BundleStore;
import app.calc.basic.BaseCalcListener;
import app.display.ComputeDisplayFragment;
import app.linalg.matrix.AbstractMatrix;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.result.Result;
import app.ui.view.InputDisplay;
import app.ui.view.ScrollableView;
import app.ui.base.ToolbarView;
import app.view.display.SelectedIndex;
import calc.display.DisplayMode;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.TouchFormulaView;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView;
import solve.SolveContract;

/**
 * Shows a matrix and switches to an editor for its entries.
 */
public class FragmentBase extends ComputeDisplayFragment implements
        SolveContract.BaseListener, MatrixView.OnEntryClickListener {
    public static final String TAG6 = "MatrixDisplayFragment";

    /**
     * Child index 1 means editor mode and 0 the normal view; while this is null, before
     * onViewCreated, isInEditor is false and setEditable does nothing.
     */
    protected ViewFlipper flipper;
    protected TextView nameView;
    /**
     * While editing, this edit line doubles as the input display, the toolbar and the cursor
     * target for presenter calls.
     */
    protected TouchFormulaView inputView;
    /**
     * The grid's selected index chooses which cell setHistoryState fills, and the undo, redo, cut,
     * copy and paste actions move that selection.
     */
    protected MatrixView displayView;

    /**
     * Arguments are an empty Bundle; all content arrives later through presenter calls or a
     * restored state.
     */
    public static FragmentBase newInstance() {
        Bundle args = new Bundle();
        FragmentBase fragment = new FragmentBase();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getInputCursorIndex() {
        // In editor mode the cursor comes from the edit line, falling back to 0 if the view has
        // not been created yet.
        if (isInEditor()) {
            if (inputView != null) {
                return inputView.getCursorIndex();
            }
            return 0;
        }
        return super.getInputCursorIndex();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.olflbyyjxvlcrufnmtyuxykvlqxsf_ynuivdykkwcxhcydzuvdrmq, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view below is looked up inside the flipper, so the layout must nest these ids
        // under view_flipper; a type mismatch throws ClassCastException here.
        flipper = (ViewFlipper) view.findViewById(R.id.view_flipper);

        //textview and input for edit matrix
        nameView = (TextView) flipper.findViewById(R.id.txt_matrix_name);
        inputView = (TouchFormulaView) flipper.findViewById(R.id.matrix_display_input);
        ScrollableView inputScrollView = (ScrollableView) flipper.findViewById(R.id.matrix_display_input_scroll_view);
        inputView.setScrollView(inputScrollView);

        //displayView last matrix
        displayView = (MatrixView) flipper.findViewById(R.id.matrix_display_view);
        ScrollableView displayScrollView = (ScrollableView) flipper.findViewById(R.id.matrix_display_output_scroll_view);
        displayView.setScrollView(displayScrollView);
        displayView.setOnEntryClickListener(this);

        if (savedInstanceState != null) {
            // Any exception stops the remaining restore steps and is only printed; the entry
            // click listener is already registered above.
            try {
                //restore
                setEditable(savedInstanceState.getBoolean(Keys.KEY_IN_EDITOR));

                BundleStore bundleStore = new BundleStore(getContext());

                // A null result leaves the grid as inflated rather than clearing it.
                ExpressionMatrix matrix = bundleStore.load(savedInstanceState, Keys.KEY_DATA, ExpressionMatrix.class, true);
                if (matrix != null) {
                    displayView.setMatrix(matrix);
                }

                // The selection is restored after the matrix so its row and column refer to the
                // restored grid.
                SelectedIndex selectedIndex = bundleStore.load(savedInstanceState, Keys.KEY_SELECTED_INDEX, SelectedIndex.class, true);
                if (selectedIndex != null) {
                    displayView.setSelected(selectedIndex.row, selectedIndex.column);
                }

                displayView.setOnEntryClickListener(this);

                nameView.setText(savedInstanceState.getString(Keys.KEY_NAME));

                inputView.setExpression(bundleStore.load(savedInstanceState, Keys.KEY_INPUT_DATA, TermList.class, true));
                // Missing keys read as 0 and false, leaving the cursor at the start and disabled.
                inputView.setCursorIndex(savedInstanceState.getInt(Keys.KEY_CURSOR_POSITION));
                inputView.setCursorEnable(savedInstanceState.getBoolean(Keys.KEY_CURSOR_ENABLE));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            displayView.setOnEntryClickListener(this);
        }
        // Runs on both paths, giving the edit line and the grid the superclass's current text
        // size.
        updateTextSize();
    }


    @Override
    public void setResult(TermList parts) {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.setExpression(parts);
            }
        } else {
            super.setResult(parts);
        }

    }

    /** In the editor, what is typed and its cursor go to the entry's edit line. */
    @Override
    public InputDisplay getInputDisplay() {
        if (isInEditor()) {
            return (InputDisplay) inputView;
        }
        return super.getInputDisplay();
    }

    @Override
    public void setKeypadState(AbstractMatrix v) {
        if (nameView != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(v.getName());
        }
        if (displayView != null) {
            displayView.setMatrix(v);
            displayView.setOnEntryClickListener(this);
            displayView.setSelected(true);
        }
    }

    @Override
    public void onEntryClick(ToolbarView view, TermList terms, int position, int value, boolean success) {
        // inputView is not null-checked here; this listener is registered on displayView only
        // after inputView has been assigned in onViewCreated.
        inputView.setExpression(terms);
        presenter.getDisplay().setItems(terms);
        if (success) {
            inputView.setCursorEnable(true);
            inputView.setCursorIndex(terms.size());
            ((BaseCalcListener) presenter.getDisplay().getLayer()).setDisplayMode(DisplayMode.NORMAL);
        } else {
            inputView.setCursorEnable(false);
            ((BaseCalcListener) presenter.getDisplay().getLayer()).setDisplayMode(DisplayMode.EVAL_RESULT);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.setCursorEnable(enabled);
            }
        } else {
            super.setEnabled(enabled);
        }
    }

    @Override
    public void clearResult() {
        if (isInEditor()) return;
        super.clearResult();
    }

    @Override
    public void scrollToBottom() {
        if (isInEditor()) return;
        super.scrollToBottom();
    }

    @Override
    public void moveCursorLeft() {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.moveLeft();
            }
        } else {
            super.moveCursorLeft();
        }
    }

    @Override
    public void moveCursorRight() {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.moveRight();
            }
        } else {
            super.moveCursorRight();
        }
    }

    @Override
    public void moveCursorUp() {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.scrollUp();
            }
        } else {
            super.moveCursorUp();
        }
    }

    @Override
    public void moveCursorDown() {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.scrollDown();
            }
        } else {
            super.moveCursorDown();
        }
    }

    @Override
    public void updateCursor() {
        if (isInEditor()) return;
        super.updateCursor();
    }

    @Override
    public void setHistoryState(Result ans) {
        if (isInEditor()) {
            SelectedIndex selectedIndex = displayView.getSelectedIndex();
            if (selectedIndex == null) {
                displayView.setSelected(true);
                selectedIndex = displayView.getSelectedIndex();
            }
            if (selectedIndex != null) {
                displayView.setValueAt(selectedIndex.row, selectedIndex.column, ans, false);
                // a fraction makes the cell taller: it is scrolled into sight again once laid out
                final View cell = (View) displayView.getCell(selectedIndex.row, selectedIndex.column);
                // Posting defers the scroll until after the pending layout, so getWidth and
                // getHeight report the cell's new size; the true argument requests an immediate
                // rather than animated scroll.
                cell.post(() -> cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true));
            }
        } else {
            super.setHistoryState(ans);
        }
    }

    @Override
    public void setEditable(boolean editable) {
        if (editable) {
            if (flipper == null) return;
            //next view
            flipper.setDisplayedChild(1);
        } else {
            if (flipper == null) return;
            flipper.setDisplayedChild(0);
        }
        // the editor takes the result line's room for its grid: an entry's value shows in its cell
        displayOutput.setVisibility(editable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMenuRes(int i) {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.setCursorIndex(i);
            }
        } else {
            super.setMenuRes(i);
        }
    }

    @Override
    public void clear() {
        if (isInEditor()) {
            if (displayView != null) {
                displayView.reset();
            }
        }
    }

    @Override
    public void hideKeypad() {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.setCursorIndex(0);
            }
        } else {
            super.hideKeypad();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(Keys.KEY_IN_EDITOR, isInEditor());

        BundleStore bundleStore = new BundleStore(getContext());

        bundleStore.save(outState, Keys.KEY_SELECTED_INDEX, displayView.getSelectedIndex());
        bundleStore.save(outState, Keys.KEY_DATA, displayView.getMatrixData());

        outState.putString(Keys.KEY_NAME, nameView.getText().toString());

        bundleStore.save(outState, Keys.KEY_INPUT_DATA, inputView.getExpression());
        outState.putInt(Keys.KEY_CURSOR_POSITION, inputView.getCursorIndex());
        outState.putBoolean(Keys.KEY_CURSOR_ENABLE, inputView.isCursorEnabled());
    }

    @Override
    public void updateTextSize() {
        super.updateTextSize();

        if (inputView != null && displayView != null) {
            inputView.setTextSize(textSize);
            displayView.setTextSize(textSize);
        }
    }

    @Override
    public boolean clearInput() {
        if (isInEditor()) {
            if (inputView != null) {
                inputView.invalidate();
            }
        } else {
            return super.clearInput();
        }
        return true;
    }

    @Override
    public ToolbarView getToolbar() {
        if (isInEditor()) {
            return inputView;
        }
        return super.getToolbar();
    }

    @Override
    public void undo() {
        if (isInEditor()) {
            if (displayView != null) {
                displayView.selectPrevious();
            }
        }
    }

    @Override
    public void redo() {
        if (isInEditor()) {
            if (displayView != null) {
                displayView.selectNext();
            }
        }
    }

    @Override
    public void cut() {
        if (isInEditor()) {
            if (displayView != null) {
                displayView.selectUp();
            }
        }
    }

    @Override
    public void copy() {
        if (isInEditor()) {
            if (displayView != null) {
                displayView.selectDown();
            }
        }
    }

    @Override
    public void paste() {
        if (isInEditor()) {
            if (displayView != null) {
                displayView.selectFirst();
            }
        }
    }

    @Override
    public void undoAll() {
        undo();
    }

    @Override
    public void refreshView() {
        if (displayView != null) {
            displayView.invalidate();
        }
    }

    @Override
    public boolean isInEditor() {
        return flipper != null && flipper.getDisplayedChild() == 1;
    }

    @Override
    public boolean setupInputView() {
        if (isInEditor()) return false;
        return super.setupInputView();
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated; changing a value loses any
     * state saved under the old key.
     */
    static class Keys {
        static final String KEY_SELECTED_INDEX = "matrix_selected_index";
        static final String KEY_DATA = "matrix_data";
        static final String KEY_NAME = "matrix_name";
        static final String KEY_IN_EDITOR = "is_in_editor";
        static final String KEY_INPUT_DATA = "matrix_input_data";
        static final String KEY_CURSOR_POSITION = "matrix_input_cursor_position";
        static final String KEY_CURSOR_ENABLE = "matrix_input_cursor_enable";
    }
}
