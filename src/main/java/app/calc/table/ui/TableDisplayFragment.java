/*
 * Shows the table mode screen. It keeps the user's TableInput in model, hands it to the presenter
 * through getTable and updateRow, and renders a computed TableResult as a grid with x, f(x) and
 * optional g(x) columns. The input is persisted under one key both in the instance-state bundle
 * and, across start and stop, in a SerialStore. Because onStart runs after onViewCreated, the
 * stored copy loaded there replaces any bundle restore. The last shown table is kept so taps on
 * its f(x) or g(x) cells can open the format menu for the full result.
 */
package app.calc.table.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calc.display.DisplayFragment;
import app.calc.table.TableHolder;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.matrix.TermList;
import app.result.Result;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.term.StringToken;
import app.term.Token;
import app.database.SerialStore;
import app.bundle.BundleStore;
import app.ui.base.ToolbarView;

import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;
import com.soltavik.tool.calc.fx580.view.matrix.MatrixView;

import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.util.ArrayList;

/**
 * Display fragment for tabular calculation results.
 *
 * <p>Extends {@link DisplayFragment} to render the table input and the
 * output display. Uses {@link MatrixView} to show the numerical table
 * data in a grid.</p>
 *
 * <p>The fragment manages:</p>
 * <ul>
 *   <li>The input container</li>
 *   <li>Table display in matrix view with x, f(x), g(x) columns</li>
 *   <li>Output displays for expressions</li>
 * </ul>
 *
 * @see TableHolder.TableView
 */
