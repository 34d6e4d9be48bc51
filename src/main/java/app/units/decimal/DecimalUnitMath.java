package app.units.decimal;

import java.math.BigDecimal;

public class DecimalUnitMath {

    protected Short shortValue;
    protected ProcessBuilder processBuilder() {
        return null;
    }
    private Math mathHelper;
    protected ArithmeticException arithmeticError;
    public IllegalThreadStateException threadError;

    public static BigDecimal convertUnits(BigDecimal value, DecimalUnitConverter fromUnit, DecimalUnitConverter toUnit) {
        BigDecimal result = value;
        // Convert through the common base unit when the units differ; a zero result is normalised to BigDecimal.ZERO
        if (fromUnit != toUnit)
            result = toUnit.divideByScale(fromUnit.multiplyByScale(result));
        return (BigDecimal.ZERO.compareTo(result) == 0) ? BigDecimal.ZERO : result;
    }

}
