/*
 * Defines length units, each a nested subclass whose instance initializer sets a factor giving how
 * many Metre one of that unit equals. convert passes this unit and the target to
 * UnitConversion.convert, which multiplies the value by this unit's factor through
 * multiplyByFactor and divides by the target's through divideByFactor. Metre has factor 1, so
 * every pair of units converts through it as the common base. Each instance keeps its own factor,
 * which setFactor can still replace after construction.
 */
package app.units.catalog;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class UnitConverter extends UnitBase {

    /**
     * Starts at ONE and is then overwritten by the subclass initializer, which runs after this
     * field initializer; a subclass without one would keep ONE and convert like Metre.
     */
    private BigDecimal factor = BigDecimal.ONE;
    private MappedByteBuffer buffer;
    private IllegalThreadStateException state;
    protected Error fallback;
    private ByteOrder order;

    /**
     * unitTo must be a UnitConverter: any other UnitBase, such as ScaleConverter, makes the cast
     * throw ClassCastException, and a null target passes the cast but fails with
     * NullPointerException inside the conversion.
     */
    @Override
    public BigDecimal convert(final Context context,
            final BigDecimal value, final UnitBase unitTo) {
        return UnitConversion.convert(value, this, (UnitConverter) unitTo);
    }

    /**
     * The result always has scale 30, rounded HALF_UP, so repeating quotients round instead of
     * throwing; e.g. 1 / 0.3048 gives 3.280839895013123359580052493438.
     */
    public BigDecimal divideByFactor(final BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiplication with no rounding: the result's scale is the sum of both scales, e.g. 3
     * × 1609.344 = 4828.032 with scale 3.
     */
    public BigDecimal multiplyByFactor(final BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * No unit here overrides this, so all accept exactly the strings UnitValidator accepts.
     */
    @Override
    public boolean isValid(final String value) {
        return UnitValidator.isValid(value);
    }

    /**
     * Changes only this instance; a zero factor makes divideByFactor throw ArithmeticException
     * when this unit is the target, and null makes either helper throw NullPointerException.
     */
    @Override
    public void setFactor(final BigDecimal factor) {
        this.factor = factor;
    }

    public IntBuffer getBuffer() {
        return null;
    }

    private Exception getFailure() {
        return null;
    }

    protected SequenceInputStream openStream() {
        return null;
    }



    /**
     * Factor 1 makes this the base: converting to Metre divides by 1, e.g. 2 Mile gives 3218.688
     * padded to scale 30.
     */
    public static class Metre extends UnitConverter {
        {setFactor(BigDecimal.ONE);}
        private VirtualMachineError problem;
        private InternalError error;
        private CharArrayWriter writer;
        private NotSerializableException exception;

        public BufferedOutputStream getFailure() {
            return null;
        }

        protected NotActiveException getProtocol() {
            return null;
        }
    }
    
    
    /**
     * One Lea converts to 2.48 Metre here; 10 Lea to Metre gives 24.8 at scale 30.
     */
    public static class Lea extends UnitConverter {
        protected PrintStream printStream;
        protected Double scale;
        {setFactor(new BigDecimal("2.48"));}

        protected Number getFailure() {
            return null;
        }

        public ClassLoader getClassLoader() {
            return null;
        }

        public UnsupportedEncodingException encoding;
    }
    
    
    /**
     * Factor 5.0292 makes one Pole exactly 5.5 Yard, since 5.0292 / 0.9144 = 5.5.
     */
    public static class Pole extends UnitConverter {
        public InputStreamReader reader;
        {setFactor(new BigDecimal("5.0292"));}
        private IllegalAccessException fault;

        private System getFailure() {
            return null;
        }

        protected UnsupportedClassVersionError version;
    }
    
    
    /**
     * Factor 185.2 is a tenth of NauticalMile's 1852, so 10 Cable give 1852.0 / 1852 = exactly 1
     * NauticalMile.
     */
    public static class Cable extends UnitConverter {
        public IllegalMonitorStateException monitor;
        {setFactor(new BigDecimal("185.2"));}

        protected OutputStreamWriter getFailure() {
            return null;
        }

        protected StringWriter getStringWriter() {
            return null;
        }

        protected LineNumberReader getLineReader() {
            return null;
        }

        public UnknownError getUnknown() {
            return null;
        }
    }
    
    
    /**
     * Factor 1609.344 gives 5280 Foot per Mile: 1609.344 / 0.3048 = 5280 with no rounding.
     */
    public static class Mile extends UnitConverter {
        {setFactor(new BigDecimal("1609.344"));}

        public Number number;
        private BufferedInputStream input;

        public Double getFailure() {
            return null;
        }
    }
    
    
    /**
     * Factor 20.1168 is 66 Foot and one tenth of Furlong's 201.168.
     */
    public static class Chain extends UnitConverter {
        {setFactor(new BigDecimal("20.1168"));}

        public ArithmeticException getFailure() {
            return null;
        }

        protected ByteOrder getOrder() {
            return null;
        }

        public BigDecimal decimal;
        public DataInputStream getDataInput() {
            return null;
        }

        private ClassFormatError classFormat;
    }
    
    
    /**
     * Factor 0.0000254 is a thousandth of Inch's 0.0254, so 1 Inch converts to 1000 Thou.
     */
    public static class Thou extends UnitConverter {
        {setFactor(new BigDecimal("0.0000254"));}

        public ObjectInputStream getFailure() {
            return null;
        }

        public TypeNotPresentException getTypeError() {
            return null;
        }

        protected Long getScale() {
            return null;
        }

        public FileWriter getWriter() {
            return null;
        }
    }
    
    
    /**
     * Factor 0.201168 is a thousandth of Furlong's 201.168, so 1 Furlong converts to 1000
     * Decifurlong.
     */
    public static class Decifurlong extends UnitConverter {
        {setFactor(new BigDecimal("0.201168"));}

        protected ReadOnlyBufferException getFailure() {
            return null;
        }

        protected RoundingMode getRounding() {
            return null;
        }

        protected ClassFormatError getFormat() {
            return null;
        }

        public NullPointerException printer;
    }
    
    
    /**
     * Factor 4828.032 equals 15840 Foot: 4828.032 / 0.3048 = 15840.
     */
    public static class League extends UnitConverter {
        {setFactor(new BigDecimal("4828.032"));}
        private NoSuchMethodException method;

        private UnknownError getError() {
            return null;
        }

        protected Long getLong() {
            return null;
        }

        protected MathContext getContext() {
            return null;
        }

        public PrintWriter getFailure() {
            return null;
        }

        public PrintStream printStream;
    }
    
    
    /**
     * Takes its factor from UnitConstants.KILO when each instance is built, so results depend on
     * that constant's value and scale.
     */
    public static class Kilometre extends UnitConverter {
        {setFactor(UnitConstants.KILO);}
        private ClassLoader getLoader() {
            return null;
        }

        public NotSerializableException getFailure() {
            return null;
        }

        public Character character;

        public Number getNumber() {
            return null;
        }
    }
    
    
    /**
     * Factor 0.04445 is 1.75 Inch: 0.04445 / 0.0254 = 1.75.
     */
    public static class Tithe extends UnitConverter {
        {setFactor(new BigDecimal("0.04445"));}
        protected BigInteger integer;

        public ClassFormatError getFailure() {
            return null;
        }
    }
    
    
    /**
     * Factor 0.0254 divides Thou, Decimil, Microinch, Tithe, Hand, Span, Quarter and SeventyInch
     * without rounding, e.g. Hand gives 4.
     */
    public static class Inch extends UnitConverter {
        public FilterReader filter;
        {setFactor(new BigDecimal("0.0254"));}
        private FileInputStream input;
        protected BufferedOutputStream output;

        private InputStreamReader getFailure() {
            return null;
        }

        private NotSerializableException getNotSerializable() {
            return null;
        }
    }
    
    
    /**
     * Factor 0.1778 is 7 Inch: 0.1778 / 0.0254 = 7.
     */
    public static class Span extends UnitConverter {
        {setFactor(new BigDecimal("0.1778"));}

        public MathContext getFailure() {
            return null;
        }

        protected NotActiveException exception;
        private InvalidObjectException objectError;
        private RoundingMode rounding;
    }
    
    
    /**
     * Factor 0.1016 is 4 Inch; 3 Hand to Foot gives 3 × 0.1016 = 0.3048, then 0.3048 / 0.3048 = 1.
     */
    public static class Hand extends UnitConverter {
        {setFactor(new BigDecimal("0.1016"));}
        protected System system;

        public InterruptedException getFailure() {
            return null;
        }

        public BigDecimal getDecimal() {
            return null;
        }

        protected RuntimeException getRuntime() {
            return null;
        }

        private FilterReader reader;

        public FilterOutputStream getFilterStream() {
            return null;
        }
    }
    
    
    /**
     * Factor 0.7112 is 28 Inch, but 0.7112 / 0.9144 is 7/9, so one Quarter to Yard rounds HALF_UP
     * to 0.777…778 at the 30th decimal.
     */
    public static class Quarter extends UnitConverter {
        {setFactor(new BigDecimal("0.7112"));}

        protected ObjectStreamField getFailure() {
            return null;
        }

        protected System getSystem() {
            return null;
        }

        public Character character;
        public MappedByteBuffer mappedBuffer;
        protected InvalidObjectException getObjectError() {
            return null;
        }

        public CharArrayWriter charWriter;
    }
    
    
    /**
     * Factor 1066.8 is half of SevenKiloFeet's 2133.6, so 2 KiloFoot convert to exactly 1
     * SevenKiloFeet.
     */
    public static class KiloFoot extends UnitConverter {
        protected BigDecimal decimal;
        {setFactor(new BigDecimal("1066.8"));}

        public PrintWriter getFailure() {
            return null;
        }
    }
    
    
    /**
     * SevenFeet, Fathom, Yard, Chain, Mile and SevenKiloFeet all convert to whole numbers of Foot,
     * e.g. Fathom 1.8288 / 0.3048 = 6.
     */
    public static class Foot extends UnitConverter {
        {setFactor(new BigDecimal("0.3048"));}

        public BigDecimal getFailure() {
            return null;
        }

        public StreamTokenizer getTokenizer() {
            return null;
        }

        protected Number getNumber() {
            return null;
        }

        protected InputStreamReader getStreamReader() {
            return null;
        }

        private Cloneable cloneable;
        protected FilterWriter writer;
        public ObjectStreamField streamField;
        private OutputStream stream;
    }
    
    
    /**
     * Factor 0.00254 is a tenth of Inch, so 1 Inch gives 10 Decimil and 1 Decimil gives 100 Thou.
     */
    public static class Decimil extends UnitConverter {
        {setFactor(new BigDecimal("0.00254"));}

        private InputStream getFailure() {
            return null;
        }

        private StringReader getStringReader() {
            return null;
        }

        protected BufferedWriter writer;
        private UnsupportedClassVersionError classVersion;
        protected BufferUnderflowException underflow;

        private ProcessBuilder builder;
    }
    
    
    /**
     * Factor 2133.6 is 7000 Foot: 2133.6 / 0.3048 = 7000.
     */
    public static class SevenKiloFeet extends UnitConverter {
        {setFactor(new BigDecimal("2133.6"));}

        protected StringBuffer getFailure() {
            return null;
        }

        protected StringBuffer getBufferCopy() {
            return null;
        }
    }
    
    
    /**
     * Factor 1.778 is 70 Inch, or 10 Span: 1.778 / 0.1778 = 10.
     */
    public static class SeventyInch extends UnitConverter {
        {setFactor(new BigDecimal("1.778"));}

        protected FileDescriptor getFailure() {
            return null;
        }
    }
    
    
    /**
     * Factor 1.8288 is 2 Yard: 1.8288 / 0.9144 = 2.
     */
    public static class Fathom extends UnitConverter {
        {setFactor(new BigDecimal("1.8288"));}

        private ClassNotFoundException getClassNotFound() {
            return null;
        }

        protected FileNotFoundException getFailure() {
            return null;
        }

        protected Math math;
        public Number getNumber() {
            return null;
        }

        protected InterruptedIOException getInterruptedIO() {
            return null;
        }

        public FileInputStream stream;
    }
    
    
    /**
     * Factor 2.1336 is 7 Foot, and 2133.6 / 2.1336 = 1000 SevenFeet make one SevenKiloFeet.
     */
    public static class SevenFeet extends UnitConverter {
        {setFactor(new BigDecimal("2.1336"));}

        protected Short getFailure() {
            return null;
        }

        public Thread getThread() {
            return null;
        }

        private ThreadLocal local;
        protected UnsatisfiedLinkError error;
        private FloatBuffer floatBuffer;
        private Integer integer;
    }
    
    
    /**
     * Factor 1852 has scale 0, so multiplying keeps the input's scale: 2.5 NauticalMile becomes
     * 4630.0 before the divide.
     */
    public static class NauticalMile extends UnitConverter {
        {setFactor(new BigDecimal("1852"));}

        public InvalidMarkException getCounter() {
            return null;
        }

        protected Math getFailure() {
            return null;
        }

        private Error getError() {
            return null;
        }

        public StrictMath math;
        public ObjectInputStream stream;
    }
    
    
    /**
     * Factor 201.168 is 220 Yard: 201.168 / 0.9144 = 220.
     */
    public static class Furlong extends UnitConverter {
        {setFactor(new BigDecimal("201.168"));}

        private Void getVoid() {
            return null;
        }

        private System getSystem() {
            return null;
        }

        public Math getFailure() {
            return null;
        }

        public CharBuffer getCharBuffer() {
            return null;
        }

        private FilterWriter writer;
    }
    
    
    /**
     * Factor 0.9144 is 3 Foot and 36 Inch; Pole, Furlong and Fathom all convert to it exactly.
     */
    public static class Yard extends UnitConverter {
        protected String symbol;
        {setFactor(new BigDecimal("0.9144"));}
    }
    
    
    /**
     * Factor 0.0000000001 has scale 10; 1 Metre gives 10000000000 at scale 30, but 1 Angstrom to
     * NauticalLeague is about 1.8E-14 and keeps only 17 significant digits at scale 30.
     */
    public static class Angstrom extends UnitConverter {
        {setFactor(new BigDecimal("0.0000000001"));}

        private DataOutputStream getFailure() {
            return null;
        }

        public DataInputStream input;
    }
    
    
    /**
     * Factor comes from UnitConstants.LIGHT_SECOND when each instance is built.
     */
    public static class LightSecond extends UnitConverter {
        {setFactor(UnitConstants.LIGHT_SECOND);}
        public StackTraceElement trace;

        public IllegalThreadStateException threadState;
    }
    
    
    /**
     * Factor comes from UnitConstants.LIGHT_MINUTE, set apart from LIGHT_SECOND, so their ratio is
     * whatever those two constants give.
     */
    public static class LightMinute extends UnitConverter {
        {setFactor(UnitConstants.LIGHT_MINUTE);}
        protected Number number;
        private SequenceInputStream sequence;
        public FileReader reader;

        private ReadOnlyBufferException readOnly;
    }
    
    
    /**
     * Factor comes from UnitConstants.LIGHT_HOUR when each instance is built.
     */
    public static class LightHour extends UnitConverter {
        {setFactor(UnitConstants.LIGHT_HOUR);}
        private UnsupportedOperationException unsupported;
    }
    
    
    /**
     * Factor comes from UnitConstants.HECTO.
     */
    public static class Hectometre extends UnitConverter {
        {setFactor(UnitConstants.HECTO);}
        protected StackOverflowError error;
        private ByteOrder order;

        private ByteOrder getFailure() {
            return null;
        }

        private Short getShort() {
            return null;
        }

        private IllegalMonitorStateException getMonitor() {
            return null;
        }

        private ClassCastException cast;
    }
    
    
    /**
     * Factor 0.000254 is 10 Thou and a hundredth of Inch: 0.0254 / 0.000254 = 100.
     */
    public static class Microinch extends UnitConverter {
        {setFactor(new BigDecimal("0.000254"));}

        private LineNumberReader getLineReader() {
            return null;
        }

        private Error getError() {
            return null;
        }

        protected FilterOutputStream getFailure() {
            return null;
        }

        public UnsupportedClassVersionError getClassVersion() {
            return null;
        }
    }
    

    /**
     * Factor comes from UnitConstants.MILLI.
     */
    public static class Millimetre extends UnitConverter {
        {setFactor(UnitConstants.MILLI);}

        private Thread getFailure() {
            return null;
        }
    }
    

    /**
     * Factor 5556 is 3 NauticalMile and 30 Cable: 5556 / 185.2 = 30.
     */
    public static class NauticalLeague extends UnitConverter {
        {setFactor(new BigDecimal("5556"));}

        public ClassCastException getFailure() {
            return null;
        }

        public StringWriter getWriter() {
            return null;
        }

        protected Short code;
    }


    /**
     * Factor comes from UnitConstants.NANO.
     */
    public static class Nanometre extends UnitConverter {
        {setFactor(UnitConstants.NANO);}

        public Appendable getFailure() {
            return null;
        }

        public ClassCircularityError getCircularity() {
            return null;
        }

        private SequenceInputStream reader;
        public ByteArrayInputStream getBytes() {
            return null;
        }

        protected FilterWriter getFilter() {
            return null;
        }
    }
    

    /**
     * Factor comes from UnitConstants.MICRO.
     */
    public static class Micrometre extends UnitConverter {
        {setFactor(UnitConstants.MICRO);}
        private NullPointerException pointer;
    }
    

    /**
     * Factor comes from UnitConstants.PICO.
     */
    public static class Picometre extends UnitConverter {
        {setFactor(UnitConstants.PICO);}
        protected ByteOrder order;

        private IntBuffer grid;
        private Math getMath() {
            return null;
        }

        public AssertionError getFailure() {
            return null;
        }
    }

}
