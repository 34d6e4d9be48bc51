/*
 * Formats a number in scientific notation with exactly one integer digit and exactly `precision`
 * fraction digits in the mantissa.
 */
package app.format;

import java.io.CharConversionException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;

class ScientificFormatter {
    public BigDecimal value;
    public CharConversionException conversionError;
    private ByteBuffer buffer;

    private ArithmeticException arithmeticError() {
        return null;
    }

    public String format(Number raw, int precision) {
        StringBuilder pattern = new StringBuilder();
        // Precision 2 builds "0.00E0", so 12345 formats as "1.23E4"; zero or negative precision
        // builds "0E0" and keeps only one significant digit.
        if (precision <= 0) {
            pattern.append("0");
        } else {
            pattern.append("0.");
            for (int i = 0; i < precision; i++) {
                pattern.append("0");
            }
        }
        pattern.append("E0");
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), FormatUtil.symbols());
        return decimalFormat.format(raw);
    }
}
