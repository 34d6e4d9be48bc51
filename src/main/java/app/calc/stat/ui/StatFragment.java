/*
 * Runs the calculator's statistics mode. It tracks the selected RegressionType, builds an empty
 * data table sized for that type and the frequency preference, and sends the table to the plot
 * controller for one-variable, two-variable or regression calculation. While the table is edited
 * the fragment is in a temporary state: results and history are suppressed, delete and clear act
 * on the table, and the base evaluator is used. A successful calculation leaves that state and
 * shows the result read-only. The selected type is saved with the instance state and put into
 * every ComputeContext handed out.
 */
package app.calc.stat.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import calc.display.DisplayMode;
import app.ui.matrix.MatrixFragment;
import app.menu.PopupMenuBase;
import app.mode.CalcMode;
import app.mode.Mode;
import app.security.store.StatEvaluator;
import app.security.store.StreamHolder.ProgressListener;
import app.security.store.StreamHolder.StreamListener;
import app.calc.stat.model.RegressionType;
import app.config.ComputeContext;
import app.result.Result;
import app.result.StatLabel;
import app.calc.task.BaseCalcListener;
import app.calc.task.engine.CalcEvaluator;
import app.matrix.TermList;
import app.term.StringToken;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.stat.StatFactory;
import history.BaseEntity;
import history.History;

import com.soltavik.tool.calc.fx580.R;

/**
 * Calculate statistic
 */
public class StatFragment extends MatrixFragment implements StatMenuCallbacks {

    /**
     * Starts as SINGLE_VAR; it is changed through setStatType and selectStatType and restored from
     * the saved "stat_mode" entry.
     */
    private RegressionType statType = RegressionType.SINGLE_VAR;

    @Override
    public ProgressListener getPresenter() {
        // getPresenter and advanceCursor both return the plot controller, and getDisplay and
        // fixupBlocks both return the stat controller.
        return getPlotController();
    }

    @Override
    public StreamListener getDisplay() {
        return getStatController();
    }

    @Override
    public StreamListener fixupBlocks() {
        return getStatController();
    }

    @Override
    public ProgressListener advanceCursor() {
        return getPlotController();
    }

    /**
     * react to preference changed
     *
     * @param preferences - preferences that changed
     * @param key         - key for which preference has changed
     */
    public void onPreferenceChanged(SharedPreferences preferences, String key) {
        // The table is rebuilt for the current type only while it is being edited and only when
        // the key ends with the frequency preference key, so its column count follows the new
        // setting.
        if (isTemporary()) {
            if (key.endsWith(presenter.getString(R.string.key_pref_stat_frequency, new Object[0])))
                selectStatType(statType);
        }
    }

    @Override
    public boolean onClearShift() {
        clearAll();
        return false;
    }

    @Override
    public boolean showOptionsMenu(View view) {
        // Any exception while building or showing the menu is printed and swallowed, and the
        // method returns false either way.
        try {
            new StatMenuBuilder(this, presenter).showMenu(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onLinearAlgebra(View view) {
        // The linear algebra key opens the statistics menu in this mode.
        return showOptionsMenu(view);
    }

    @Override
    protected void inflateMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.menu_stat, menu);
    }

    @Override
    public Mode getMode() {
        return CalcMode.STAT;
    }

    public StreamListener getStatController() {
        // Calls super.getDisplay rather than getDisplay, because this class overrides getDisplay
        // to call this method and that would recurse without end. The cast throws
        // ClassCastException if the base display is not a StreamListener.
        return (StreamListener) super.getDisplay();
    }

    public ProgressListener getPlotController() {
        // Uses super.getPresenter for the same reason: getPresenter is overridden to return this
        // method's result.
        return (ProgressListener) super.getPresenter();
    }

    //==============================================================================================

    @Override
    public void setStatType(RegressionType type) {
        this.statType = type;
    }

    @Override
    public RegressionType getStatType() {
        return statType;
    }

    /**
     * clear old data
     */
    @Override
    public void deleteRow() {
        cancelPending();
        getStatController().onFlush();
    }

    /**
     * add new row to the end
     */
    @Override
    public void insertRow() {
        cancelPending();
        getStatController().onClose();
    }

    /**
     * switch between different stat mode
     *
     * @param id -
     */
    @Override
    public void selectStatType(RegressionType id) {
        setStatType(id);
        final StreamListener controller = getStatController();
        // Enters edit mode: until a calculation succeeds, onResult and getEvalHistory are muted
        // and delete and clear act on the table.
        setTemporary(true);
        boolean singleVar = getStatType().isSingleVar();
        boolean frequency = getPlotController().getHelper().hasFrequency();

        AbstractMatrix matrix;
        // The column count is 1 for one variable or 2 for paired data, plus one when frequency is
        // on; for example, LINEAR_REG with frequency on gets 3 columns. Only the column count
        // changes, and resize keeps sizes[0] rows.
        if (singleVar) {
            matrix = StatFactory.createSingleVar();
            int[] sizes = matrix.sizes();
            if (frequency) {
                if (sizes[1] != 2) {
                    matrix.getMatrix().resize(sizes[0], 2);
                }
            } else {
                if (sizes[1] != 1) {
                    matrix.getMatrix().resize(sizes[0], 1);
                }
            }
        } else {
            matrix = StatFactory.createPairedVar();
            int[] sizes = matrix.sizes();
            if (frequency) {
                if (sizes[1] != 3) {
                    matrix.getMatrix().resize(sizes[0], 3);
                }
            } else {
                if (sizes[1] != 2) {
                    matrix.getMatrix().resize(sizes[0], 2);
                }
            }
        }


        controller.setKeypadState(matrix);
        controller.setEditable(true);
        setDisplayMode(DisplayMode.EVAL_RESULT);
    }

    @Override
    public void calcRegression() {
        // Each of the three calculations cancels pending work, then asks the plot controller to
        // run with settings carrying statType: onFinish for regression, onStart for one variable
        // and onUpdate for two variables.
        cancelPending();
        getPlotController().onFinish(new BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                // On success, edit mode ends before the result is shown, so onResult and
                // getEvalHistory behave normally again, and the table is made read-only.
                setTemporary(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                getStatController().setEditable(false);
                getStatController().displayResult(result);
                getStatController().refreshView();
            }

            @Override
            public void onError(Exception e) {
                // On error, the temporary state and editability stay as they were, so the table
                // can be corrected and the calculation run again.
                super.onError(e);
                getStatController().refreshView();
                showError(e);
            }
        }, getSettings());
    }

