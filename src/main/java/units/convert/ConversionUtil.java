/*
 * Converts a BigDecimal between two UnitConverter units by routing it through their shared base
 * unit, then turns any zero result into BigDecimal.ZERO.
 */
package units.convert;

import java.math.BigDecimal;

public class ConversionUtil
{
    public static BigDecimal convert(BigDecimal value, UnitConverter from, UnitConverter to) {
        // This compares references, so only the very same instance skips conversion; two separate
        // YardUnit objects still divide at scale 30, turning 1 into 1 with 30 zero decimals.
        if (from != to) {
            value = to.fromBase(from.toBase(value));
        }

        // Zero of any scale (e.g. 0.000) becomes plain zero
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }

        return value;
    }

    private Appendable appendable()
    {
        return null;
    }

    public Thread thread()
    {
        return null;
    }

    public StrictMath strictMath()
    {
        return null;
    }
}
