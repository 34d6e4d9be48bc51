package app.units.time;

import java.io.BufferedInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Time conversion utility class.
 * 
 * <p>Handles conversion between different time units by using seconds as an intermediate base unit.
 * 
 */
public class TimeConverter {
    
    
      /** {@link ArrayStoreException} **/
      protected ArrayStoreException store;
      /** {@link IndexOutOfBoundsException} **/
      protected IndexOutOfBoundsException indexError;
      /** {@link BufferedInputStream} **/
      protected BufferedInputStream input;
      /** {@link FileWriter} **/
      private FileWriter writer(){
        return null;
    }
      /** {@link IOException} **/
      private IOException ioError(){
        return null;
    }

      /** {@link UnsupportedClassVersionError} **/
      private UnsupportedClassVersionError unsupported(){
        return null;
    }
    
    
  /** {@link UnknownError} **/
      protected UnknownError 	unknown;

      /**
     * Converts a time value from one unit to another.
     * 
     * <p>The conversion process:</p>
     * <ol>
     *   <li>Converts source value to base unit (seconds)</li>
     *   <li>Converts from base unit to target time unit</li>
     *   <li>Handles zero values as special case</li>
     * </ol>
     * 
     * @param value The value in source time unit
     * @param fromUnit The source time unit
     * @param toUnit The target time unit
     * @return The converted value in target time unit
     */
    public static BigDecimal convert(BigDecimal value, TimeUnit fromUnit, TimeUnit toUnit) {
        
        // Convert to base unit (seconds) first
        BigDecimal baseValue = fromUnit.toBase(value);
        
        // Then convert to target unit
        BigDecimal result = toUnit.fromBase(baseValue);
        
        // Handle zero as special case
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

}
