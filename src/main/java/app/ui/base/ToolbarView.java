package app.ui.base;

/**
 * The input line of a screen, as CalculatorPresenter.showError resets and redraws it.
 */
public interface ToolbarView {
    void reset();

    void invalidate();
}
