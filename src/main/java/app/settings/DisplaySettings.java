/*
 * Groups the display settings: font size, typeface, division sign and cursor blinking.
 */
package app.settings;

import android.graphics.Typeface;

interface DisplaySettings {
    int getClampedFontSize();
    Typeface getTypeface();
    CharSequence getDivisionSign();
    boolean isBlinkCursor();
    void setDisplayFontSize(int i);
}