    @Override
    public void calcOneVariable() {
        cancelPending();
        getPlotController().onStart(new BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                setTemporary(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                getStatController().setEditable(false);
                getStatController().displayResult(result);
                getStatController().refreshView();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getStatController().refreshView();
                showError(e);
            }
        }, getSettings());
    }

    @Override
    public void calcTwoVariable() {
        cancelPending();
        getPlotController().onUpdate(new BaseCalcListener() {
            @Override
            public void onSuccess(Result result) {
                setTemporary(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                getStatController().setEditable(false);
                getStatController().displayResult(result);
                getStatController().refreshView();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getStatController().refreshView();
                showError(e);
            }
        }, getSettings());
    }

    /**
     * reset to clean state
     */
    @Override
    protected void refresh() {
        super.refresh();
        //only reset if we not stat from stat state
        if (!isTemporary() && getExpression().isEmpty()) {
            // Only when not editing and the expression is empty, the constant's name, such as
            // LINEAR_REG, is shown as a label.
            getStatController().displayResult(new StatLabel(new TermList(new StringToken(statType.name()))));
        }
    }

    @Override
    public void onResult(Result result) {
        // Results produced while editing are dropped and not passed to the base class.
        if (isTemporary()) {
            return;
        }
        super.onResult(result);
    }

    @Override
    public History<BaseEntity> getEvalHistory() {
        if (isTemporary()) {
            return null;
        }
        return super.getEvalHistory();
    }

    @Override
    public boolean clearEverything() {
        if (isTemporary()) {
            // With empty input while editing, clear leaves edit mode and reports the event as
            // handled; otherwise the base clear runs.
            if (isInputEmpty()) {
                cancelPending();
                setTemporary(false);
                return true;
            }
        }
        return super.clearEverything();
    }

    @Override
    public boolean handleDelete() {
        if (isTemporary()) {
            // With empty input while editing, delete flushes the table through deleteRow and
            // reports the event as handled.
            if (isInputEmpty()) {
                deleteRow();
                return true;
            }
        }
        return super.handleDelete();
    }

    @Override
    public ComputeContext getSettings() {
        final ComputeContext computeContext = super.getSettings();
        computeContext.setVariableMode(statType);
        return computeContext;
    }

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        if (!args.containsKey("stat_mode")) return;
        // valueOf throws IllegalArgumentException if the saved string names no constant; saveState
        // writes name(), which valueOf accepts.
        statType = RegressionType.valueOf(args.getString("stat_mode"));
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putString("stat_mode", statType.name());
    }

    @Override
    public boolean onKeyClick(View view) {
        if (view.getId() == R.id.btn_delete
                && isTemporary()) {
            // The delete key with empty input while editing returns false without reaching the
            // base handler.
            if (isInputEmpty()) {
                return false;
            }
        }
        return super.onKeyClick(view);
    }

    @Override
    protected CalcEvaluator createResultFactory() {
        // While editing, the base evaluator is used; otherwise input is evaluated by the
        // StatEvaluator singleton.
        if (isTemporary()) {
            return super.createResultFactory();
        } else {
            return new CalcEvaluator() {
                @Override
                public Result evaluate(TermList list, ComputeContext context) {
                    return StatEvaluator.getInstance().evaluate(list, context);
                }
            };
        }
    }

    @Override
    protected PopupMenuBase createMenuListener(View anchor) {
        return new StatMenuItemListener(this, anchor);
    }

}
