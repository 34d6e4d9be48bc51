/*
 * Base for handlers that page through a solver result one step at a time and let the user convert
 * what is shown. setModel hides input and matrix through the presenter, resets the step counter
 * and shows step 0; each equals press advances the counter, and subclasses decide in showStep what
 * each index draws. setResult records the value now on screen, both here and in the presenter, and
 * performSolve uses it to switch between fraction, decimal and alternative forms. The clear key
 * calls finish, which restores input and matrix.
 */
package app.solve.handler.base;

import android.view.View;

import calc.display.DisplayMode;
import app.calc.presenter2.CalcContract.SolveView;
import app.solve.handler.SolvePresenter;
import app.calc.presenter2.CalcContract.SolveController;
import app.config.ComputeContext;
import app.result.ListResult;
import app.result.Result;
import app.result.RootsResult;
import b.j.g.fraction.FractionResult;
import app.calc.task.BaseCalcListener;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataInputStream;

public abstract class BaseSolveResultHandler<T> implements View.OnClickListener {

    private static final String TAG = "BaseSolveResultHandler";
    protected SolvePresenter presenter;
    private Integer pendingIndex;
    protected T model;
    protected DataInputStream stream;
    /**
     * Kept apart from clickCount; set and read only through setIndex and getIndex, for subclasses
     * that step by index instead of by click.
     */
    private int index;
    /**
     * Controller taken from the presenter in attach; performSolve uses it for history, fraction
     * mode and evaluation, so attach must run before any click.
     */
    private SolveController context;
    /**
     * Value on screen as seen by performSolve; null right after setModel.
     */
    private Result result;
    //clickCount
    private Integer clickCount = 0;

    public T getModel() {
        return model;
    }

    public abstract void showStep(int step);

    //attach to presenter
    public void attach(SolvePresenter presenter) {
        // The presenter calls this from both setHandler and onSetup.
        this.context = presenter.getPresenter();
        this.presenter = presenter;
    }


    protected void setResult(Result result) {
        this.result = result;
        presenter.setCurrentResult(result);
    }

    public void setModel(T model) {
        // Clearing result first also clears the presenter's current result, so refreshResult has
        // nothing stale to redraw until showStep records a new value.
        setResult(null);
        this.model = model;
        this.clickCount = 0;
        this.prepare();
        showStep(clickCount);
    }

    //remove the object from this
    public void release() {
        // Only the model is dropped; result, counter and index keep their values until the next
        // setModel.
        this.model = null;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    protected void prepare() {
        this.presenter.enterResultMode();
        this.presenter.getView().setInputVisible(false);
    }

    /**
     * Undoes prepare and returns the presenter to EVAL_RESULT; reached by the clear key or when a
     * subclass runs out of steps.
     */
    protected void finish() {
        this.presenter.getView().setInputVisible(true);
        this.presenter.exitResultMode();
        this.presenter.setDisplayMode(DisplayMode.EVAL_RESULT);
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_equals:
                // No upper bound here; each subclass decides what an index past its last step
                // does.
                clickCount++;
                showStep(clickCount);
                break;
            case R.id.btn_graph: {
                presenter.onGraph();
                break;
            }
            case R.id.btn_s_to_d:
                performSolve();
                break;
            case R.id.btn_clear:
                finish();
                break;
        }
    }

    private void performSolve() {
        // With nothing recorded, the key only flips fraction mode and redraws the presenter's
        // current result.
        if (result == null) {
            context.getHistory().setFraction(!context.getHistory().isFractionMode());
            presenter.refreshResult();

        } else {
            // A non-empty list result is shown through showMathJax and nothing else happens; an
            // empty list falls through to the toggle below.
            if (result instanceof ListResult) {
                if (!((ListResult) result).getItems().isEmpty()) {
                    context.showMathJax((ListResult) result);
                    return;
                }
            }

            // A fraction result switches to its alternative form and records it, so the next press
            // starts from that form; a null conversion falls through.
            if (result instanceof FractionResult) {
                Result converted = result.toAlternativeForm(context.getHistory(), context.getHelper());
                if (converted != null) {
                    presenter.getView().setOutput(converted);
                    setResult(converted);
                    return;
                }
            }


            // Remaining cases flip fraction mode first, so the roots branch reads the new mode:
            // leaving fraction mode shows the roots as decimals, entering it shows them as
            // fractions.
            context.getHistory().setFraction(!context.getHistory().isFractionMode());
            presenter.refreshResult();

            if (result instanceof RootsResult) {
                SolveView solveView;
                Result parts;
                if (!context.getHistory().isFractionMode()) {
                    solveView = this.presenter.getView();
                    parts = result.toDecimal(context.getHistory(), context.getHelper());
                } else {
                    solveView = this.presenter.getView();
                    parts = result.toFraction(context.getHistory(), context.getHelper());
                }
                solveView.setOutput(parts);
                return;
            }

            // Any other result is re-evaluated from its parts with numeric output; the view
            // changes only on success, and an error just hides the progress indicator.
            ComputeContext computeContext = context.getHelper().setNumericOutput(true);

            BaseCalcListener calcListener = new BaseCalcListener() {
                @Override
                public void onSuccess(Result result) {
                    presenter.getView().setOutput(result);
                    presenter.getView().refresh();
                    presenter.getView().hideProgress();
                    presenter.getView().setEditable(false);
                }

                @Override
                public void onError(Exception error) {
                    presenter.getView().hideProgress();
                }
            };

            context.evaluateWith(result.getParts(), calcListener, computeContext);
        }
    }

}
