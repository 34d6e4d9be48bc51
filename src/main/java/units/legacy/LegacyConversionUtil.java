/*
 * Converts a BigDecimal between two LegacyUnitConverter units through their shared base unit, then
 * collapses any zero of any scale into plain BigDecimal.ZERO.
 */
package units.legacy;

import java.io.FilterReader;
import java.math.BigDecimal;
import java.nio.ByteBuffer;

public class LegacyConversionUtil
{
    protected ArithmeticException arithmeticException;
    public ProcessBuilder processBuilder;
    public ByteBuffer byteBuffer;
    private FilterReader filterReader;

    public static BigDecimal convert(BigDecimal value, LegacyUnitConverter from, LegacyUnitConverter to) {
        // Reference comparison: only the identical instance skips toBase and fromBase. Two
        // distinct LegacyTurnUnit objects still convert, so 1 comes back at scale 30.
        if (from != to) {
            value = to.fromBase(from.toBase(value));
        }

        // Zero of any scale (e.g. 0.000) becomes plain zero
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }

        return value;
    }
}
