package app.calc.table;

import app.calc.presenter.CalculatorContract;
import app.table.model.TableCallback;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.matrix.TermList;

import java.io.ObjectInputStream;

public class TableHolder {
    private Runtime runtime;

    private ObjectInputStream getInputStream() {
        return null;
    }

    public Throwable getFailure() {
        return null;
    }

    protected IncompatibleClassChangeError getClassChangeError() {
        return null;
    }

    public Runnable getTask() {
        return null;
    }

    /**
     * View interface for table display and editing.
     *
     * <p>Implemented by the table view fragment to provide access to the input
     * data and to show the computed values in a numerical table.
     */
    public interface TableView extends CalculatorContract.CalculatorScreen {
        /**
         * Show the computed table in the view.
         *
         * @param table the computed table
         */
        void setTable(TableResult table);

        /**
         * Retrieve the input model configured by the user.
         *
         * @return current table input specification
         */
        TableInput getTable();

        /**
         * Store an entry of the table input.
         *
         * @param rowIndex index of the entry
         * @param xValue   first value of the entry
         * @param fxValue  second value of the entry
         */
        void updateRow(int rowIndex, TermList xValue, TermList fxValue);

        /**
         * Update visibility of input and table sections.
         *
         * @param inputVisible true to show input area
         * @param tableVisible true to show table
         */
        void setSectionsVisible(boolean inputVisible, boolean tableVisible);

        /**
         * Set the secondary display area content.
         *
         * @param expression expression content for secondary display
         */
        void setSecondaryExpression(TermList expression);
    }

    /**
     * Presenter for the table mode.
     */
    public interface TablePresenter extends CalculatorContract.CalculatorView {
        /**
         * Compute the table asynchronously and report it to the callback.
         *
         * @param callback handler to receive the table response
         */
        void loadTable(TableCallback callback);
    }
}
