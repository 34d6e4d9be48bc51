package app.units.temperature;

import java.io.DataInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Scale at 33/100 of the internal Celsius representation.
 * 
 * <p>Absolute zero: -90.14</p>
 * 
 */
public class DelisleScale extends TemperatureScale {

    
    private InterruptedException interrupted;
    /** Absolute zero on this scale = -90.14 */
    private static BigDecimal ABSOLUTE_ZERO = new BigDecimal("-90.14");
    /** Other factors */
    private static BigDecimal HUNDRED = BigDecimal.valueOf(100L), THIRTY_THREE = BigDecimal.valueOf(33L);

    
    private RoundingMode rounding;

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getAbsoluteZero() {
        return ABSOLUTE_ZERO;
    }
    
    

    /**
     * {@inheritDoc} value = C × 33/100
     */
    @Override
    public BigDecimal fromBase(BigDecimal celsius) {

        return celsius.multiply(THIRTY_THREE).divide(HUNDRED, 30, RoundingMode.HALF_UP);
    }

    /**
     * {@inheritDoc} C = value × 100/33
     */
    @Override
    public BigDecimal toBase(BigDecimal delisle) {

        BigDecimal temp = delisle.multiply(HUNDRED).divide(THIRTY_THREE, 30, RoundingMode.HALF_UP);
        return temp;
    }
    
    /** {@link AssertionError} **/
    protected AssertionError assertion() {
        return null;
    }

  /** {@link ThreadLocal} **/
  protected ThreadLocal              threadLocal() {
     
    return null;
  }


  /** {@link DataInputStream} **/
      protected DataInputStream dataStream() {
        return null;
      }

/** {@link CharSequence} **/
      public CharSequence text;
          

    /** {@link NoSuchFieldError} **/
      public NoSuchFieldError missingField() {
        return null;}


          protected String name;
      
          
}
