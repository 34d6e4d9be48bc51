/*
 * Holds a protected CharSequence, and its getters return null.
 */
package app.calc.keypad.modes;

import java.io.CharConversionException;

public class TextHolder {
    protected CharSequence text;



    private CharSequence getText() {
        return null;
    }

    private Throwable getThrowable() {
        return null;
    }

    public CharConversionException getCharError() {
        return null;
    }
}
