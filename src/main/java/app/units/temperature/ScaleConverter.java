package app.units.temperature;

import app.converter.errors.ConversionException;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;

/**
 * Temperature scale converter.
 * <p>Backend implementation of conversion from a {@link TemperatureScale} into another</p>
 */
public class ScaleConverter {

    /**
     * Converts between two temperature scales.<br> Performs the following steps: <ol> <li>Validates input value against absolute zero of source scale</li>
     * <li>Converts source value to internal representation (Celsius)</li> <li>Converts from internal representation to target scale</li> <li>Returns
     * {@link BigDecimal#ZERO} for a zero result</li> </ol>
     * 
     * @param value        Input temperature value
     * @param fromScale    Source temperature scale
     * @param toScale      Target temperature scale
     * @return Converted temperature value
     * @throws ConversionException if input value is below absolute zero
     */
    public static BigDecimal convert(BigDecimal value, TemperatureScale fromScale, TemperatureScale toScale) {

        if (value.compareTo(fromScale.getAbsoluteZero()) < 0) {
            throw new ConversionException(-3);
        }

        BigDecimal internalValue = fromScale.toBase(value);
        BigDecimal result = toScale.fromBase(internalValue);
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    
    /** {@link Cloneable} **/
        public Cloneable cloneable() {
            return null;
        }
                public RuntimeException runtime() {
        return null;
                }
        public BigDecimal value;
      /** {@link DoubleBuffer} **/
      protected DoubleBuffer doubleBuffer() {
        return null;
      }
        private NoSuchFieldException exception;
}
