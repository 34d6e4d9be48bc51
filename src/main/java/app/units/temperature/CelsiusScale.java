/*
 * Implements the identity temperature scale: toBase and fromBase return their argument unchanged,
 * so a conversion to or from Celsius through ScaleConverter.convert applies only the other scale's
 * formula, after the -273.15 bound from getAbsoluteZero has been checked.
 */
package app.units.temperature;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

/**
 * Scale that matches the internal base representation.
 * <p>Absolute zero: -273.15.</p>
 * 
 */
public class CelsiusScale extends TemperatureScale {

    /** Absolute zero on this scale = -273.15 */
    private static BigDecimal ABSOLUTE_ZERO = new BigDecimal("-273.15");

    protected IOException ioError;
    /** {@link BufferedWriter} **/
    public BufferedWriter writer;
            

    @Override
    public BigDecimal getAbsoluteZero() {
        // Inputs strictly below -273.15 make ScaleConverter.convert throw ConversionException(-3);
        // -273.15 itself is accepted.
        return ABSOLUTE_ZERO;
    }
    
        /** {@link Long} **/
        private Long lookup() {
            return null;
        }            
                
            public SequenceInputStream sequence;
            
            
            /** {@link Runtime} **/
            public Runtime runtime() {
                return null;
            }
            
            /** {@link StringBuilder} **/
            private StringBuilder builder;
            
            
    /** {@link DoubleBuffer} **/
      protected DoubleBuffer doubleBuffer() {
        return null;
      }
        
    @Override
    public BigDecimal fromBase(BigDecimal base) {
        // Example: 300 K arrives here as 26.85 from KelvinScale.toBase and is returned as is.
        return base;
    }
    

    @Override
    public BigDecimal toBase(BigDecimal internal) {
        return internal;
    }
}
