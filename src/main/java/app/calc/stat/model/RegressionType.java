/*
 * Lists the statistics modes the calculator offers, each with a display label, a variable count
 * and a formula template whose placeholders start with a dollar sign. The label carries HTML
 * superscript markup and is returned as both title and description, whatever Context is passed in.
 * getName returns the formula template rather than the label, and for SINGLE_VAR both getName and
 * getFormulaTemplate return null.
 */
package app.calc.stat.model;

import android.content.Context;

import app.mode.Mode;

/**
 * Type of regression
 */
public enum RegressionType implements Mode {
    SINGLE_VAR("1-VAR (single variable)", 1, null),
    LINEAR_REG("A+BX (linear regression)", 2, "$a+$b*$x"),
    QUADRATIC_REG("A+BX+CX<sup><small>2</small></sup> (quadratic regression)", 2, "$a+$b*$x+$c*$x^2"),
    LOGARITHMIC_REG("A+B*ln(X) (logarithm regression)", 2, "$a+$b*ln($x)"),
    E_EXPONENTIAL_REG("Ae<sup><small>BX</small></sup> (e exponential regression)", 2, "$a*E^($b*$x)"),
    AB_EXPONENTIAL_REG("A*B<sup><small>X</small></sup> (ab exponential regression)", 2, "$a*$b^$x"),
    POWER_REG("A*X<sup><small>B</small></sup> (power regression)", 2, "$a*$x^$b"),
    INVERSE_REG("A+B/X (inverse regression)", 2, "$a+$b/$x");

    private final String label;
    private final int variableCount;
    private final String formula;

    RegressionType(String label, int variables, String formula) {
        this.label = label;
        this.variableCount = variables;
        this.formula = formula;
    }

    @Override
    public String getName() {
        return formula;
    }

    @Override
    public int getCategory() {
        return 0;
    }

    public String getFormulaTemplate() {
        return formula;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return label;
    }

    /**
     * True only for SINGLE_VAR, the one constant built with a count of 1.
     */
    public boolean isSingleVar() {
        return variableCount == 1;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return label;
    }

    public String getLabel() {
        return label;
    }
}
