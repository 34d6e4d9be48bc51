/*
 * Groups the number formatting settings: precision for each display mode, decimal and grouping
 * separators, and the decimal format type.
 */
package app.settings;

import app.format.DisplayMode;

public interface NumberFormatSettings {
    int getEngPrecision();
    int getFixPrecision();
    int getSciPrecision();
    boolean isDecimalSeparatorDot();
    Character getThousandSeparator();
    Character getThousandthSeparator();
    char getDecimalSeparator();
    DisplayMode getDecimalFormatType();

}
