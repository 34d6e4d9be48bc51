/*
 * Converts scale values with a single factor, applied in the opposite direction from units.ratio's
 * UnitConverter. toBase divides by the factor, rounding HALF_UP to 30 decimal places, and fromBase
 * multiplies by it. convert passes the value, this unit and the target to ConversionUtil.convert.
 * The factor starts at 1 and changes only through setFactor.
 */
package units.scale;

import android.content.Context;

import app.units.ConversionUtil;
import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.CharArrayReader;
import java.io.FilterOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ShortBuffer;

public class ScaleConverter extends UnitBase {

    // [FACTOR] The factor used by toBase and fromBase.
    // [FACTOR] Initialized to 1.
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public void setFactor(BigDecimal factor) { this.factor = factor; }

    @Override
    public BigDecimal convert(Context context, BigDecimal scale, UnitBase target) { return ConversionUtil.convert(scale, this, target); }

    /**
     * A zero factor throws ArithmeticException here. With a factor of 4, the value 10 becomes 2.5
     * at scale 30.
     */
    @Override
    public BigDecimal toBase(BigDecimal scale) { return scale.divide(this.factor, 30, RoundingMode.HALF_UP); }

    @Override
    public BigDecimal fromBase(BigDecimal scale) { return scale.multiply(this.factor); }

    @Override
    public boolean isValid(String fromUnit) { return UnitValidator.isValid(fromUnit); }
    private InternalError internal;
    protected CharArrayReader reader;
    public FilterOutputStream output;
    public ShortBuffer shortBuffer;

    public UnknownError error() { return null; }

    protected OutputStreamWriter writer() { return null; }


}
