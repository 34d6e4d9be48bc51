package core.view.control;

import app.matrix.TermList;
import app.ui.view.ScrollableView;

/**
 * A view that lays out a token list in textbook form.
 */
public interface FormulaControl {
    void showTerms(TermList terms);

    void refresh();

    void setScrollView(ScrollableView scrollView);

    void setTextSize(float textSize);

    void startScaleTracking();

    void enableScaling();
}
