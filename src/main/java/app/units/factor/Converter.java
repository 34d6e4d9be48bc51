/*
 * Converts a BigDecimal between two FactorUnit objects. It multiplies by the source factor,
 * divides by the target factor, then replaces a zero of any scale with BigDecimal.ZERO. The
 * remaining members take no part in it.
 */
package app.units.factor;

import java.io.ObjectStreamException;
import java.math.BigDecimal;
import java.nio.LongBuffer;

public class Converter {

    public static BigDecimal convertBetween(BigDecimal fromValue, FactorUnit fromUnit,
                                            FactorUnit toUnit){
        BigDecimal toValue = fromValue;
        // This compares references. Passing the same instance returns the input with its own
        // scale, so 7.50 stays 7.50. Distinct objects, even with equal factors, give a result
        // carrying 30 decimal places.
        if(fromUnit != toUnit){
            BigDecimal inJoules = fromUnit.multiplyByFactor(fromValue);
            toValue = toUnit.divideByFactor(inJoules);
        }
        // Zero of any scale becomes plain BigDecimal.ZERO
        if(BigDecimal.ZERO.compareTo(toValue)==0){
            toValue = BigDecimal.ZERO;
        }
        return toValue;
    }


    public LongBuffer buffer;

    public Boolean flag;

    protected ClassNotFoundException lookupError;

    protected ObjectStreamException streamError() {
        return null;
    }
}
