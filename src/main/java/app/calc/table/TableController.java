/*
 * Connects the table screen to background computation. The presenter receives the screen, its
 * table view and the parent display through the base presenter. loadTable reads the user's input
 * from the view, runs TableBuilder on it through a TableLoadTask, and hands the table or the error
 * to the caller's callback.
 */
package app.calc.table;

import android.view.View;

import app.calc.presenter.CalculatorContract;
import app.calc.presenter.CalculatorPresenter;
import app.table.model.TableCallback;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.calc.table.task.TableBuilder;
import app.calc.table.task.TableLoadTask;
import app.util4.ActionCallback;

import com.soltavik.tool.calc.fx580.main.MainScreen;

import java.io.PrintStream;

public class TableController extends CalculatorPresenter
        implements TableHolder.TablePresenter {
    protected PrintStream out;
    protected Appendable appendable;
    private VirtualMachineError vmError;
    private UnsupportedClassVersionError versionError;

    public TableController(MainScreen display, TableHolder.TableView view,
                           CalculatorContract.CalculatorDisplay parentCtrl) {
        super(display, view, parentCtrl);
    }

    @Override
    public void loadTable(final TableCallback callback) {
        // The cast assumes getScreen returns the TableView given to the constructor; any other
        // screen type throws ClassCastException here.
        final TableHolder.TableView view = (TableHolder.TableView) getScreen();
        ActionCallback<TableResult, TableInput> buildTableCb
                = new ActionCallback<TableResult, TableInput>() {
            @Override
            public TableResult apply(TableInput input, View view) {
                // The View argument is ignored, and TableLoadTask passes null for it;
                // computeContext is read when the task runs, not when loadTable is called.
                return TableBuilder.buildTable(input, TableController.this.computeContext);
            }
        };
        // Each call builds a new task because an AsyncTask executes only once; the input is taken
        // from the view now, on the calling thread.
        new TableLoadTask(buildTableCb, callback).execute(view.getTable());
    }
}
