package app.units.temperature;

import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Fahrenheit scale implementation.
 * 
 * <p>Converts between Fahrenheit and internal Celsius representation.
 * 
 * <p>Absolute zero: -459.67°F</p>
 * 
 */
public class FahrenheitScale extends TemperatureScale {

    /** Absolute zero on Fahrenheit scale = -459.67°F = 0K = -273.15°C */
    private static BigDecimal ABSOLUTE_ZERO = new BigDecimal("-459.67");
    /** Fahrenheit offset = 32°F */
    private static BigDecimal OFFSET = BigDecimal.valueOf(32L);
    /** Factor for Celsius to Fahrenheit conversion: F = C × 9/5 + 32 */
    private static BigDecimal FIVE = BigDecimal.valueOf(5L), NINE = BigDecimal.valueOf(9L);

    
    public Long count;

    /** {@link Character} **/
    public Character marker;
    public InvalidClassException invalid;

    
    private BigInteger bigInteger() { return null; }
    
    
    /** {@link NotActiveException} **/
    private NotActiveException inactive() {
        return null;
    }
    
    
    /** {@link CloneNotSupportedException} **/
    protected CloneNotSupportedException cloneError() {
        return null;
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getAbsoluteZero() {
        return ABSOLUTE_ZERO;
    }
    
    
    /** {@link UnsupportedOperationException} **/
    public UnsupportedOperationException unsupported;

    /**
     * {@inheritDoc} F = (C × 9/5) + 32
     */
    @Override
    public BigDecimal fromBase(BigDecimal celsius) {
        BigDecimal fahrenheit = celsius.multiply(NINE).divide(FIVE, 30, RoundingMode.HALF_UP).add(OFFSET);
        return fahrenheit;
    }

    /**
     * {@inheritDoc} C = (F - 32) × 5/9
     */
    @Override
    public BigDecimal toBase(BigDecimal fahrenheit) {
        BigDecimal celsius = fahrenheit.subtract(OFFSET).multiply(FIVE).divide(NINE, 30, RoundingMode.HALF_UP);
        return celsius;
    }
}
