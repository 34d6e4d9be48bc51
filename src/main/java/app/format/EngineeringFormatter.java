/*
 * Formats a number in engineering notation by building a DecimalFormat pattern from the requested
 * precision, using the package's US symbols with '.' as the decimal separator.
 */
package app.format;

import java.text.DecimalFormat;

class EngineeringFormatter {
    private static final String TAG = "EngineerFlatter";

    public String format(Number original, int precision) {
        // The "###" integer part forces DecimalFormat to keep the exponent a multiple of three;
        // precision 2 gives the pattern "###.##E0", and zero or negative precision gives "###E0".
        StringBuilder pattern = new StringBuilder();
        if (precision <= 0) {
            pattern.append("###");
        } else {
            pattern.append("###.");
            for (int i = 0; i < precision; i++) {
                pattern.append("#");
            }
        }
        pattern.append("E0");
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString());
        decimalFormat.setDecimalFormatSymbols(FormatUtil.symbols());
        return decimalFormat.format(original);
    }
}
