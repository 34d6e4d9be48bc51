/*
 * Converts a value between two RateUnitBase units. The source's rate moves the value into the
 * rate-one scale, and a reciprocal is taken when exactly one side is inverse. The target's rate
 * then moves it out, with divisions rounded HALF_UP at scale 30.
 */
package app.conversion.fees;

import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RateConverterFees {
    protected InvalidObjectException error;

    public static BigDecimal convertBetween(BigDecimal value, RateUnitBase from, RateUnitBase to) {
        if (from != to) {
            if (from.isInverse()) {
                value = from.divideByInverseRate(value);
            } else {
                value = from.scaleByRate(value);
            }
            // Switching between an inverse and a plain unit takes the reciprocal
            if (from.isInverse() != to.isInverse()) {
                // If the value is zero here, divide throws ArithmeticException.
                value = BigDecimal.ONE.divide(value, 30, RoundingMode.HALF_UP);
            }
            if (to.isInverse()) {
                value = to.multiplyByRate(value);
            } else {
                value = to.divideByRate(value);
            }
        }
        // A zero result comes back as BigDecimal.ZERO, dropping the scale 30 that division leaves.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }
}
