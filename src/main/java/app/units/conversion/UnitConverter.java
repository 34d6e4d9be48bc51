/*
 * Converts a BigDecimal between two ConversionUnits through the base scale, from.toBase then
 * to.fromBase; when both arguments are the same instance the input comes back unscaled.
 */
package app.units.conversion;

import java.math.BigDecimal;

public class UnitConverter {
    public static BigDecimal convert(BigDecimal value, ConversionUnit from, ConversionUnit to) {
        BigDecimal result = value;
        // Reference comparison only, so two separate BaseUnit instances still run the arithmetic
        // and return 30-place results.
        if( from != to) {
            result = to.fromBase(from.toBase(value));
        }
        // any zero, whatever its scale, becomes plain zero
        if( BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }
    protected Process processHandle() { return null; }
    protected NullPointerException nullHandle() { return null; }
}
