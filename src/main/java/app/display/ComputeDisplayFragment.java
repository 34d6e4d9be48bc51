/*
 * Holds the calculator's expression and result as two TermLists and shows them in the input and
 * output views. Both lists go to a SerialStore in saveState and to the instance Bundle in
 * onSaveInstanceState, under the keys from updateOutputType (expression) and updateAngleMode
 * (result). onViewCreated reads them back from the Bundle after a configuration change, otherwise
 * from the SerialStore, then re-evaluates through the presenter. With multi-line display on and
 * the connectivity check passing, setupInputView and updateCursor rebind input and output to views
 * inside the list display.
 */
package app.display;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import app.calc.basic.CalculatorEngine;
import calc.display.DisplayFragment;
import app.matrix.TermList;
import app.database.SerialStore;
import app.bundle.BundleStore;
import app.ui.view.ScrollableView;
import app.widget.input.InputDisplayView;

import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;
import com.soltavik.tool.calc.fx580.view.ListDisplayView;
import com.soltavik.tool.calc.fx580.view.display.SelectableFormulaView;

import java.util.List;

public class ComputeDisplayFragment extends DisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";

    /**
     * Reassigned by setupInputView to the output inside the list display, so getOutput and
     * animateResult act on whichever view was bound last.
     */
    protected SelectableFormulaView displayOutput;
    /**
     * Final and only changed in place with replaceWith or replaceAllWith; the result list below
     * follows the same rule.
     */
    protected final TermList expressionState = new TermList();
    protected final TermList resultState = new TermList();
    /**
     * Null when the inflated layout has no list_display_view; updateTextSize, setupInputView and
     * updateCursor check for that.
     */
    private ListDisplayView listDisplay;

    public static ComputeDisplayFragment newInstance() {
        Bundle args = new Bundle();
        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each list is replaced only when its key is present, so a missing key keeps the current
     * contents.
     */
    private void restoreState(Bundle state) {
        try {
            BundleStore store = new BundleStore(getContext());
            if (state.containsKey(updateOutputType())) {
                List list = store.load(state, updateOutputType(), List.class, true);
                this.expressionState.replaceAllWith(list);
            }
            if (state.containsKey(updateAngleMode())) {
                List list = store.load(state, updateAngleMode(), List.class, true);
                this.resultState.replaceAllWith(list);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        getInput().setExpression(expressionState);
        getOutput().showTerms(resultState);
    }

    /**
     * Reloads what saveState persisted and, when a presenter is attached, passes the expression to
     * its display and calls the renderer's evaluate.
     */
    private void setupButtons() {
        if (settings.isRestoreDisabled()) return;

        // Any exception ends this silently at the failing step: if the result load throws, the
        // expression is already replaced but the views and presenter are untouched.
        try {
            SerialStore stateStore = new SerialStore(getContext());

            expressionState.replaceWith(stateStore.load(updateOutputType(), TermList.class));
            resultState.replaceWith(stateStore.load(updateAngleMode(), TermList.class));

            getOutput().showTerms(resultState);
            getInput().setExpression(expressionState);

            if (presenter != null) {
                presenter.getDisplay().setItems(expressionState);
                CalculatorEngine engine = this.presenter.getDisplay().getRenderer();
                if (engine != null) {
                    engine.evaluate();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Persists under the same two keys that setupButtons reads, then lets the base class save its
     * own state.
     */
    @Override
    public void saveState() {
        SerialStore store = new SerialStore(getContext());
        store.save(updateOutputType(), expressionState);
        store.save(updateAngleMode(), resultState);
        super.saveState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.uvfcjpdx_yoamfopgsrfvokzjkkstrgtweamufuqmbeumzbvqptee, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views must be found before setupOutput and updateTextSize, since updateTextSize
        // falls back to displayOutput when listDisplay is null.
        this.displayOutput = (SelectableFormulaView) view.findViewById(R.id.display_output);
        this.listDisplay = (ListDisplayView) view.findViewById(R.id.list_display_view);
        setupOutput(displayOutput);
        updateTextSize();
        // A non-null Bundle means the fragment is being recreated, so the Bundle copy takes
        // priority over the persisted store.
        if (savedInstanceState != null) {
            //if change configuration ...
            restoreState(savedInstanceState);
        } else {
            setupButtons();
        }
    }

    @Override
    public void setResult(TermList newExpr) {
        super.setResult(newExpr);
        expressionState.replaceWith(new TermList(newExpr));
    }

    /**
     * Hides and disables the cursor so the output is not editable, and routes taps to
     * resultClickListener.
     */
    protected void setupOutput(SelectableFormulaView output) {
        output.getCursor().setVisible(false);
        output.setCursorEnable(false);
        output.setOnClickListener(resultClickListener);
    }

    @Override
    public void animateResult(final TermList newState) {
        // When the fragment is not attached, neither the view nor resultState changes.
        if (!isAdded())
            return;

        final SelectableFormulaView output = getOutput();

        if (output != null) {
            ViewPropertyAnimator viewPropertyAnimator;
            Animator.AnimatorListener listener;
            // An empty result fades the old terms out first and clears the view only when the fade
            // ends.
            if (newState.size() == 0) {
                // Cancelling first stops a fade still running from an earlier call before the new
                // target alpha is set.
                output.animate().cancel();
                viewPropertyAnimator = output.animate().alpha(0);

                listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        output.showTerms(new TermList());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                };
                viewPropertyAnimator.setListener(listener)
                        .start();
            } else {
                output.animate().cancel();
                // A non-empty result is drawn when the fade-in starts, so the new terms appear as
                // alpha rises to 1.
                viewPropertyAnimator = output.animate().alpha(1);

                listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        output.showTerms(newState);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                };
                viewPropertyAnimator.setListener(listener)
                        .start();
            }
        }
        // Recorded even when no output view is bound.
        this.resultState.replaceWith(new TermList(newState));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleStore bundleStore = new BundleStore(getContext());
        bundleStore.save(outState, updateOutputType(), expressionState);
        bundleStore.save(outState, updateAngleMode(), resultState);
    }

    @Override
    public void updateTextSize() {
        super.updateTextSize();
        // Only one view gets the size: the list display when present, otherwise displayOutput.
        if (listDisplay != null) {
            listDisplay.setTextSize(textSize);
        } else {
            this.displayOutput.setTextSize(textSize);
        }
    }

    public SelectableFormulaView getOutput() {
        return this.displayOutput;
    }

    /**
     * Key for resultState in both stores; protected so a subclass can return its own key and keep
     * its state apart.
     */
    protected String updateAngleMode() {
        return "math_display_result.class";
    }

    protected String updateOutputType() {
        return "math_display_expression.class";
    }

    @Override
    public boolean setupInputView() {
        // Returns false with nothing changed unless multi-line display is on, the connectivity
        // check passes and a list display exists.
        if (!settings.isMultiLinesDisplay() || !ConnectivityChecker.isConnected(getContext()))
            return false;
        if (this.listDisplay == null) return false;
        final View root = this.listDisplay.getView();
        // The old input loses its cursor and the old output its click listener before both fields
        // point at views under the list display's root.
        if (inputDisplay != null) {
            inputDisplay.setCursorEnable(false);
        }
        if (displayOutput != null) {
            displayOutput.setOnClickListener(null);
        }

        this.inputDisplay = (InputDisplayView) root.findViewById(R.id.display_input);
        View scrollContainer = root.findViewById(R.id.display_input_scroll_view);
        // setScrollView is skipped when the container is not a ScrollableView.
        if (scrollContainer instanceof ScrollableView) {
            this.inputDisplay.setScrollView((ScrollableView) scrollContainer);
        }

        this.displayOutput = (SelectableFormulaView) root.findViewById(R.id.display_output);
        setupOutput(displayOutput);

        // The listener removes itself on its first callback, so the scroll runs once after the
        // next layout pass; API 16 and later use removeOnGlobalLayoutListener, older versions the
        // deprecated name.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                scrollView.tryScrollBy(130, 0);
            }
        });
        return true;
    }

    @Override
    public void updateCursor() {
        if (!settings.isMultiLinesDisplay() || !ConnectivityChecker.isConnected(getContext()))
            return;
        if (this.listDisplay == null) return;
        // The index becomes the current child count, e.g. 3 with three children, before input and
        // output are rebound through setupInputView.
        this.listDisplay.setIndex(this.listDisplay.getChildCount());
        setupInputView();
    }
}
