/*
 * Fragment that shows the solver input as a grid of expression cells, with an output line for the
 * answer. onCreate sizes two parallel matrices from the mode in the arguments, taking rows from
 * updateOutputType and columns from updateAngleMode. expressionMatrix holds what was typed and
 * resultMatrix each cell's displayed result, and updateEntry writes both at the same cell. State
 * goes to the Bundle in onSaveInstanceState and to SerialStore in onPause under mode-derived keys.
 * initInput reads it back into the matrices built in onCreate, so it must run after onCreate.
 * Editing commands are mapped onto moving the cell selection.
 */
package app.calc.equation.display;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calc.display.DisplayFragment;
import calc.display.DisplayMode;
import app.mode.EquationMode;
import app.mode.InequalityMode;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import app.calc.presenter2.CalcContract;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.result.Result;
import app.database.SerialStore;
import app.bundle.BundleStore;
import app.ui.StringUtils;
import app.ui.view.ScrollableView;
import app.ui.base.ToolbarView;
import app.view.display.SelectedIndex;
import expr.ExpressionConverter;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView.OnEntryClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Displaying input: view, delete and edit the expression
 */
public class EquationDisplayFragment extends DisplayFragment
        implements CalcContract.SolveView, OnEntryClickListener {
    /**
     * Argument key for the mode: newInstance writes it and getMode reads it, so every instance
     * must be created through newInstance.
     */
    protected static final String MODE_KEY = "mode";
    private static final String FOCUS_KEY = "KEY_FOCUS";
    private static final String TAG = "EquationDisplayFragment";
    private SelectableFormulaView outputDisplay;
    private MatrixView matrixView;
    private ExpressionMatrix expressionMatrix;
    private ExpressionMatrix resultMatrix;
    private TextView hintView;
    private TextView labelView;
    /**
     * Prefix shown before the result by setOutput. It starts empty, so the output is the bare
     * result until setLabel is called.
     */
    private TermList label = new TermList();

    /**
     * Creates the fragment for the given mode
     *
     * @param mode - type of equation
     * @return - providable instance
     */
    public static EquationDisplayFragment newInstance(EquationMode mode) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(MODE_KEY, mode);
        EquationDisplayFragment expressionFragment = new EquationDisplayFragment();
        expressionFragment.setArguments(bundle);
        return expressionFragment;
    }

    /**
     * Reads back what onSaveInstanceState saved. A saved matrix is copied in only when its
     * dimensions equal the current ones, so data saved for another grid size is dropped. Any
     * exception is caught and printed, and the remaining steps are skipped; this includes a
     * NullPointerException when load returns null.
     */
    private void restoreState(Bundle savedInstanceState) {
        try {
            BundleStore bundleStore = new BundleStore(getContext());
            //restore matrix expression
            ExpressionMatrix e =
                    bundleStore.load(
                            savedInstanceState, getExpressionKey(), ExpressionMatrix.class, true);
            if (e.dimensions().equals( this.expressionMatrix.dimensions())) {
                this.expressionMatrix.shareFrom(e);
            }
            //restore matrix result
            ExpressionMatrix r =
                    bundleStore.load(
                            savedInstanceState, getResultKey(), ExpressionMatrix.class, true);
            if (r.dimensions().equals(resultMatrix.dimensions())) {
                this.resultMatrix.shareFrom(r);
            }

            // The expression matrix is wrapped by MatrixFactory, and the wrapped matrix gets
            // applyContext before the grid is given it.
            AbstractMatrix matrix = MatrixFactory.wrap(this.expressionMatrix);
            matrix.getMatrix().applyContext();
            matrixView.setMatrix(matrix);
            //restore selection
            SelectedIndex selectedIndex =
                    bundleStore.load(savedInstanceState, FOCUS_KEY, SelectedIndex.class, true);
            if (selectedIndex != null) {
                matrixView.setSelected(selectedIndex.row, selectedIndex.column);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the hint visible with the mode's description, undoing any hiding done by setTitle.
     */
    private void updateHint() {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(getMode().getDescription(getContext()));
    }

    /**
     * Fills the grid on a fresh start. With restore disabled in settings, the empty matrices from
     * onCreate are shown as they are. Otherwise the matrices saved by onPause are loaded, and each
     * is copied in only when non-null and of matching dimensions.
     */
    private void loadDefaultMatrices() {
        if (settings.isRestoreDisabled()) {
            matrixView.setMatrix( this.expressionMatrix);
            matrixView.setSelected(true);
            return;
        }
        SerialStore tinyDb = new SerialStore(getContext());
        ExpressionMatrix expressions = tinyDb.loadSettings(getExpressionKey());
        if (expressions != null && expressions.dimensions().equals(this.expressionMatrix.dimensions())) {
            this.expressionMatrix.shareFrom(expressions);
        }
        ExpressionMatrix results = tinyDb.loadSettings(getResultKey());
        if (results != null && results.dimensions().equals(resultMatrix.dimensions())) {
            this.resultMatrix.shareFrom(results);
        }
        matrixView.setMatrix( this.expressionMatrix);
        matrixView.setSelected(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_params_display, container, false);
    }

    /**
     * The views must be looked up before updateTextSize, which uses outputDisplay and matrixView,
     * and before restoring, which writes into matrixView.
     */
    @Override
    public void initInput(View rootView, Bundle savedInstanceState) {
        super.initInput(rootView, savedInstanceState);
        this.outputDisplay = (SelectableFormulaView) rootView.findViewById(R.id.display_output);
        outputDisplay.setVisibility(View.GONE);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);
        this.matrixView = (MatrixView) rootView.findViewById(R.id.matrix_display_view);

        // Column headers come from the mode and match the column count onCreate used for the
        // matrices.
        matrixView.setColumnTitles(setupButtons());
        matrixView.setOnEntryClickListener(this);
        matrixView.setScrollView(
                (ScrollableView) rootView.findViewById(R.id.matrix_horizontal_scroll_view));
        this.hintView = (TextView) rootView.findViewById(R.id.display_hint);
        this.labelView = (TextView) rootView.findViewById(R.id.display_output_label);
        updateTextSize();

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            loadDefaultMatrices();
        }
        updateHint();
    }

    /**
     * Writes one result into the selected cell. The grid shows the Result, expressionMatrix keeps
     * the typed expression and resultMatrix its display list, so the two stay aligned by position.
     * With no cell selected, nothing changes.
     */
    @Override
    public void updateEntry(TermList expression, Result result) {
        SelectedIndex cell = matrixView.getSelectedIndex();
        if (cell != null) {
            final int row = cell.row;
            final int col = cell.column;
            matrixView.setValueAt(row, col, result, false);
            this.expressionMatrix.set(row, col, expression);
            resultMatrix.set(row, col, result.toDisplayList(settings));
        }
    }

    /**
     * Loads the tapped cell's expression into the input display, puts the cursor after its last
     * term and mirrors the expression into the presenter's display.
     */
    @Override
    public void onEntryClick(
            ToolbarView entryView, TermList text, int row, int col, boolean isEditable) {
        TermList expression = this.expressionMatrix.get(row, col);
        this.getInputDisplay().setExpression(expression);
        this.getInputDisplay().setCursorIndex(expression.size());

        presenter.getDisplay().setItems(expression);
        // the input line under the grid, where the cell is typed, is scrolled into sight
        final View line = (View) ((View) this.getInputDisplay()).getParent();
        line.post(() -> line.requestRectangleOnScreen(new Rect(0, 0, line.getWidth(), line.getHeight()), true));

        // Editable cells get a cursor and the NORMAL display mode; other cells are shown without a
        // cursor in EVAL_RESULT mode.
        if (isEditable) {
            this.getInputDisplay().setCursorEnable(true);
            presenter.getDisplay().getLayer().setDisplayMode(DisplayMode.NORMAL);
        } else {
            this.getInputDisplay().setCursorEnable(false);
            presenter.getDisplay().getLayer().setDisplayMode(DisplayMode.EVAL_RESULT);
        }
    }

    /**
     * A null or empty title hides the hint. A non-empty one only replaces its text and does not
     * make a hidden hint visible again.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (title == null || title.length() == 0) {
            if (hintView != null) hintView.setVisibility(View.GONE);
        } else {
            if (hintView != null) hintView.setText(title);
        }
    }

    /**
     * Builds the column headers. For a system they are the first n letters, where n is the column
     * count, so a system of 2 equations gives a, b, c. Otherwise each header is a letter, x and
     * its power; for degree 2 this traces to ax with a superscript 2, then bx, then c. Only seven
     * letters exist, so more than seven columns throws.
     */
    protected ArrayList<CharSequence> setupButtons() {
        if (getMode() instanceof SystemEquationMode) {
            String[] name = new String[] {
                "a",
                "b",
                "c",
                "d",
                "e", "f", "g",
            };
            List<String> strings = Arrays.asList(name).subList(0, updateAngleMode());
            return new ArrayList<CharSequence>(strings);
        }
        String[] name = new String[] {
            "a",
            "b",
            "c",
            "d",
            "e", "f", "g",
        };
        ArrayList<CharSequence> headers = new ArrayList<>();
        // degree counts down from the highest power to 0. The x is added for powers of 1 or more,
        // and the superscript only from 2 up.
        int degree = updateAngleMode() - 1;
        int i = 0;
        while (degree >= 0) {
            StringBuilder name1 = new StringBuilder(); //a, b, c, d
            name1.append(name[i++]);
            if (degree >= 1) name1.append("x");

            if (degree >= 2) {
                String index = String.format("<sup><small>%s</small></sup>", degree + "");
                name1.append(index);
            }
            headers.add(StringUtils.fromHtml(name1.toString()));

            degree--;
        }

        return headers;
    }

    /**
     * Row count of the grid: the number of equations for a system, otherwise a single row.
     */
    protected int updateOutputType() {
        EquationMode mode = getMode();
        if (mode instanceof PolynomialMode) {
            return 1;
        } else if (mode instanceof InequalityMode) {
            return 1;
        } else if (mode instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode).getEquationCount();
        }
        return 1;
    }

    /**
     * Column count of the grid: degree + 1 for polynomial and inequality modes, equation count + 1
     * for systems, else 1. A system of 3 equations thus gets a 3 by 4 grid.
     */
    protected int updateAngleMode() {
        EquationMode mode = getMode();
        if (mode instanceof PolynomialMode) {
            return mode.getDegree() + 1;
        } else if (mode instanceof InequalityMode) {
            return mode.getDegree() + 1;
        } else if (mode instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode).getEquationCount() + 1;
        }
        return 1;
    }

    /**
     * Storage key for the expression grid, distinct per mode so each mode keeps its own input. An
     * inequality of degree 2 gives SolveInequalityMode2; other modes give their name followed by
     * Expression.class.
     */
    protected final String getExpressionKey() {
        EquationMode mode = getMode();
        if (mode instanceof InequalityMode) {
            return "SolveInequalityMode" + mode.getDegree();
        }
        return mode.getName() + "Expression.class";
    }

    /**
     * Storage key for the result grid: for inequalities the mode's simple class name plus its
     * degree, otherwise the name followed by Result.class.
     */
    protected final String getResultKey() {
        EquationMode mode = getMode();
        if (mode instanceof InequalityMode) {
            return mode.getClass().getSimpleName() + (mode.getDegree());
        }
        return getMode().getName() + "Result.class";
    }

    /**
     * Needs the arguments set by newInstance; without them getArguments() returns null and this
     * throws.
     */
    protected final EquationMode getMode() {
        return (EquationMode) getArguments().getSerializable(MODE_KEY);
    }

    /**
     * Builds both matrices at the size the mode implies before any view exists, so initInput can
     * restore into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.expressionMatrix =
                new ExpressionMatrix(updateOutputType(), updateAngleMode());
        expressionMatrix.applyContext();

        this.resultMatrix = new ExpressionMatrix( updateOutputType(), updateAngleMode());
        resultMatrix.applyContext();
    }

    @Override
    public void animateResult(TermList result) {
        outputDisplay.showTerms(result);
    }

    /**
     * The grid and the output line are shown alternately, and the label line is hidden whenever
     * the grid appears. The null checks let this run before the views exist.
     */
    @Override
    public void setMatrixVisible(boolean isMatrix) {
        if (matrixView != null) {
            matrixView.setVisibility(isMatrix ? View.VISIBLE : View.GONE);
        }
        if (outputDisplay != null) {
            outputDisplay.setVisibility((!isMatrix) ? View.VISIBLE : View.GONE);
        }
        if (isMatrix && labelView != null) labelView.setVisibility(View.GONE);
    }

    @Override
    public void clear() {
        if (isMatrixShown()) {
            matrixView.reset();
        }
    }

    /**
     * Saves the selection and both matrices under the keys restoreState reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleStore store = new BundleStore(getContext());
        store.save(outState, FOCUS_KEY, matrixView.getSelectedIndex());
        store.save(outState, getExpressionKey(), expressionMatrix);
        store.save(outState, getResultKey(), resultMatrix);
    }

    @Override
    public void updateTextSize() {
        super.updateTextSize();
        outputDisplay.setTextSize(textSize);
        matrixView.setTextSize(textSize);
    }

    /**
     * Editing commands become selection moves and do nothing while the grid is hidden. Undo goes
     * to the previous cell, redo to the next, cut up, copy down and paste to the first cell.
     */
    @Override
    public void undo() {
        if (isMatrixShown()) matrixView.selectPrevious();
    }

    @Override
    public void redo() {
        if (isMatrixShown()) matrixView.selectNext();
    }

    @Override
    public void cut() {
        if (isMatrixShown()) matrixView.selectUp();
    }

    @Override
    public void copy() {
        if (isMatrixShown()) matrixView.selectDown();
    }

    @Override
    public void paste() {
        if (isMatrixShown()) matrixView.selectFirst();
    }

    @Override
    public void undoAll() {
        undo();
    }

    @Override
    public ExpressionMatrix getExpressions() {
        return expressionMatrix;
    }

    /**
     * True only when the bottom-right cell is selected, e.g. row 1, column 2 for a two-equation
     * system; false with no selection.
     */
    @Override
    public boolean isAtLastCell() {
        SelectedIndex cell = matrixView.getSelectedIndex();
        //get the current cell
        if (cell == null) {
            return false;
        } else {
            return (cell.row == updateOutputType() - 1)
                    && (cell.column == updateAngleMode() - 1);
        }
    }

    /**
     * After applyContext on both matrices, shows resultMatrix in the grid and selects the top-left
     * cell.
     */
    @Override
    public void resetSelection() {
        expressionMatrix.applyContext();
        resultMatrix.applyContext();
        matrixView.setMatrix(resultMatrix);
        matrixView.setSelected(0, 0);
    }

    @Override
    public boolean isMatrixShown() {
        return matrixView != null && matrixView.getVisibility() == View.VISIBLE;
    }

    /**
     * Persists both matrices under the keys loadDefaultMatrices reads, before the superclass pause
     * runs.
     */
    @Override
    public void onPause() {
        SerialStore store = new SerialStore(getContext());
        store.save(getExpressionKey(), expressionMatrix);
        store.save(getResultKey(), resultMatrix);
        super.onPause();
    }

    @Override
    public void refresh() {
        outputDisplay.invalidate();
    }

    @Override
    public void setEditable(boolean editable) {
        matrixView.setEnabled(editable);
    }

    @Override
    public void setInputVisible(boolean visible) {
        setMatrixVisible(visible);
    }

    @Override
    public void setLabel(TermList label) {
        this.label = label;
    }

    /**
     * First shows the label followed by the result as one line, then measures that line to choose
     * the layout.
     */
    @Override
    public void setOutput(Result result) {
        TermList terms = new TermList(label);
        terms.addAll(result.toDisplayList(settings));
        outputDisplay.showTerms(terms);
        // A label that would push the answer past the display's width goes on its own line above it.
        outputDisplay.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        boolean above = !label.isEmpty()
                && outputDisplay.getMeasuredWidth() > ((View) outputDisplay.getParent()).getWidth();
        labelView.setText(ExpressionConverter.toDefaultString(label));
        labelView.setVisibility(above ? View.VISIBLE : View.GONE);
        // When the label moves up, the output is redrawn with the result alone so the label is not
        // shown twice. A label and answer too wide together therefore end up as the label in
        // labelView and the answer on its own line.
        if (above) outputDisplay.showTerms(result.toDisplayList(settings));
        scrollToBottom();
    }

    @Override
    public void clearOutput() {
        labelView.setVisibility(View.GONE);
        outputDisplay.showTerms(new TermList());
    }

    /**
     * Unlike the remapped editing commands, these moves do not check that the grid is visible.
     */
    @Override
    public void moveUp() {
        matrixView.selectUp();
    }

    @Override
    public void moveDown() {
        matrixView.selectDown();
    }

    @Override
    public void moveLeft() {
        matrixView.selectPrevious();
    }

    @Override
    public void moveRight() {
        matrixView.selectNext();
    }
}
