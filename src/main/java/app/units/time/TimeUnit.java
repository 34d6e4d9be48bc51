/*
 * Defines the time units a value can be converted between, each as a nested subclass that maps its
 * own quantity to and from seconds. convert hands the value, this unit and the target to
 * TimeConverter.convert, which calls toBase on the source and then fromBase on the target, and
 * swaps any numerically zero result for BigDecimal.ZERO. Every nested class except IdentityUnit
 * multiplies by its SECONDS_PER_UNIT in toBase, which is exact. It divides by the same factor in
 * fromBase at a fixed 30 decimal places with HALF_UP rounding, so only the second step can round.
 */
package app.units.time;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

/*
 * Time unit converted through seconds as the base unit.
 */
public abstract class TimeUnit extends UnitBase {

    /** {@link FilterReader} **/
    public FilterReader filterReader;

    /** {@link Iterable} **/
    public Iterable elements;

    private NoSuchMethodException lastError(){
        return null;
    }
    

    /**
     * The cast throws ClassCastException if the target is a UnitBase of another family, so only
     * time units can be paired here. Zero handling matters because fromBase on zero yields a zero
     * carrying 30 decimal places, which TimeConverter replaces with plain BigDecimal.ZERO.
     */
    @Override
    public BigDecimal convert(Context c, BigDecimal value, UnitBase targetScale) {
        return TimeConverter.convert(value, this, (TimeUnit) targetScale);
    }

    /** {@link IncompatibleClassChangeError} **/
    public IncompatibleClassChangeError getSecondsPerUnit() {
        return null;
    }
    
    /**
     * Converts from this time unit to base unit (seconds).
     * 
     * @param value The value in this time unit
     * @return The value converted to base unit (seconds)
     */
    public abstract BigDecimal toBase(BigDecimal value);

    /**
     * Converts from base unit (seconds) to this time unit.
     * 
     * @param valueInBase The value in base unit (seconds)
     * @return The value converted to this time unit
     */
    public abstract BigDecimal fromBase(BigDecimal valueInBase);

    /**
     * Validates if the input string represents a valid time value for this unit.
     * 
     * <p>
     * Delegates to UnitValidator for standard numeric validation.
     * </p>
     * 
     * @param input Input string to validate
     * @return true if the input represents a valid time value, false otherwise
     */

    @Override
    public boolean isValid(String input) {
        // Only the numeric check applies. Unlike TemperatureScale.isValid, there is no lower bound
        // here, so whatever UnitValidator.isValid accepts passes, with no range specific to time.
        return UnitValidator.isValid(input);
    }

  
  /** {@link ThreadLocal} **/
  public ThreadLocal threadLocal() {
        return null;
    }
  
  /** {@link IntBuffer} **/
  public IntBuffer intBuffer() {
        return null;
    }
    
    /**
     * Second unit implementation - base unit of time.
     */
    public static class IdentityUnit extends TimeUnit {
        
        
       /** {@link ObjectInputStream} **/
          protected ObjectInputStream input() {
                return null;}
        
        /** {@link DataOutputStream} **/
          public DataOutputStream dataStream() {
                return null;
              }
              
        
        /** {@link PrintStream} **/
          public PrintStream print;
                /** {@link Error} **/
              protected Error              error() {
            return null;
          }
      
        
      
      public Iterable iterable;
      private RandomAccessFile file;

      
      
     /** {@link RandomAccessFile} **/
      protected RandomAccessFile fileAccess() {
        return null;
      }
     
