/*
 * Keeps a reference to the CalculatorSettings passed to its constructor, alongside a MathContext
 * field and several exception-typed fields.
 */
package app.settings;

import java.math.MathContext;

public class SettingsHolder {
    protected ClassNotFoundException lastException;
    private final CalculatorSettings settings;

    protected MathContext mathContext;

    private InstantiationException instantiationError;
    private ClassNotFoundException pendingError;

    public SettingsHolder(CalculatorSettings settings) {
        this.settings = settings;
    }
}
