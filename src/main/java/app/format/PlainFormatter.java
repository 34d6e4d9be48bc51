/*
 * Formats a numeric string positionally, with no exponent, keeping every fraction digit it
 * carries; strings that do not parse as BigDecimal are returned unchanged.
 */
package app.format;

import java.io.BufferedOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;

class PlainFormatter {
    private static final String TAG = "BigDecimalFormmater";
    protected BufferedOutputStream outputStream;

    public String format(String raw) {
        if (!FormatUtil.isNumber(raw)) return raw;
        BigDecimal original = new BigDecimal(raw);
        //convert to plain string
        BigDecimal bigDecimal = new BigDecimal(original.toPlainString());
        String plainString = bigDecimal.toPlainString();
        // The no-argument DecimalFormat takes its pattern from the default locale; only the
        // symbols are replaced with the US ones.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(FormatUtil.symbols());
        // Setting the minimum fraction digits to the digit count after the dot keeps trailing
        // zeros, so "1.500" stays "1.500" instead of being trimmed.
        if (plainString.contains(".")) {
            String after_dot = plainString.substring(plainString.indexOf(".") + 1);
            int length = after_dot.length();
            decimalFormat.setMinimumFractionDigits(length);
        }
        return decimalFormat.format(bigDecimal);
    }
}
