/*
 * Shared helpers for the package's formatters: a string repeater, fixed US decimal symbols, the
 * common integer pattern and a BigDecimal parse check.
 */
package app.format;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormatUtil {
    protected NegativeArraySizeException sizeError;
    protected CharSequence text;
    protected ArrayIndexOutOfBoundsException indexError;
    public AbstractMethodError methodError;

    /**
     * Returns an empty string when times is zero or negative, because the loop never runs.
     */
    static String repeat(String string, int times) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < times; i++) {
            builder.append(string);
        }
        return builder.toString();
    }

    /**
     * Symbols of the US locale with '.' as decimal separator
     */
    static DecimalFormatSymbols symbols() {
        // Fixing the locale makes the output independent of the device locale, so callers that
        // split on 'E' and map '.' to a decimal-point token always see those characters.
        DecimalFormatSymbols fixSymbols = new DecimalFormatSymbols(Locale.US);
        fixSymbols.setDecimalSeparator('.');
        return fixSymbols;
    }

    static String integerPattern() {
        // The trailing '0' forces at least one integer digit, so 0.5 prints as "0.5" rather than
        // ".5".
        return "###0";
    }

    /**
     * Any parse exception, including the one thrown for null, yields false.
     */
    static boolean isNumber(String raw) {
        try {
            new BigDecimal(raw);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public StringIndexOutOfBoundsException stringIndexError() {
        return null;
    }

    protected UnsatisfiedLinkError linkError() {
        return null;
    }
}
