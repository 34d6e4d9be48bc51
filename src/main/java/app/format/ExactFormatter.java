/*
 * Reformats a numeric string for the NORMAL display mode. Strings that BigDecimal cannot parse are
 * logged and returned unchanged. An exponent of 20 or more, or of -10 or less, keeps scientific
 * notation. Every other number is printed positionally with at most eleven fraction digits.
 */
package app.format;

import android.util.Log;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class ExactFormatter {
    private static final String TAG = "BigDecimalFormatter";
    protected StringWriter writer;

    /**
     * Any parse exception, including the one thrown for null, counts as "not a number".
     */
    private static boolean isNumber(String raw) {
        try {
            new BigDecimal(raw);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String formatExactly(String raw) {
        if (!isNumber(raw)) {
            Log.e(TAG, "formatExactly: not a number '" + raw + "'");
            return raw;
        }
        DecimalFormatSymbols decimalFormatSymbols = FormatUtil.symbols();
        // Eleven optional '#' digits cap the fraction at eleven places and drop trailing zeros.
        String afterDot = FormatUtil.repeat("#", 11);
        String p;

        // Only strings carrying an exponent can take the scientific branch; for example "1.5E25"
        // has exponent 25, which is at least 20, so it stays scientific, while "1.5E5" falls
        // through and is printed positionally.
        if (raw.contains("E") || raw.contains("e")) {
            try {
                String exponentialPart = raw.split("[Ee]")[1];
                BigDecimal engPart = new BigDecimal(exponentialPart);
                if (engPart.compareTo(new BigDecimal(20)) >= 0
                        || engPart.compareTo(new BigDecimal(-10)) <= 0) {

                    p = String.format("%s.%sE0", FormatUtil.integerPattern(), afterDot);
                    DecimalFormat decimalFormat = new DecimalFormat(p, decimalFormatSymbols);
                    return decimalFormat.format(new BigDecimal(raw));
                }
            } catch (Exception e) {
                // If the exponent part cannot be parsed, the raw string is returned without any
                // formatting.
                return raw;
            }
        }
        p = String.format("%s.%s", FormatUtil.integerPattern(), afterDot);
        DecimalFormat decimalFormat = new DecimalFormat(p, decimalFormatSymbols);
        return decimalFormat.format(new BigDecimal(raw));
    }
}
