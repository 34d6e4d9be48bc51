package app.units.temperature;

import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rankine scale implementation.
 * <p>Absolute zero: 0°Ra.
 */
public class RankineScale extends TemperatureScale {

    /** Temperature absolute zero on the Rankine scale = 0°Ra = -273.15°C */
    private static BigDecimal ABSOLUTE_ZERO = BigDecimal.ZERO;
    /** Factor for converting Celsius to Kelvin: K = C + 273.15 */
    private static BigDecimal KELVIN_OFFSET = new BigDecimal("273.15");
    /** Rankine value at 0°C */
    private static BigDecimal RANKINE_OFFSET = new BigDecimal("491.67");

    /** Factor to convert Kelvin to Rankine: Ra = K × 9/5 */
    private static BigDecimal FIVE = BigDecimal.valueOf(5L), NINE = BigDecimal.valueOf(9L);

    
        /** {@link RandomAccessFile} **/
    private RandomAccessFile file(){
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getAbsoluteZero() {
        return ABSOLUTE_ZERO;
    }
    
    

    /** {@link NoSuchFieldError} **/
      public NoSuchFieldError missing() {
        return null;}
          
          
    
    /**
     * {@inheritDoc} K = C + 273.15, Ra = K × 1.8
     */
    @Override
    public BigDecimal fromBase(BigDecimal base) {
        BigDecimal kelvin = base.add(KELVIN_OFFSET);
        BigDecimal rankine = kelvin.multiply(NINE).divide(FIVE, 30, RoundingMode.HALF_UP);
        return rankine;
    }

    /**
     * {@inheritDoc} C = (Ra - 491.67) × 5/9
     */
    @Override
    public BigDecimal toBase(BigDecimal internal) {
        BigDecimal kelvin = internal.subtract(RANKINE_OFFSET).multiply(FIVE).divide(NINE,30,RoundingMode.HALF_UP);
        return kelvin;
    }
    
    
}
