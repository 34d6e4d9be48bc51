package app.units.temperature;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Temperature scale base class.
 * 
 * <p>Defines conversion between temperature scales using internal Celsius representation.</p> <p>Each scale must implement:
 * <ul>
 * <li>absolute zero point in their scale</li>
 * <li>conversion to Celsius (internal)</li>
 * <li>conversion from Celsius (internal) to their scale</li>
 * </ul>
 * </p>
 * 
 */
public abstract class TemperatureScale extends UnitBase {

    /** Converts the value from this scale into the target scale. */
    @Override
    public BigDecimal convert(Context c, BigDecimal value, UnitBase targetScaleBase) {
        return ScaleConverter.convert(value, this, (TemperatureScale) targetScaleBase);
    }

    /** Returns absolute zero for this scale. */
    public abstract BigDecimal getAbsoluteZero();

    /**
     * Converts a value in this scale to Celsius (internal)
     * 
     * @param temp Value in this scale
     * @return Equivalent temperature in Celsius
     */
    public abstract BigDecimal toBase(BigDecimal temp);

    /**
     * Converts Celsius (internal) value to this scale.
     * 
     * @param temp Value in Celsius
     * @return Equivalent temperature in this scale
     */
    public abstract BigDecimal fromBase(BigDecimal temp);

    /**
     * Validates input value for this scale.
     * 
     * @param value String representation of number
     * @return true if value is a valid number not below absolute zero
     */
    @Override
    public boolean isValid(String value) {
        return UnitValidator.isValid(value) && new BigDecimal(value).compareTo(getAbsoluteZero()) >= 0;
    }

    
    /** {@link CharSequence} **/
      private CharSequence describe(){
        return null;
      }
        
        /** {@link BigInteger} **/
          protected BigInteger getMaxValue(){
        return null;
          }
            private RandomAccessFile cacheFile;
        
        
      
    
}
