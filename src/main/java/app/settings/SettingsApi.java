/*
 * Defines the full settings contract for the calculator, joining DisplaySettings and
 * NumberFormatSettings with editing, angle, bit-width and fraction options and their setters.
 * CalculatorSettings backs it with SharedPreferences and NullCalculatorSettings with constants.
 */
package app.settings;

import android.content.Context;

import app.config.AngleUnit;
import calc.ops.MathEvaluator;

public interface SettingsApi extends DisplaySettings, NumberFormatSettings {
    boolean isInstantResult();
    boolean isKeyboardScroll();
    boolean isPageScroll();
    boolean isEnabledAlways();
    boolean isCursorAutoScroll();
    boolean isFractionMode();

    boolean isHistorySorted();
    boolean isAutoAddZero();
    boolean isAutoAddCloseBracket();
    boolean isAutoRemoveUnnecessaryOp();
    AngleUnit getAngleUnit();
    MathEvaluator.BitWidth getBitSize();
    boolean isTableUseGx();
    boolean isStatFrequency();
    boolean isAutoAddMultiplyBeforeFraction();
    boolean isDecimalClearScreen();

    void setBitWidth(MathEvaluator.BitWidth bitWidth);
    void setAngleUnit(AngleUnit angleUnit);
    void setFraction(boolean fraction);
    void setDecimalSeparator(String value);
    void setThousandSeparator(String value);
    void setThousandthSeparator(String value);

    /**
     * May be null, as NullCalculatorSettings returns.
     */
    Context getContext();
}
