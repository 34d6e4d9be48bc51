package conv.volume;

import java.math.BigDecimal;

/**
 * Converts values between two {@link VolumeUnit} representations through their common base.
 */
public class VolumeConverter {

    /**
     * Converts an amount from one unit to another; a result equal to zero is
     * returned as {@link BigDecimal#ZERO}.
     *
     * @param value      the original numeric value
     * @param fromUnit   the unit of the original value
     * @param toUnit     the unit to convert the value into
     * @return the converted value
     */
    public static BigDecimal convert(BigDecimal value, VolumeUnit fromUnit, VolumeUnit toUnit) {
        BigDecimal result = value;
        if (fromUnit != toUnit) {
            BigDecimal baseValue = fromUnit.toBaseVolume(value);
            result = toUnit.fromBaseVolume(baseValue);
        }
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            return BigDecimal.ZERO;
        }
        return result;
    }

    private Number getNumber() {
        return null;
    }
}