public class TableDisplayFragment extends DisplayFragment
        implements TableHolder.TableView, MatrixView.OnEntryClickListener {
    /**
     * Key shared by the saved-state bundle and the SerialStore entry that hold the input model.
     */
    private static final String TABLE_KEY = "FILE_EXPRESSION_TABLE";

    /**
     * Tag for fragment management in the fragment manager.
     */
    public static final String TAG = "TableDisplayFragment";

    private View inputContainer;
    private SelectableFormulaView outputDisplay;
    private MatrixView matrixView;
    private SelectableFormulaView outputDisplay2;
    private StackTraceElement traceElement;
    private BigInteger number;

    /**
     * Create a new TableDisplayFragment instance.
     *
     * @return new display fragment instance
     */
    public static TableDisplayFragment newInstance() {
        Bundle args = new Bundle();
        TableDisplayFragment fragment = new TableDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xcrpxsowkilueqhgpugzfcsnidubn_suwsvlrwqlhivmp_minloow, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputContainer = view.findViewById(R.id.container_input);
        outputDisplay = (SelectableFormulaView) view.findViewById(R.id.display_output);
        // The result display is read-only and opens the inherited resultClickListener when tapped.
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(resultClickListener);
        matrixView = (MatrixView) view.findViewById(R.id.matrix_display_view);
        matrixView.setOnEntryClickListener(this);
        outputDisplay2 = (SelectableFormulaView) view.findViewById(R.id.display_output_2);
        outputDisplay2.setCursorEnable(false);
        // The secondary display starts with a plain "f(x)=" label until setSecondaryExpression
        // replaces it.
        outputDisplay2.showTerms(new TermList(new Token[]{new StringToken("f(x)=")}));

        // Runs only after every view lookup, because it sets the text size on both displays.
        updateTextSize();
        if (savedInstanceState != null) {
            // Restores the model after a configuration change, though onStart loads it again from
            // SerialStore afterwards.
            model = new BundleStore(getContext()).load(savedInstanceState, TABLE_KEY, TableInput.class, true);
        }
    }

    /**
     * Set at construction so getTable and updateRow work before any restore or load.
     */
    private TableInput model = new TableInput();

    private void hideViews() {
        inputContainer.setVisibility(View.GONE);
        outputDisplay2.setVisibility(View.GONE);
    }

    @Override
    public void setTable(final TableResult table) {
        // Drawing touches views, so it is posted through the inherited handler instead of running
        // on the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                displayTable(table);
            }
        });
    }

    private TableResult tableData;

    private void displayTable(TableResult table) {
        // Showing a table hides the input area and the f(x) label; setSectionsVisible can bring
        // them back.
        hideViews();

        // Kept so onEntryClick can map a tapped cell back to its Result.
        tableData = table;
        ArrayList<Result> xValues = table.getX();
        ArrayList<Result> fxValues = table.getFx();
        ArrayList<Result> gxValues = table.getGx();

        // Rows equal the number of x values and columns are 2 or 3 depending on g(x), so five x
        // values with g(x) give a 5 by 3 grid; f(x) and g(x) are read at the same indices and must
        // be at least as long as x, as TableBuilder produces them.
        int[] shape = {xValues.size(), gxValues != null ? 3 : 2};
        TermList[][] values
                = (TermList[][]) Array.newInstance(TermList.class, shape);
        for (int i = 0; i < xValues.size(); i++) {
            values[i][0] = new TermList(xValues.get(i).getDefaultDisplay());
            values[i][1] = new TermList(fxValues.get(i).getDefaultDisplay());
            if (gxValues != null)
                values[i][2] = new TermList(gxValues.get(i).getDefaultDisplay());
        }
        AbstractMatrix matrix = MatrixFactory.wrap(values);

        // Titles come from the same table, so their count matches the grid's columns.
        matrixView.setColumnTitles(buildColumnTitles(table));
        matrixView.setMatrix(matrix);
        matrixView.setVisibility(View.VISIBLE);
    }

    private ArrayList<CharSequence> buildColumnTitles(TableResult table) {
        ArrayList<CharSequence> titles = new ArrayList<>();
        titles.add("x");
        titles.add("f(x)");
        if (table.getGx() != null) {
            titles.add("g(x)");
        }
        return titles;
    }

    public StringBuilder getBuilder() {
        return null;
    }

    protected InputStreamReader getReader() {
        return null;
    }

    public CloneNotSupportedException getCloneError() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        new BundleStore(getContext()).save(outState, TABLE_KEY, model);
    }

    @Override
    public void updateRow(int row, TermList xval, TermList fxval) {
        // Changes only the in-memory model; it reaches storage at the next onSaveInstanceState or
        // onStop.
        model.putEntry(row, xval, fxval);
    }

    @Override
    public void setResult(TermList entry) {
        outputDisplay.showTerms(entry);
    }

    @Override
    public void setSecondaryExpression(TermList expression) {
        outputDisplay2.showTerms(expression);
    }

    @Override
    public void setSectionsVisible(boolean showInput, boolean showOutput) {
        // The f(x) label follows the input area, while the result display keeps its current
        // visibility.
        inputContainer.setVisibility(showInput ? View.VISIBLE : View.GONE);
        matrixView.setVisibility(showOutput ? View.VISIBLE : View.GONE);
        outputDisplay2.setVisibility(showInput ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateTextSize() {
        super.updateTextSize();
        outputDisplay.setTextSize(textSize);
        outputDisplay2.setTextSize(textSize);
    }

    @Override
    public TableInput getTable() {
        return model;
    }

    @Override
    public void onStart() {
        super.onStart();
        SerialStore store = new SerialStore(getContext());
        try {
            // Any exception from the load resets the model to an empty input instead of
            // propagating.
            model = store.load(TABLE_KEY, TableInput.class);
        } catch (Exception e) {
            e.printStackTrace();
            model = new TableInput();
        }
    }

    @Override
    public void onStop() {
        // Saves the current input so the next onStart loads it back.
        new SerialStore(getContext()).save(TABLE_KEY, model);
        super.onStop();
    }

    @Override
    public void onEntryClick(ToolbarView v, TermList result, int r, int c, boolean h) {
        // Taps before the first table is shown are ignored.
        if (tableData == null) return;
        ArrayList<Result> results;
        // Column 0 holds x values and opens no menu; column 1 is f(x), and column 2 is g(x),
        // ignored when the table has no g(x) column.
        switch (c) {
            case 1:
                results = tableData.getFx();
                break;
            case 2:
                if (tableData.getGx() == null) return;
                results = tableData.getGx();
                break;
            default:
                return;
        }
        // r indexes the chosen result list directly because displayTable fills grid row i from
        // element i.
        showFormatMenu(results.get(r), (View) v);
    }
}
