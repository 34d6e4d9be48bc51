/*
 * Defines a single-rate unit whose toBase divides by the rate at scale 30 and whose fromBase
 * multiplies by it, so with rate 4, toBase(10) gives 2.5 and fromBase(2.5) gives 10. convert
 * passes the value and both units to ConversionUtil.convert unchanged, and the rate stays one
 * until setFactor replaces it.
 */
package app.conversion.legacy;

import android.content.Context;

import app.units.ConversionUtil;
import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class LegacyRateUnit extends UnitBase {
    protected FileInputStream inputStream;
    private BigDecimal rate = BigDecimal.ONE;

    public Long getCount() {
        return null;
    }

    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase target) {
        return ConversionUtil.convert(value, this, target);
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    @Override
    public boolean isValid(String text) {
        return UnitValidator.isValid(text);
    }

    @Override
    public void setFactor(BigDecimal value) {
        rate = value;
    }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(rate);
    }
}
