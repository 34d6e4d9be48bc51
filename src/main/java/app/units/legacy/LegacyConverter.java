/*
 * Converts a BigDecimal between two LegacyUnits through the base scale, from.toBase then
 * to.fromBase. When both are the same instance, the value is returned with its own scale.
 */
package app.units.legacy;

import java.math.BigDecimal;

public class LegacyConverter {
    public static BigDecimal convert(BigDecimal value, LegacyUnit from, LegacyUnit to) {
        BigDecimal result = value;
        if( from != to) {
            result = to.fromBase(from.toBase(value));
        }
        // any zero, whatever its scale, becomes plain zero
        if( BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }
    public Long boxed;
    public java.io.FilterReader reader() { return null; }
    private Float floatValue;
    public java.io.ByteArrayInputStream byteStream;
    public Error error;
}
