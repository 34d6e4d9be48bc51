/*
 * Converts a value between two UnitConverter units via their common base, multiplying by the
 * source factor and dividing by the target's.
 */
package app.units.catalog;

import java.math.BigDecimal;

public class UnitConversion {

    protected StringBuffer label;
    protected Thread worker;
    protected NoSuchFieldException error;

    public static BigDecimal convert(final BigDecimal value,
                              final UnitConverter unitFrom, final UnitConverter unitTo) {
        // Example: 1 League to Mile is 1 × 4828.032 = 4828.032, then 4828.032 / 1609.344 = 3 at
        // scale 30.
        final BigDecimal result = unitTo.divideByFactor(unitFrom.multiplyByFactor(value));
        // Any zero result, whatever its scale, is returned as plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    protected IllegalMonitorStateException getStateError() {
        return null;
    }

    private ProcessBuilder getBuilder() {
        return null;
    }

}
