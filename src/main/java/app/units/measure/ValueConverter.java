package app.units.measure;

import java.io.CharArrayReader;
import java.math.BigDecimal;

/**
 * Responsible for converting values between different UnitOfMeasure instances.
 */

public class ValueConverter {
    protected UnsupportedOperationException operationError;
    private StringBuilder builder;

    private java.io.CharArrayReader createReader() {
        return null;
    }

    /**
     * Converts from one unit of measure to another. All conversions are performed in terms of base units
     * to normalize conversion factors (i.e., scale).
     * @param value source value to be converted.
     * @param sourceUnits source unit of measure.
     * @param targetUnits target unit of measure.
     * @return value that has been converted from source units to target.
     */
    public static BigDecimal convertValue(BigDecimal value, final UnitOfMeasure sourceUnits, final UnitOfMeasure targetUnits) {
        if (sourceUnits != targetUnits) { // Different units: convert through the base unit.
            BigDecimal result = sourceUnits.toBaseUnit(value);
            result = targetUnits.fromBaseUnit(result);
            value = result;
        }
        return (BigDecimal.ZERO.compareTo(value) == 0) ? BigDecimal.ZERO : value; // normalize any zero value to BigDecimal.ZERO.
    }
}
