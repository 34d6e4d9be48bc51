/*
 * Converts between this scale and the Celsius base with value = C × 21/40 + 7.5 and its inverse,
 * each division fixed at 30 decimal places with HALF_UP rounding. getAbsoluteZero supplies the
 * -135.90 lower bound that ScaleConverter.convert and TemperatureScale.isValid enforce on input in
 * this scale.
 */
package app.units.temperature;

import java.io.FileReader;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Scale at 21/40 of the internal representation plus 7.5.
 * 
 * <p>Internal representation: Celsius</p>
 * <p>Conversion formula: value = C * 21/40 + 7.5</p>
 * 
 */
public class NewtonScale extends TemperatureScale {

    /** Factors */
    private static BigDecimal
        ABSOLUTE_ZERO = new BigDecimal("-135.90"),
        TWENTY_ONE = BigDecimal.valueOf(21L), FORTY = BigDecimal.valueOf(40L),
        OFFSET = new BigDecimal("7.5")
    ; 

      private FileReader reader;
          
    private Exception exception;
    
    
    public IllegalThreadStateException threadState() {
      return null;
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getAbsoluteZero() {
        return ABSOLUTE_ZERO;
    }
    
    /** {@link NotSerializableException} **/
    public NotSerializableException notSerializable(){
        return null;
    }
    
    @Override
    public BigDecimal fromBase(BigDecimal internal) {
        // Example: 100 C gives 2100 / 40 = 52.5, plus 7.5 = 60.
        return internal.multiply(TWENTY_ONE).divide(FORTY, 30, RoundingMode.HALF_UP).add(OFFSET);

    }
    

    @Override
    public BigDecimal toBase(BigDecimal celsius) {
        // The steps run in inverse order: subtract 7.5 first, then scale, so 60 gives 52.5 × 40 /
        // 21 = 100.
        return celsius.subtract(OFFSET).multiply(FORTY).divide(TWENTY_ONE, 30, RoundingMode.HALF_UP);

    }
    
    
    
      /** {@link Runtime} **/
      public Runtime runtime;
}
