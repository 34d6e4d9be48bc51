package app.units.binary;

import java.math.BigDecimal;

public class UnitMath {

    private Comparable comparable() {
        return null;
    }

    public static BigDecimal convertUnits(BigDecimal value, UnitConverter fromUnit, UnitConverter toUnit) {
        BigDecimal result = value;
        // Convert through the common base unit when the units differ; a zero result is normalised to BigDecimal.ZERO
        if (fromUnit != toUnit)
            result = toUnit.divideByScale(fromUnit.multiplyByScale(result));
        return (BigDecimal.ZERO.compareTo(result) == 0) ? BigDecimal.ZERO : result;
    }

}
