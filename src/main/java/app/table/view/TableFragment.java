/*
 * Drives table mode as a sequence of five inputs: f(x), an optional g(x), then the range start,
 * end and step. The step field decides which prompt is shown, which stored entry is loaded into
 * the editor, and how evaluate treats the current expression. Function steps are parsed with x as
 * a variable, while range steps are evaluated by the presenter. Each completed step records its
 * row on the display and calls advanceStep; once past step 4, that calls evaluate again so the
 * presenter loads the whole table. A loaded table resets step to 0.
 */
package app.table.view;

import android.view.View;

import app.calc.basic.BaseCalcListener;
import app.config.ComputeContext;
import app.calc.table.TableHolder;
import app.calc.task.CalcTask;
import app.matrix.TermList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.result.Result;
import app.table.model.TableCallback;
import app.table.model.TableResult;
import app.term.StringToken;
import app.term.Token;
import app.ui.multibutton.MultiButtonView;
import app.value.NumberToken;
import calc.display.DisplayMode;
import parser.errors.BlockValidator;

import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.IOException;

public class TableFragment extends BaseCalcListener<TableHolder.TableView, TableHolder.TablePresenter> {


    private static final String TAG = "TableListener";

    /**
     * Index of the input being edited, 0 to 4, matching the Flags constants. It goes past 4 only
     * to trigger the table load, and clearEverything sets it to -1 just before advancing so that
     * it lands on 0.
     */
    private int step = 0;

    private void advanceStep() {
        step += 1;
        // With g(x) turned off, step 1 is skipped, so step 0 advances straight to 2 (Start?).
        // Starting from -1 reaches 0, which is never skipped.
        if (!getSettings().includeGx() && step == 1)
            step++;
        // Past step 4 there is no prompt, so the secondary line keeps showing the last one.
        if (currentPrompt() != null)
            display.setSecondaryExpression(currentPrompt());

        display.invalidateInput();

        // Pulls the entry stored for the new step from the display's table into the editable
        // expression, then mirrors it in the input display.
        setExpression(display.getTable().getExpressionAt(step));

        display.getInputDisplay().setExpression(expression);
        // Puts the cursor after the last token, so typing appends to the loaded entry.
        display.setCursorIndex(expression.size());
        display.setCursorIndex(expression.size());
        display.updateCursor();

        // every input has been entered: evaluate the whole table
        if (step > 4)
            evaluate(new CalcTask.ResultListener[0]);
    }

    /**
     * Each step's prompt as a one-token list. Any other step returns null, which callers treat as
     * "leave the secondary line unchanged".
     */
    private TermList currentPrompt() {
        switch (step) {
            case 0:
                return new TermList(new Token[]{new StringToken("f(x)=")});
            case 1:
                return new TermList(new Token[]{new StringToken("g(x)=")});
            case 2:
                return new TermList(new Token[]{new StringToken("Start?")});
            case 3:
                return new TermList(new Token[]{new StringToken("End?")});
            case 4:
                return new TermList(new Token[]{new StringToken("Step?")});
        }
        return null;
    }

    private File exportFile() {
        return null;
    }

    private BufferedOutputStream openStream() {
        return null;
    }

    /**
     * Back, close, restore and stop all just report the action as unsupported; the back and close
     * handlers also return false.
     */
    public boolean onBackPressed() {
        showUnsupported();
        return false;
    }

    public boolean onCloseRequested() {
        showUnsupported();
        return false;
    }

    public void onRestore() {
        showUnsupported();
    }

    public void onStop() {
        showUnsupported();
    }


    /**
     * Always TABLE; getMode reaches the mode through this method.
     */
    protected CalcMode fixupBlocks() {
        return CalcMode.TABLE;
    }

