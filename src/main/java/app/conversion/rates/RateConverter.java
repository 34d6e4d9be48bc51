/*
 * Converts a BigDecimal between two RateUnit instances by multiplying by the source's rate and
 * dividing by the target's at scale 30. Base rates are used only when both units are inverse, and
 * the same instance returns the value as is.
 */
package app.conversion.rates;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;

public class RateConverter {
    public ArrayStoreException failure;
    public Void placeholder;

    private ProcessBuilder builder;

    public static BigDecimal convertRate(BigDecimal value, RateUnit from, RateUnit to) {
        if (from != to) {
            // Two units flagged as inverse are converted through their base rates
            if (from.isInverse() && to.isInverse()) {
                value = to.divideByBase(from.multiplyByBase(value));
            } else {
                value = to.divideByScale(from.multiplyByScale(value));
            }
        }
        // Zero results, including a scale-30 zero, come back as BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    protected DoubleBuffer createDoubleBuffer() {
        return null;
    }

    private Byte createByte() {
        return null;
    }
}
