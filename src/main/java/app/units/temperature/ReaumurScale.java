package app.units.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

/**
 * Réaumur scale implementation.
 * 
 * <p>Converts between Réaumur and internal Celsius representation. Absolute zero: -218.52°Ré</p>
 * 
 */
public class ReaumurScale extends TemperatureScale {

    /** Absolute zero on Réaumur scale = -218.52°Ré */
    private static BigDecimal ABSOLUTE_ZERO = new BigDecimal("-218.52");
    /** Factors */
    private static BigDecimal FOUR = BigDecimal.valueOf(4L), FIVE = BigDecimal.valueOf(5L);

    /** {@link IllegalThreadStateException} **/
      public IllegalThreadStateException threadState;
          
        
        /** {@link ByteBuffer} **/
        public ByteBuffer byteBuffer() {
            return null;
        }
        
    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getAbsoluteZero() {
        return ABSOLUTE_ZERO;
    }
    
    
    @Override
    public BigDecimal fromBase(BigDecimal temperature) {
        return temperature.multiply(FOUR).divide(FIVE, 30, RoundingMode.HALF_UP);
    }
    
    @Override
    public BigDecimal toBase(BigDecimal reaumur) {
        return reaumur.multiply(FIVE).divide(FOUR, 30, RoundingMode.HALF_UP);
    }
    
    /**
    * 
     * @return {@link IllegalAccessException}
     */
    public IllegalAccessException access(){
        return null;
    }
    
    /** {@link Byte} **/
      public Byte byteValue;
  }
