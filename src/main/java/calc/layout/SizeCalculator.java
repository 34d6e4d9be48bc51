package calc.layout;

import android.content.Context;

import app.settings.CalculatorSettings;

/**
 * The base text size of the displays, from the settings.
 */
public class SizeCalculator {
    private final CalculatorSettings settings;

    public SizeCalculator(Context context) {
        settings = CalculatorSettings.create(context);
    }

    public int getTextSize() {
        return settings.getClampedFontSize();
    }
}
