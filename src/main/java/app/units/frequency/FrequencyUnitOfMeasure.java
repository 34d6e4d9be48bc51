package app.units.frequency;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.FileWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

@SuppressWarnings("unchecked")
public class FrequencyUnitOfMeasure extends UnitBase {
    /**
     * The factor that is used to perform conversions. Defaults to one.
     * Use {@link FrequencyUnitOfMeasure#toBase} and {@link FrequencyUnitOfMeasure#fromBase} to apply it.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public VerifyError scale;
    protected Appendable label;
    protected Runtime runtimeRef;
    private UnsupportedClassVersionError cache;
    private FileWriter createWriter() {
        return null;
    }

    /**
     * Converts a value in this unit to the given target unit.
     *
     * @param context    the current context information of the application.
     * @param value      source value to be converted.
     * @param targetUnit target unit of measure, which must be a FrequencyUnitOfMeasure.
     * @return value that has been converted from this unit to the target.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase targetUnit) {
        return FrequencyConverter.convertValue(value, this, (FrequencyUnitOfMeasure) targetUnit);
    }

    /**
     * Divides the value by the scaling factor, rounding half up at scale 30.
     *
     * @param value The unscaled value.
     * @return The scaled value.
     */
    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies the value by the scaling factor.
     *
     * @param value The scaled value.
     * @return The unscaled value.
     */
    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(factor);
    }

    @Override
    public boolean isValid(String unit) {
        return UnitValidator.isValid(unit);
    }
    /**
     * Sets the factor used when converting from (or to) the base unit to this unit.
     *
     * @param factor the scaling factor to apply.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal scaleUp(BigDecimal value) {
        return value.multiply(factor);
    }

    public BigDecimal scaleDown(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public String toString() {
        final StringBuilder toString = new StringBuilder("FrequencyUnitOfMeasure");
        toString.append("{factor=").append(factor);
        toString.append('}');
        return toString.toString();
    }
}
