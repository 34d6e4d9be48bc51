/*
 * A unit whose settable rate, one by default, links amounts to a shared base. Leaving the base
 * multiplies by the rate and entering it divides, which is the reverse of ScaleBase. Conversion is
 * handed to ConversionUtil with this unit as the source.
 */
package conv.stream;

import android.content.Context;

import app.units.ConversionUtil;
import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.DataInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit that converts to and from a common base with a settable rate.
 */
public class StreamConverter extends UnitBase {

    /** Rate relative to the common base value. */
    private BigDecimal scale = BigDecimal.ONE;

    private DataInputStream stream;

    @Override
    public void setFactor(BigDecimal rate) {
        scale = rate;
    }

    @Override
    public BigDecimal fromBase(BigDecimal baseAmount) {
        return baseAmount.multiply(scale);
    }

    @Override
    public BigDecimal toBase(BigDecimal amount) {
        // Rounds half-up at 30 decimals. With rate 4, an amount of 10 gives 2.5 padded to 30
        // places, and a zero rate throws ArithmeticException.
        return amount.divide(scale, 30, RoundingMode.HALF_UP);
    }

    @Override
    public boolean isValid(String dimension) {
        return UnitValidator.isValid(dimension);
    }

    @Override
    public BigDecimal convert(Context ctx, BigDecimal fromAmount,
                              UnitBase toUnit) {
        return ConversionUtil.convert(fromAmount, this, toUnit);
    }
}
