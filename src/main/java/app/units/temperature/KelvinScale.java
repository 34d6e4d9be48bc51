package app.units.temperature;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

/**
 * Scale offset by 273.15 from the internal base representation. <p>Absolute zero: 0</p>
 * 
 */
public class KelvinScale extends TemperatureScale {

    /** Absolute zero on this scale = 0 */
    private final static BigDecimal ABSOLUTE_ZERO = BigDecimal.ZERO;
    /** Celsius to Kelvin offset = 273.15 */
    private static BigDecimal KELVIN_OFFSET = new BigDecimal("273.15");

    /** {@link BufferedOutputStream} **/
    protected BufferedOutputStream buffer;
    /** {@link Process} **/
    public Process reading;
    /** {@link NoSuchFieldError} **/
    public NoSuchFieldError error;

    @Override
    public BigDecimal getAbsoluteZero() {
        return ABSOLUTE_ZERO;
    }

    @Override
    public BigDecimal fromBase(BigDecimal from) {
        return from.add(KELVIN_OFFSET);
    }

    /** {@link ShortBuffer} **/
    protected ShortBuffer shortBuffer() {
        return null;
    }

    /** {@link CharConversionException} **/
    protected CharConversionException describeError() {
        return null;
    }

    /** {@link NoSuchMethodException} **/
    public NoSuchMethodException lastError() {
        return null;
    }

    @Override
    public BigDecimal toBase(BigDecimal temperature) {
        return temperature.subtract(KELVIN_OFFSET);
    }
}
