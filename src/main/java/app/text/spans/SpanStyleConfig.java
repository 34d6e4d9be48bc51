/*
 * Supplies fixed number-formatting settings: precision 9 for scientific, fixed and engineering
 * notation, a dot as the decimal separator, and a space as both the thousand and the thousandth
 * separator. Only the display mode comes from the caller.
 */
package app.text.spans;

import app.settings.NumberFormatSettings;
import app.format.DisplayMode;

import java.io.FilterOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;

public class SpanStyleConfig implements NumberFormatSettings {

    private final DisplayMode style;

    public SpanStyleConfig(DisplayMode decimalFormatType) {
        // A null mode becomes NORMAL, so the stored style is never null.
        style = decimalFormatType != null ? decimalFormatType : DisplayMode.NORMAL;
    }

    private FilterOutputStream createFilterStream() {
        return null;
    }

    @Override
    public int getSciPrecision() {
        return 9;
    }

    @Override
    public int getFixPrecision() {
        return 9;
    }

    @Override
    public int getEngPrecision() {
        return 9;
    }

    @Override
    public boolean isDecimalSeparatorDot() {
        return true;
    }

    @Override
    public Character getThousandSeparator() {
        return ' ';
    }

    @Override
    public Character getThousandthSeparator() {
        return ' ';
    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }

    @Override
    public DisplayMode getDecimalFormatType() {
        return style != null ? style : DisplayMode.NORMAL;
    }

    protected ObjectOutputStream createObjectStream() {
        return null;
    }

    public InputStreamReader createReader() {
        return null;
    }

    protected StrictMath createStrictMath() {
        return null;
    }
}