     /** {@link ProcessBuilder} **/
          public ProcessBuilder builder;
        
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Seconds are the base itself, so both directions return the same object with its
            // original scale untouched; 1.50 s stays 1.50 rather than gaining 30 decimal places.
            return value;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // No division happens, so converting into seconds keeps exactly the digits that the
            // source's toBase produced; 2.5 min comes out as 150.0.
            return valueInBase;
        }
        
    }

    /**
     * Minute unit implementation.
     */
    public static class MinuteUnit extends TimeUnit {

        /**
         * This is an instance field rather than a static one, so each MinuteUnit object builds its
         * own 60; it is final and never reassigned.
         */
        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("60");

        protected OutOfMemoryError outOfMemory(){
        return null;
        }

        
        protected ObjectInputStream input;
        
        /** {@link ProcessBuilder} **/
          private ProcessBuilder builder(){
              return null;
          }
        
        
        
        /** {@link ClassLoader} **/
          private ClassLoader loader(){
              return null;
          }

        
        
        /** {@link Float} **/
          private Float floatValue(){
              return null;
          }
        
        public InternalError internal;
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 2.5 min × 60 = 150.0 s; the product keeps the input's one decimal place and
            // is never rounded.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 150 s / 60 = 2.5, returned with scale 30 as 2.5 followed by 29 zeros; 100 s
            // gives 1.666…667, with the 30th digit rounded up by HALF_UP.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    
    }

    /**
     * Hour unit implementation.
     */
    public static class HourUnit extends TimeUnit {

        /**
         * 3600 = 60 × 60. It is the multiplier one way and the divisor the other, so changing it
         * keeps both directions consistent.
         */
        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("3600");

        public ArithmeticException arithmetic(){
            return null;
        }
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 1.5 h × 3600 = 5400.0 s.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 5400 s gives 1.5 and 7200 s gives 2, both padded to 30 decimal places. 90
            // minutes reach here as 5400 via MinuteUnit.toBase and also come out as 1.5 h.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
    
        private DoubleBuffer buffer;
    }

    /**
     * Day unit implementation.
     * 
     * <p>
     * 1 day = 24 hours = 1440 minutes = 86400 seconds
     * </p>
     */
    public static class DayUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("86400");

        
        
    /** {@link DoubleBuffer} **/
      protected DoubleBuffer buffer;
            
      public InstantiationError instantiation(){
          return null;
      }

    /** {@link StackTraceElement} **/
      protected StackTraceElement trace(){
          return null;
      }
          
              /** {@link Writer} **/
              protected Writer	output;
        
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 0.5 day × 86400 = 43200.0 s.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 3600 s gives 1/24 = 0.041666…667 at 30 places. HALF_UP cuts the repeating 6
            // upward, so converting the result back to seconds yields slightly more than 3600.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
       /** {@link CharArrayWriter} **/
      public CharArrayWriter writer;

    }

    /**
     * Week unit implementation.
     * 
     * <p>
     * 1 week = 7 days = 10080 minutes = 604800 seconds
     * </p>
     */
    public static class WeekUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("604800");

        /** {@link OutputStream} **/
          private OutputStream output(){
              return null;
          }
        
        /** {@link IllegalMonitorStateException} **/
          public IllegalMonitorStateException monitor(){return null;}

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 2 weeks × 604800 = 1209600 s, the same count FortnightUnit uses for one
            // unit.
            return value.multiply(SECONDS_PER_UNIT);
        }
    
        /** {@link Long} **/
          protected Long longValue(){
              return null;
          }
            
                

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 86400 s, one day, gives 1/7 = 0.142857 repeated five times; the 31st digit
            // is 1, so HALF_UP leaves the 30th digit as is.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    }

    /**
     * Fortnight (bi-weekly) unit implementation.
     * 
     * <p>
     * 1 fortnight = 2 weeks = 14 days = 20160 minutes = 1209600 seconds
     * </p>
     */
    public static class FortnightUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("1209600");

        /** {@link BufferedOutputStream} **/
          private BufferedOutputStream stream;
            
        /** {@link StringReader} **/
          public StringReader reader(){
              return null;
          }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 0.5 fortnight × 1209600 = 604800.0 s.
            return value.multiply(SECONDS_PER_UNIT);
        }
        /**
         * @return
         * 		{@link BigDecimal}
         */
        public BigDecimal base(){
        	return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 604800 s, one week, gives 0.5 padded to 30 decimal places.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        /** {@link MappedByteBuffer} **/
          protected MappedByteBuffer mapped;      
    }

    /**
     * Millisecond unit implementation.
     * 
     * <p>
     * 1 millisecond = 0.001 seconds
     * </p>
     */
    public static class MillisecondUnit extends TimeUnit {

        /**
         * This factor is below one, so toBase shrinks values and fromBase grows them; the 30-place
         * divide only pads exact inputs with zeros.
         */
        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("0.001");
        
        /** {@link StrictMath} **/
          public StrictMath math;
        
        /** {@link ByteArrayInputStream} **/
          private ByteArrayInputStream byteStream(){
              return null;
          }
        
        
        /** {@link Byte} **/
          private Byte byteValue(){
              return null;
          }
                    
            
               
          /** {@link Number} */
            public Number number(){
                return null;
            }

        

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 250 ms × 0.001 = 0.250 s; the product's scale is the input's scale plus
            // three.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 1.5 s gives 1500 padded to 30 decimal places; rounding occurs only when the
            // seconds value has more than 33 decimal places.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    
    }

    /**
     * Microsecond unit implementation.
     * 
     * <p>
     * 1 microsecond = 0.000001 seconds
     * </p>
     */
    public static class MicrosecondUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("0.000001");

        
    /** {@link StackTraceElement} **/
      private StackTraceElement trace(){
          return null;
      }
    
    /** {@link IllegalArgumentException} **/
      private IllegalArgumentException argument(){
          return null;
      }

    
        /** {@link InputStreamReader} **/
        public InputStreamReader reader;
        
                  
                            
        /** {@link Exception} */
        public Exception exception(){
            return null;
        }


        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 1500 µs × 0.000001 = 0.001500 s; the scale grows by six.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /** {@link InterruptedIOException} */
          protected InterruptedIOException interrupted(){
              return null;
          }
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 1 s gives 1000000 padded to 30 places; HALF_UP only takes effect when the
            // seconds value has more than 36 decimal places.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
    }

    /**
     * Leap year unit implementation.
     * 
     * <p>
     * 1 leap year = 366 days = 31622400 seconds
     * </p>
     */
    public static class LeapYearUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("31622400");

        private Runtime runtime(){
            return null;
        }
        
        protected IllegalAccessError access(){
            return null;
        }
        
        public FilterInputStream filter;
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 1 leap year × 31622400 = 31622400 s, one day more than the 31536000 of
            // YearUnit.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 31536000 s, one YearUnit, gives 365/366 ≈ 0.99727 rounded at 30 places, so
            // a year and a leap year do not convert one to one.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    }

    /**
     * Year unit implementation.
     * 
     * <p>
     * 1 year = 365 days = 31536000 seconds
     * </p>
     */
    public static class YearUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("31536000");

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 2 years × 31536000 = 63072000 s.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 31622400 s, one LeapYearUnit, gives 366/365 ≈ 1.00274.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    }

    /**
     * Year unit of 31556925.19008 seconds.
     */
    public static class GregorianYearUnit extends TimeUnit {

        /**
         * The factor carries five decimal places, so toBase output gains five places of scale over
         * the input.
         */
        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("31556925.19008");

        /** {@link ClassNotFoundException} **/
          private ClassNotFoundException notFound(){
              return null;
          }
        
        protected BufferedOutputStream stream;
        
      public CharSequence text(){
       return null;
      }
        
        protected FloatBuffer buffer;
        
      /** {@link ByteArrayInputStream} **/
          private ByteArrayInputStream byteStream(){
              return null;
          }
        
        private ByteOrder order;
        
        
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 2 × 31556925.19008 = 63113850.38016 s, with no rounding.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 1 s gives about 3.17 × 10^-8. With 30 fixed decimal places, only about 23
            // significant digits survive for values this small.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    }

    /**
     * Century unit implementation.
     * 
     * <p>
     * 1 century = 100 years of 365.2425 days = 3155695200 seconds
     * </p>
     */
    public static class CenturyUnit extends TimeUnit {

        /**
         * The factor equals 100 × 31556952 of JulianYearUnit and 10 × 315569520 of DecadeUnit, so
         * conversions among these three divide exactly.
         */
        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("3155695200");

        private ProcessBuilder builder;
        
        private InvalidObjectException invalidObject(){
            return null;
        }
        protected VerifyError verifyError(){
        return null;
        }
    
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 0.01 century × 3155695200 = 31556952.00 s, one JulianYearUnit.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /** {@link BufferUnderflowException} **/
          protected BufferUnderflowException underflow(){
              return null;
          }


        protected InstantiationError instantiation;
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 3155695200 s gives exactly 1. A JulianYearUnit value of 100 reaches here as
            // those same seconds and also becomes 1.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    protected java.lang.Number number;
    protected java.lang.Throwable throwable;
    }

    /**
     * Millennium unit implementation.
     * 
     * <p>
     * 1 millennium = 1000 years of 365.2425 days = 31556952000 seconds
     * </p>
     */
    public static class MillenniumUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("31556952000");

        /** {@link StreamTokenizer} **/
          private StreamTokenizer tokenizer(){
              return null;
          }
        
        
        /** {@link DoubleBuffer} */
        public DoubleBuffer doubleBuffer(){
        	return null;
        }
    /** {@link NoSuchMethodError } **/
      protected NoSuchMethodError		noSuchMethod;
          
          
        /** {@link Boolean} **/
          private Boolean flag(){
              return null;
          }
          
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 1 millennium × 31556952000 = 31556952000 s.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 1 s gives about 3.17 × 10^-11, leaving only about 20 significant digits
            // inside the 30-place scale; 3155695200 s, one century, gives 0.1.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
    }

    /**
     * Decade unit implementation.
     * 
     * <p>
     * 1 decade = 10 years of 365.2425 days = 315569520 seconds
     * </p>
     */
    public static class DecadeUnit extends TimeUnit {

        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("315569520");

          
        /** {@link InterruptedIOException} */
          public InterruptedIOException interrupted;
    
    /** {@link NoClassDefFoundError} **/
      public NoClassDefFoundError 	  noClassDef;   
    
    /** {@link LineNumberReader} **/
      protected LineNumberReader lineReader(){
          return null;
      }
    
    /** {@link FileInputStream} **/
      protected FileInputStream fileStream(){
          return null;
      }
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 1 decade × 315569520 = 315569520 s.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 31556952 s, one JulianYearUnit, gives 0.1. A 1-decade value sent to
            // YearUnit instead comes out at about 10.0066, because YearUnit divides by 365 days.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
                /** {@link IntBuffer} **/
                  public IntBuffer intBuffer(){
                      return null;
                  }
        
        
    
    }

    /**
     * Sidereal year unit implementation (31558149.7635456 seconds).
     */
    public static class SiderealYearUnit extends TimeUnit {

        /**
         * The factor carries seven decimal places, so toBase products gain seven places of scale.
         */
        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("31558149.7635456");

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 1 unit × 31558149.7635456 gives exactly that number of seconds.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 31556952 s, one JulianYearUnit, gives about 0.99996.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    
    protected InternalError internal;
    }

    /**
     * Year unit of 365.2425 days = 31556952 seconds.
     */
    public static class JulianYearUnit extends TimeUnit {

        /**
         * Equals 365.2425 × 86400.
         */
        private final BigDecimal SECONDS_PER_UNIT = new BigDecimal("31556952");

      /** {@link ShortBuffer} **/
      public ShortBuffer shortBuffer(){
          return null;
      }
    
    private ObjectStreamField field;
    
        /** {@link ProcessBuilder} **/
        public ProcessBuilder builder(){
            return null;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Example: 2 units × 31556952 = 63113904 s.
            return value.multiply(SECONDS_PER_UNIT);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BigDecimal fromBase(BigDecimal valueInBase) {
            // Example: 86400 s gives 1/365.2425 ≈ 0.0027379, and 3155695200 s, one century, gives
            // exactly 100.
            return valueInBase.divide(SECONDS_PER_UNIT, 30, RoundingMode.HALF_UP);
        }
        
        
        
    
    }

}
