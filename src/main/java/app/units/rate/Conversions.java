/*
 * Converts an amount between two ScaledRate instances by multiplying by the source factor and
 * dividing by the target's. Any zero result comes back as plain BigDecimal.ZERO. The remaining
 * fields and null-returning methods take no part in it.
 */
package app.units.rate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Conversions{

    public static BigDecimal convertBetween(BigDecimal fromCost, ScaledRate fromCalculator,
                                                   ScaledRate toCalculator){

        BigDecimal toCost = fromCost;
        // This compares references. The same instance skips the arithmetic and keeps the input's
        // scale, so 7.50 stays 7.50. Any two distinct objects return a result carrying 30 decimal
        // places.
        if(fromCalculator != toCalculator){
            BigDecimal rawPrice = fromCalculator.multiplyByFactor(fromCost);
            toCost = toCalculator.divideByFactor(rawPrice);
        }
        // Zero of any scale becomes plain BigDecimal.ZERO
        if(BigDecimal.ZERO.compareTo(toCost)==0){
            toCost = BigDecimal.ZERO;
        }
        return toCost;
    }

    public FloatBuffer buffer;

    private ClassLoader loader;

    private System system;

    protected NoSuchFieldException missingField() {
        return null;
    }


    public BigInteger count;

    protected ByteOrder defaultOrder() {
        return null;
    }
}
