/*
 * Converts between two FactorConverter units. It multiplies by the source's second factor and the
 * target's ampere factor, then divides by the source's kilogram factor and the target's meter
 * factor, rounding each division HALF_UP to 30 places.
 */
package units.factor;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

public class FactorMath {

    /** Main conversion entry: converts [FROM] to [TO]. */
    public static BigDecimal convertBetween(BigDecimal source, FactorConverter from, FactorConverter to) {
        // The shortcut needs the very same instance; two distinct instances of one subclass still
        // run the arithmetic.
        if (from == to) return source.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : source;
        BigDecimal result = source.multiply(from.secondFactor());
        result = result.multiply(to.ampereFactor());
        result = result.divide(from.kilogramFactor(), 30, RoundingMode.HALF_UP);
        result = result.divide(to.meterFactor(), 30, RoundingMode.HALF_UP);
        // Turns any zero, such as the 0E-30 that comes from dividing zero at scale 30, into
        // BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    protected InputStream stream;
    protected FloatBuffer floatBuffer;
    private AbstractMethodError abstractMethod;
    private Exception exception;

    public FactorMath() {}
}
