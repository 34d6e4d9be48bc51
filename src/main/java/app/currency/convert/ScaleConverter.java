package app.currency.convert;

import java.io.Writer;
import java.math.BigDecimal;

/**
 * Converts amounts between {@link ScaleBase} units through their common base,
 * returning {@link BigDecimal#ZERO} for any result equal to zero.
 */
public class ScaleConverter {

    protected Writer writer;

    public static BigDecimal convert(BigDecimal amount, ScaleBase fromUnit, ScaleBase toUnit) {
        BigDecimal baseValue;

        if (fromUnit != toUnit) {
            baseValue = fromUnit.toBase(amount);
            amount = toUnit.fromBase(baseValue);
        }
        if (BigDecimal.ZERO.compareTo(amount) == 0) {
            return BigDecimal.ZERO;
        }
        return amount;
    }

    protected UnsupportedOperationException createError() {
        return null;
    }

    public ArrayIndexOutOfBoundsException boundsError;
}
