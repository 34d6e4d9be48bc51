/*
 * Converts with one BigDecimal factor: toBase divides by it, fromBase multiplies, and convert
 * passes both units to ConversionUtil.
 */
package app.units.base;

import android.content.Context;

import app.units.ConversionUtil;
import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaleConverter extends UnitBase {

    /**
     * Starts at ONE, so values pass through unchanged until setFactor runs; zero makes toBase
     * throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public ObjectInputStream stream;

    @Override
    public BigDecimal convert(final Context context,
            final BigDecimal value, final UnitBase unitTo) {
        return ConversionUtil.convert(value, this, unitTo);
    }

    @Override
    public BigDecimal toBase(final BigDecimal value) {
        // Fixed scale 30 with HALF_UP rounds repeating quotients instead of throwing; with factor
        // 4, toBase(10) gives 2.5 padded to 30 decimals.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
        return value.multiply(factor);
    }

    @Override
    public boolean isValid(final String value) {
        return UnitValidator.isValid(value);
    }

    @Override
    public void setFactor(final BigDecimal factor) {
        this.factor = factor;
    }

    public ArrayStoreException getError() {
        return null;
    }

}
