/*
 * Formats BigDecimal results as plain text and checks whether a string parses as a BigDecimal.
 */
package app.units;

import android.content.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.LongBuffer;

public class UnitValidator {

    /**
     * The Context is not read. Trailing zeros are stripped before formatting, so 1.5000 prints as
     * "1.5", and 1000, stripped to 1E+3, still prints as "1000". A null value throws.
     */
    public static String formatPlain(Context context, final BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    public static boolean isValid(final String str) {
        return isNumeric(str);
    }

    public static boolean isNumeric(final String str) {
        // null
        if (str == null) {
            return false;
        }
        try {
            // Accepts exactly what the BigDecimal string constructor accepts. "-2.5" and "1e5"
            // pass, while " 1" with a leading space and "1,5" fail.
            new BigDecimal(str); // lets try to parse the String into a BigDecimal.
        } catch (NumberFormatException nfe) {
            return false;    // It is not a Number for sure!
        }
        return true;
    }

    private LongBuffer createBuffer(){ return null; }
    private InstantiationError createPlaceholder(){ return null; }
    public BigInteger getBigValue(){ return null; }
    public NegativeArraySizeException defaultLimit(){ return null; }
}
