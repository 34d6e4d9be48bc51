/*
 * Answers every SettingsApi call with a fixed value and keeps no storage or Context: setters do
 * nothing and getters return constants such as BIT_32, defaultPrecision for all three precisions,
 * a dot decimal separator, NORMAL display mode, a monospace typeface and "/" as the division sign.
 * Code that takes a SettingsApi can run with it where no preferences exist.
 */
package app.settings;

import android.content.Context;
import android.graphics.Typeface;

import app.config.AngleUnit;
import calc.ops.MathEvaluator;
import app.format.DisplayMode;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;

public class NullCalculatorSettings implements SettingsApi {
    private MappedByteBuffer loadBuffer() {
        return null;
    }

    @Override
    public boolean isInstantResult() {
        return false;
    }

    @Override
    public boolean isKeyboardScroll() {
        return false;
    }

    @Override
    public boolean isPageScroll() {
        return false;
    }

    @Override
    public boolean isEnabledAlways() {
        return false;
    }

    @Override
    public boolean isCursorAutoScroll() {
        return false;
    }

    @Override
    public boolean isFractionMode() {
        return false;
    }

    @Override
    public boolean isHistorySorted() {
        return false;
    }

    @Override
    public boolean isAutoAddZero() {
        return false;
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        return false;
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        return false;
    }

    /**
     * Returns null rather than a unit, so callers must handle a missing angle unit;
     * CalculatorSettings always returns one of the three units.
     */
    @Override
    public AngleUnit getAngleUnit() {
        return null;
    }

    /**
     * Matches CalculatorSettings' default when no bit size is stored.
     */
    @Override
    public MathEvaluator.BitWidth getBitSize() {
        return MathEvaluator.BitWidth.BIT_32;
    }

    @Override
    public boolean isTableUseGx() {
        return true;
    }

    @Override
    public boolean isStatFrequency() {
        return true;
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        return false;
    }

    @Override
    public int getEngPrecision() {
        return CalculatorSettings.defaultPrecision;
    }

    protected ByteArrayInputStream openStream() {
        return null;
    }

    /**
     * Fixed 32 with no scaling or clamping, unlike CalculatorSettings.
     */
    @Override
    public int getClampedFontSize() {
        return 32;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    /**
     * Each setter here is a no-op, so values written through this object are never read back.
     */
    @Override
    public void setDisplayFontSize(int i) {

    }

    @Override
    public void setBitWidth(MathEvaluator.BitWidth bitWidth) {

    }

    @Override
    public void setAngleUnit(AngleUnit angleUnit) {

    }

    @Override
    public void setFraction(boolean fraction) {

    }

    @Override
    public int getFixPrecision() {
        return CalculatorSettings.defaultPrecision;
    }

    @Override
    public boolean isDecimalClearScreen() {
        return false;
    }

    @Override
    public void setDecimalSeparator(String value) {
    }

    @Override
    public int getSciPrecision() {
        return CalculatorSettings.defaultPrecision;
    }

    @Override
    public boolean isDecimalSeparatorDot() {
        return true;
    }

    @Override
    public void setThousandSeparator(String value) {
    }

    @Override
    public void setThousandthSeparator(String value) {
    }

    /**
     * null, the same result CalculatorSettings gives when the separator choice is none.
     */
    @Override
    public Character getThousandSeparator() {
        return null;
    }

    @Override
    public Character getThousandthSeparator() {
        return null;
    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }

    @Override
    public DisplayMode getDecimalFormatType() {
        return DisplayMode.NORMAL;
    }

    /**
     * null, so callers that need resources cannot get them from this implementation.
     */
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public boolean isBlinkCursor() {
        return false;
    }

    @Override
    public CharSequence getDivisionSign() {
        return "/";
    }
}