    @Override
    public boolean evaluate(CalcTask.ResultListener... eval) {
        // Once past the last input, the current expression is not evaluated; instead the presenter
        // builds the whole table and reports back through the callback.
        if (step > 4) {
            TableCallback callback = new TableCallback() {

                @Override
                public void onResult(TableResult data) {
                    display.clearInput();
                    display.setTable(data);
                    // Resetting to 0 makes the next round of input start at f(x).
                    step = 0;
                    displayState = DisplayMode.EVAL_RESULT;
                }

                @Override
                public void onError(Exception err) {
                    // step stays above 4, so a later evaluate call tries to load the table again.
                    showError(err);
                    display.clearInput();
                }
            };
            display.showProgress();
            presenter.loadTable(callback);
            return true;
        }
        final CalcTask.ResultListener callback = new CalcTask.ResultListener() {
            @Override
            public void onStart(TermList parts) {
                // Copies are stored because the expression is cleared on the very next line.
                display.updateRow(step, expression.copy(), parts.copy());
                expression.clear();
                display.clearInput();
                refresh();
                // Advancing comes last, so the new step's entry replaces the just-cleared
                // expression.
                advanceStep();
            }

            @Override
            public void onSuccess(Result data) {
                // Both outcomes take the same path: the parts of a successful result are recorded
                // and the input advances exactly as in onStart.
                onStart(data.getParts());
            }

            @Override
            public void onError(Exception err) {
                showError(err);
                display.clearInput();
            }
        };
        switch (step) {
            case 0:
            case 1:
                // An empty function input becomes the constant 0, so f(x) or g(x) is never blank.
                // For example, clearing f(x) and confirming stores f(x)=0.
                if (expression.size() == 0)
                    setExpression(new TermList(new Token[]{new NumberToken(0)}));
                // Function steps are only parsed, with x registered as a variable in the context.
                // Steps 2 to 4 fall through to the presenter's full evaluation below.
                ComputeContext context = presenter.getHelper().copy().withVariables("x");
                BlockValidator.parseWithCallback(expression, context, callback);
                return true;
        }
        // The progress indicator is shown only on the presenter path.
        display.showProgress();
        presenter.evaluate(expression, callback);
        return true;
    }

    @Override
    protected Mode getMode() {
        return fixupBlocks();
    }

    @Override
    public boolean clearEverything() {
        // Clearing an already empty input restarts the sequence: step goes to -1, advanceStep
        // moves it to 0, and the f(x) prompt and its stored entry appear. A non-empty input is
        // cleared by the base class instead.
        if (expression.size() == 0) {
            step = -1;
            advanceStep();
            display.setSectionsVisible(true, false);
            setDisplayMode(DisplayMode.NORMAL);
            return true;
        }
        return super.clearEverything();
    }

    /**
     * Flips the presenter's state flag and refreshes the buttons.
     *
     * @return always false
     */
    @Override
    public boolean toggleFractionDecimal() {
        // Reads and then writes the same history flag, so two calls in a row restore the original
        // mode.
        presenter.getHistory().setFraction(!presenter.getHistory().isFractionMode());
        updateButtons();
        return false;
    }

    /**
     * Named values for the step field. The fragment itself compares step against the plain
     * literals 0 to 4.
     */
    public static class Flags {

        protected AbstractMethodError lastFailure;
        public FilterWriter writer;
        private ProcessBuilder process;
        private IOException ioError;

        /**
         * Constant for edit mode (input f(x))
         */
        public static final int FX_MODE_ZERO = 0;
        /**
         * Constant for edit mode (input g(x))
         */
        public static final int FX_MODE_ONE = 1;
        /**
         * Constant for edit mode (enter range start)
         */
        public static final int FX_MODE_TWO = 2;
        /**
         * Constant for edit mode (enter range end)
         */
        public static final int FX_MODE_THREE = 3;
        /**
         * Constant for edit mode (enter range step)
         */
        public static final int FX_MODE_FOUR = 4;

    }

    protected FileWriter advanceCursor() {
        return null;
    }

    public ClassCircularityError getCircularityError() {
        return null;
    }

    @Override
    public boolean handleClick(View view) {
        // While a result is shown, only the clear button does anything, and the click counts as
        // handled only when clearEverything returns true.
        if (isEvalResult()) {
            if (view.getId() == R.id.btn_clear) {
                if (clearEverything())
                    return true;
            }
            return false;
        }
        // An inactive multi-button resets the modes, and every other view goes to the base
        // handler; in both cases false is returned.
        if (view instanceof MultiButtonView) {
            if (!((MultiButtonView) view).isActive()) {
                resetModes();
            }
        } else {
            super.handleClick(view);
        }
        return false;
    }

    @Override
    protected void refresh() {
        super.refresh();
        TermList prompt = currentPrompt();
        // Puts the current step's prompt back after the base refresh. When step is outside 0 to 4,
        // the secondary line is left as the base refresh set it.
        if (prompt != null)
            display.setSecondaryExpression(prompt);
    }
}
