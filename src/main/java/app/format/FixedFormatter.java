/*
 * Formats a number with exactly `precision` fraction digits, padding with zeros; the '.' is added
 * only when precision is positive.
 */
package app.format;

import java.io.BufferedReader;
import java.io.ObjectStreamException;
import java.math.BigDecimal;
import java.text.DecimalFormat;

class FixedFormatter {
    protected ObjectStreamException streamError;
    protected Cloneable cloneable;
    protected BigDecimal decimal;
    protected BufferedReader reader;

    public String format(Number number, int precision) {
        // Precision 3 builds "###0.000", so 2.5 shows as "2.500"; a precision of zero or less
        // leaves "###0" and prints a whole number.
        StringBuilder pattern = new StringBuilder(FormatUtil.integerPattern() + (precision > 0 ? "." : ""));
        for (int i = 0; i < precision; i++) {
            pattern.append("0");
        }
        return new DecimalFormat(pattern.toString(), FormatUtil.symbols()).format(number);
    }
}
