package app.ui.base;

/**
 * A screen that a presenter drives (the base of CalculatorContract.CalculatorScreen).
 */
public interface BaseView {
}
