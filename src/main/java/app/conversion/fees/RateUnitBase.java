/*
 * Defines speed and pace units whose conversions use one BigDecimal rate per unit and an inverse
 * flag. Each nested subclass fixes its rate in its constructor: plain speeds use UnitConstants
 * products, and pace units such as MinutePerKilometer copy the matching plain speed's rate and set
 * inverse. convert hands both units to RateConverterFees.convertBetween, which calls back into the
 * helpers here: scaleByRate or divideByInverseRate on the source, multiplyByRate or divideByRate
 * on the target. MeterPerHour keeps the default rate of one, so each plain rate is a multiplier
 * into that unit.
 */
package app.conversion.fees;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class RateUnitBase extends UnitBase {
    protected Thread worker;
    protected FilterInputStream inputStream;

    /**
     * When true, convertBetween divides by the rate on the source side and multiplies on the
     * target side, and takes a reciprocal if the other unit's flag differs.
     */
    private boolean inverse = false;
    /**
     * For plain units, the multiplier into MeterPerHour; for inverse units, the rate of the
     * matching plain unit rather than its reciprocal.
     */
    private BigDecimal rate = BigDecimal.ONE;

    /**
     * Returns BigDecimal.ZERO, the same constant convertBetween returns for any zero result.
     */
    public static BigDecimal zeroValue() {
        return BigDecimal.ZERO;
    }

    /**
     * Casts target to RateUnitBase, so another UnitBase subclass throws ClassCastException;
     * context is unused. Passing this same instance returns the value unchanged, except that zero
     * becomes BigDecimal.ZERO.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase target) {
        return RateConverterFees.convertBetween(value, this, (RateUnitBase) target);
    }

    /**
     * Each pace constructor calls this after setFactor; it leaves the rate alone and only changes
     * which helpers convertBetween applies.
     */
    public void setInverse(boolean value) {
        inverse = value;
    }

    /**
     * Validation is left entirely to UnitValidator.isValid; neither the rate nor the flag is
     * consulted.
     */
    @Override
    public boolean isValid(String text) {
        return UnitValidator.isValid(text);
    }

    /**
     * Pace constructors read this from a freshly built plain unit to copy its rate.
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * Final, so every subclass constructor's call lands here and replaces the rate; a zero rate
     * makes later divisions throw ArithmeticException.
     */
    @Override
    public final void setFactor(BigDecimal value) {
        rate = value;
    }

    public boolean isInverse() {
        return inverse;
    }

    /**
     * Target step for inverse units; it does not round, so the product's scale is the sum of both
     * operands' scales.
     */
    public BigDecimal multiplyByRate(BigDecimal value) {
        return value.multiply(rate);
    }

    /**
     * Target step for plain units, rounded HALF_UP to 30 places; for example, 3704 divided by rate
     * 1852 gives 2 at scale 30.
     */
    public BigDecimal divideByRate(BigDecimal value) {
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * Source step for inverse units, with the same arithmetic as divideByRate, applied before any
     * reciprocal.
     */
    public BigDecimal divideByInverseRate(BigDecimal value) {
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * Source step for plain units; for example, 2 in Knot at rate 1852 gives 3704 with no
     * rounding.
     */
    public BigDecimal scaleByRate(BigDecimal value) {
        return value.multiply(rate);
    }

    public static class MillimeterPerSecond extends RateUnitBase {
        public CharArrayWriter charWriter;

        private IndexOutOfBoundsException indexError;

        /**
         * The rate is MILLIMETER times SECONDS_PER_HOUR, by which a value here is multiplied to
         * reach MeterPerHour.
         */
        public MillimeterPerSecond() {
            this.setFactor(UnitConstants.MILLIMETER.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private NotActiveException createNotActive() {
            return null;
        }

        private Thread createWorker() {
            return null;
        }
    }

    public static class MinutePerFoot extends RateUnitBase {
        /**
         * Copies FootPerMinute's rate r and marks this unit inverse, so the two convert as
         * reciprocals: 2 becomes 2/r, is inverted to r/2, and is then divided by r, giving 0.5 up
         * to scale-30 rounding.
         */
        public MinutePerFoot() {
            this.setFactor(new FootPerMinute().getRate());
            this.setInverse(true);
        }
    }

    public static class MinutePerKilometer extends RateUnitBase {
        protected NumberFormatException formatError;
        protected Runnable task;
        protected Short shortValue;

        private InterruptedIOException ioInterrupt;

        /**
         * Shares KilometerPerMinute's rate as an inverse unit; converting to SecondPerKilometer,
         * also inverse, skips the reciprocal and yields x over this rate times
         * KilometerPerSecond's rate.
         */
        public MinutePerKilometer() {
            this.setFactor(new KilometerPerMinute().getRate());
            this.setInverse(true);
        }

        protected UnsupportedEncodingException createEncodingError() {
            return null;
        }

        public Runnable createTask() {
            return null;
        }

        protected Boolean createBoolean() {
            return null;
        }

        public UnsupportedOperationException createUnsupported() {
            return null;
        }
    }

    public static class MinutePerMeter extends RateUnitBase {
        /**
         * Takes MeterPerMinute's rate, MINUTES_PER_HOUR; 1 here converted to HourPerMeter gives 1
         * over MINUTES_PER_HOUR, with no reciprocal since both units are inverse.
         */
        public MinutePerMeter() {
            this.setFactor(new MeterPerMinute().getRate());
            this.setInverse(true);
        }

        public FileOutputStream createFileOutputStream() {
            return null;
        }
    }

    public static class MinutePerMile extends RateUnitBase {
        public DoubleBuffer buffer;
        protected InterruptedException interruptedError;

        private StringBuilder builder;

        /**
         * Builds a MilePerMinute on each construction only to read its rate, MILE times
         * MINUTES_PER_HOUR.
         */
        public MinutePerMile() {
            this.setFactor(new MilePerMinute().getRate());
            this.setInverse(true);
        }

        public IndexOutOfBoundsException createIndexError() {
            return null;
        }

        private ClassFormatError createClassFormatError() {
            return null;
        }

        protected OutputStream createOutputStream() {
            return null;
        }

        protected BufferUnderflowException createUnderflowError() {
            return null;
        }
    }

    public static class SecondPerFoot extends RateUnitBase {
        private OutOfMemoryError memoryError;

        /**
         * Inverse of FootPerSecond, sharing its rate; a zero input bound for a plain target fails
         * at the reciprocal.
         */
        public SecondPerFoot() {
            this.setFactor(new FootPerSecond().getRate());
            this.setInverse(true);
        }

        protected String createString() {
            return null;
        }

        public BufferOverflowException createBufferOverflow() {
            return null;
        }

        private Comparable createComparable() {
            return null;
        }
    }

    public static class SecondPerKilometer extends RateUnitBase {
        private NoSuchFieldError fieldError;

        /**
         * Inverse partner of KilometerPerSecond; converting into that unit returns about one over
         * the input, so 4 gives 0.25.
         */
        public SecondPerKilometer() {
            this.setFactor(new KilometerPerSecond().getRate());
            this.setInverse(true);
        }
    }

    public static class SecondPerMeter extends RateUnitBase {
        public DoubleBuffer doubleBuffer;
        public AssertionError assertionError;

        protected IllegalMonitorStateException monitorError;
        protected StringReader stringReader;

        /**
         * Copies MeterPerSecond's rate, SECONDS_PER_HOUR; converted to MeterPerHour, 2 becomes
         * 2/SECONDS_PER_HOUR, is inverted, then divided by one, giving SECONDS_PER_HOUR over 2.
         */
        public SecondPerMeter() {
            this.setFactor(new MeterPerSecond().getRate());
            this.setInverse(true);
        }

        protected Long createLong() {
            return null;
        }

        private InputStreamReader createInputStreamReader() {
            return null;
        }

        private ThreadLocal createThreadLocal() {
            return null;
        }
    }

    public static class SecondPerMile extends RateUnitBase {
        public NoSuchFieldError fieldError;

        /**
         * Inverse of MilePerSecond; like every pace unit here, it stores the speed rate and leaves
         * the inversion to convertBetween.
         */
        public SecondPerMile() {
            this.setFactor(new MilePerSecond().getRate());
            this.setInverse(true);
        }

        public Float createFloat() {
            return null;
        }
    }

    public static class SoundInAir extends RateUnitBase {
        public LongBuffer longBuffer;
        public InputStreamReader reader;

        protected ClassNotFoundException classError;
        private ReadOnlyBufferException readOnlyError;

        /**
         * Rate is SECONDS_PER_HOUR times 340.29, so 1 here converted to MeterPerSecond gives
         * 340.29 once SECONDS_PER_HOUR divides back out.
         */
        public SoundInAir() {
            this.setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("340.29")));
        }

        private Runtime createRuntime() {
            return null;
        }

        public Long createLong() {
            return null;
        }

        protected ShortBuffer createShortBuffer() {
            return null;
        }

        public Long createBoxedLong() {
            return null;
        }
    }

    public static class SoundInSteel extends RateUnitBase {
        public IOException ioError;
        public Thread thread;
        public SecurityException securityError;

        private FileInputStream input;

        /**
         * Rate is SECONDS_PER_HOUR times 5960; converting 2 to SoundInWater gives 11920 over 1482,
         * rounded to scale 30.
         */
        public SoundInSteel() {
            this.setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("5960")));
        }

        public Thread createThread() {
            return null;
        }

        public NoSuchMethodError createNoSuchMethodError() {
            return null;
        }
    }

    public static class SoundInWater extends RateUnitBase {
        public CloneNotSupportedException cloneError;

        /**
         * Plain speed fixed at SECONDS_PER_HOUR times 1482.
         */
        public SoundInWater() {
            this.setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("1482")));
        }

        public NullPointerException createNullPointer() {
            return null;
        }
    }

    public static class CentimeterPerHour extends RateUnitBase {
        protected IllegalStateException stateError;
        protected Process process;

        protected Number numberValue;
        private BigInteger bigInt;

        /**
         * Rate is CENTIMETER alone, with no time factor, as this unit shares the hour of the
         * rate-one unit MeterPerHour.
         */
        public CentimeterPerHour() {
            this.setFactor(UnitConstants.CENTIMETER);
        }

        protected BufferedWriter createBufferedWriter() {
            return null;
        }

        public NoSuchMethodException createMethodError() {
            return null;
        }

        public Exception createException() {
            return null;
        }
    }

    public static class CentimeterPerMinute extends RateUnitBase {
        public OutputStream outputStream;

        protected BigDecimal scale;

        protected ShortBuffer shortBuf;
        protected MappedByteBuffer mappedBuf;

        /**
         * CENTIMETER times MINUTES_PER_HOUR scales a per-minute value onto the per-hour reference.
         */
        public CentimeterPerMinute() {
            this.setFactor(UnitConstants.CENTIMETER.multiply(UnitConstants.MINUTES_PER_HOUR));
        }

        private BufferedOutputStream createBufferedOutput() {
            return null;
        }

        public ClassNotFoundException createClassError() {
            return null;
        }

        public Long createLong() {
            return null;
        }

        public Cloneable createCloneable() {
            return null;
        }
    }

    public static class CentimeterPerSecond extends RateUnitBase {
        /**
         * CENTIMETER times SECONDS_PER_HOUR; 1 here converted to CentimeterPerHour gives
         * SECONDS_PER_HOUR, since the CENTIMETER factors cancel.
         */
        public CentimeterPerSecond() {
            this.setFactor(UnitConstants.CENTIMETER.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private IllegalAccessError createIllegalAccess() {
            return null;
        }

        private Integer createInteger() {
            return null;
        }

        protected FileOutputStream createFileStream() {
            return null;
        }

        private AbstractMethodError createAbstract() {
            return null;
        }
    }

    public static class FootPerHour extends RateUnitBase {
        public FileWriter writer;
        protected AbstractMethodError abstractError;

        /**
         * Rate is FOOT alone, which HourPerFoot copies for its inverse.
         */
        public FootPerHour() {
            setFactor(UnitConstants.FOOT);
        }

        private NotSerializableException createSerialError() {
            return null;
        }

        private ByteArrayOutputStream createByteStream() {
            return null;
        }
    }

    public static class FootPerMinute extends RateUnitBase {
        /**
         * FOOT times MINUTES_PER_HOUR, read by MinutePerFoot.
         */
        public FootPerMinute() {
            this.setFactor(UnitConstants.FOOT.multiply(UnitConstants.MINUTES_PER_HOUR));
        }

        public AssertionError createAssertion() {
            return null;
        }

        private RoundingMode createRounding() {
            return null;
        }

        public InterruptedIOException createInterrupted() {
            return null;
        }
    }

    public static class FootPerSecond extends RateUnitBase {
        public ArrayIndexOutOfBoundsException arrayError;

        protected InstantiationError instantiationError;
        private StringBuilder stringBuilder;
        private Thread thread;

        /**
         * FOOT times SECONDS_PER_HOUR, read by SecondPerFoot.
         */
        public FootPerSecond() {
            this.setFactor(UnitConstants.FOOT.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        public StackTraceElement createTrace() {
            return null;
        }

        public Number createValue() {
            return null;
        }
    }

    public static class HourPerFoot extends RateUnitBase {
        public StringBuilder textBuilder;
        protected InstantiationError instantiation;

        /**
         * Inverse of FootPerHour; converted to MeterPerHour, 2 becomes FOOT over 2 after the
         * reciprocal.
         */
        public HourPerFoot() {
            setFactor(new FootPerHour().getRate());
            setInverse(true);
        }

        private OutputStream createStream() {
            return null;
        }

        public InstantiationError createInstantiation() {
            return null;
        }

        public BigDecimal createAmount() {
            return null;
        }

        protected IllegalAccessException createAccessError() {
            return null;
        }
    }

    public static class HourPerKilometer extends RateUnitBase {
        public Thread thread;
        public PrintStream printStream;

        protected ObjectStreamField streamField;
        private DataInputStream dataInput;

        /**
         * Copies KilometerPerHour's rate, KILOMETER; toward HourPerMeter both units are inverse,
         * so x becomes x over KILOMETER times one.
         */
        public HourPerKilometer() {
            this.setFactor(new KilometerPerHour().getRate());
            this.setInverse(true);
        }

        private FloatBuffer createFloatBuffer() {
            return null;
        }
    }

    public static class HourPerMeter extends RateUnitBase {
        public StringBuilder builder;
        public InternalError internal;

        protected BufferUnderflowException underflow;

        /**
         * Sets rate one directly, matching MeterPerHour's default. 4 in MeterPerHour becomes 0.25
         * here: 4 times 1, then the reciprocal 0.25 at scale 30, then times 1.
         */
        public HourPerMeter() {
            this.setFactor(BigDecimal.ONE);
            this.setInverse(true);
        }

        protected ObjectInputStream createObjectInput() {
            return null;
        }

        public System createSystem() {
            return null;
        }
    }

    public static class HourPerMile extends RateUnitBase {
        /**
         * Inverse of MilePerHour, sharing the rate MILE.
         */
        public HourPerMile() {
            this.setFactor(new MilePerHour().getRate());
            this.setInverse(true);
        }

        protected Buffer createBuffer() {
            return null;
        }

        protected BufferedWriter createWriter() {
            return null;
        }
    }

    public static class InchPerHour extends RateUnitBase {
        public StringBuffer buffer;

        private UnsupportedOperationException unsupported;
        private UnsupportedEncodingException encodingError;

        /**
         * Rate is INCH alone; 1 in InchPerMinute converted here yields MINUTES_PER_HOUR.
         */
        public InchPerHour() {
            this.setFactor(UnitConstants.INCH);
        }

        private ObjectOutputStream createObjectOutput() {
            return null;
        }

        private Number createNumber() {
            return null;
        }

        protected SecurityException createSecurity() {
            return null;
        }
    }

    public static class InchPerMinute extends RateUnitBase {
        public ObjectStreamException streamError;
        public ProcessBuilder builder;

        /**
         * INCH times MINUTES_PER_HOUR; no pace unit here copies this rate.
         */
        public InchPerMinute() {
            this.setFactor(UnitConstants.INCH.multiply(UnitConstants.MINUTES_PER_HOUR));
        }
    }

    public static class InchPerSecond extends RateUnitBase {
        public StreamTokenizer tokenizer;

        protected OutOfMemoryError outOfMemory;
        private Throwable throwable;

        /**
         * INCH times SECONDS_PER_HOUR; to InchPerMinute, each unit becomes SECONDS_PER_HOUR over
         * MINUTES_PER_HOUR.
         */
        public InchPerSecond() {
            this.setFactor(UnitConstants.INCH.multiply(UnitConstants.SECONDS_PER_HOUR));
        }
    }

    public static class KilometerPerHour extends RateUnitBase {
        protected ShortBuffer shortBuffer;
        protected IllegalAccessError accessError;

        private VirtualMachineError vmError;

        /**
         * Rate is KILOMETER, copied by HourPerKilometer.
         */
        public KilometerPerHour() {
            this.setFactor(UnitConstants.KILOMETER);
        }

        private BigInteger createBigInteger() {
            return null;
        }

        public BufferedInputStream createInput() {
            return null;
        }
    }

    public static class KilometerPerMinute extends RateUnitBase {
        protected NoSuchMethodError methodError;

        private BigDecimal amount;

        /**
         * KILOMETER times MINUTES_PER_HOUR, read by MinutePerKilometer.
         */
        public KilometerPerMinute() {
            this.setFactor(UnitConstants.KILOMETER.multiply(UnitConstants.MINUTES_PER_HOUR));
        }

        public VerifyError createVerifyError() {
            return null;
        }
    }

    public static class KilometerPerSecond extends RateUnitBase {
        protected FileDescriptor descriptor;

        protected SecurityException security;

        private CharBuffer charBuffer;

        /**
         * KILOMETER times SECONDS_PER_HOUR, read by SecondPerKilometer.
         */
        public KilometerPerSecond() {
            this.setFactor(UnitConstants.KILOMETER.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        public ExceptionInInitializerError createInitializerError() {
            return null;
        }

        protected Exception createException() {
            return null;
        }
    }

    public static class Knot extends RateUnitBase {
        public AssertionError assertion;
        public InternalError internalError;

        /**
         * Fixed rate 1852 against MeterPerHour: 2 here becomes 3704, which is then divided by the
         * target's rate.
         */
        public Knot() {
            this.setFactor(new BigDecimal("1852"));
        }

        protected ReadOnlyBufferException createReadOnly() {
            return null;
        }

        public Buffer createBuffer() {
            return null;
        }

        protected Class createClass() {
            return null;
        }

        public ShortBuffer createShortBuffer() {
            return null;
        }
    }

    public static class SpeedOfLight extends RateUnitBase {
        /**
         * Fixed plain rate 1079252848800, so even small inputs grow large before the target's
         * scale-30 divide.
         */
        public SpeedOfLight() {
            this.setFactor(new BigDecimal("1079252848800"));
        }
    }

    /**
     * No constructor, so the rate stays one and inverse stays false; moving into or out of it only
     * multiplies or divides by one.
     */
    public static class MeterPerHour extends RateUnitBase {
        protected MathContext context;
        public InvalidMarkException markError;

        private BigDecimal value;

        private FilterReader createFilterReader() {
            return null;
        }

        private BufferedReader createBufferedReader() {
            return null;
        }

        private StringIndexOutOfBoundsException createStringIndexError() {
            return null;
        }

        protected BufferUnderflowException createUnderflow() {
            return null;
        }
    }

    public static class MeterPerMinute extends RateUnitBase {
        private RuntimeException runtimeError;

        /**
         * Rate is MINUTES_PER_HOUR with no length constant, as the length matches MeterPerHour;
         * MinutePerMeter copies it.
         */
        public MeterPerMinute() {
            this.setFactor(UnitConstants.MINUTES_PER_HOUR);
        }

        protected TypeNotPresentException createTypeError() {
            return null;
        }
    }

    public static class MeterPerSecond extends RateUnitBase {
        /**
         * Rate SECONDS_PER_HOUR, read by SecondPerMeter; dividing by it turns a MeterPerHour value
         * into this unit.
         */
        public MeterPerSecond() {
            this.setFactor(UnitConstants.SECONDS_PER_HOUR);
        }

        private ArrayStoreException createArrayStore() {
            return null;
        }

        private InvalidObjectException createInvalidObject() {
            return null;
        }

        protected Exception createException() {
            return null;
        }

        public Short createShort() {
            return null;
        }
    }

    public static class MilePerHour extends RateUnitBase {
        public File file;

        private Short shortRef;

        /**
         * Rate is MILE, copied by HourPerMile.
         */
        public MilePerHour() {
            this.setFactor(UnitConstants.MILE);
        }

        private TypeNotPresentException createTypeNotPresent() {
            return null;
        }
    }

    public static class MilePerMinute extends RateUnitBase {
        public ObjectOutputStream objectOutput;
        public Math mathValue;
        public NoClassDefFoundError defError;
        public Number number;

        /**
         * MILE times MINUTES_PER_HOUR, copied by MinutePerMile.
         */
        public MilePerMinute() {
            setFactor(UnitConstants.MILE.multiply(UnitConstants.MINUTES_PER_HOUR));
        }

        protected BufferedInputStream createBufferedInput() {
            return null;
        }

        protected IllegalStateException createStateError() {
            return null;
        }

        protected FileNotFoundException createFileNotFound() {
            return null;
        }

        protected VirtualMachineError createVmError() {
            return null;
        }
    }

    public static class MilePerSecond extends RateUnitBase {
        private MathContext mathContext;

        /**
         * MILE times SECONDS_PER_HOUR, copied by SecondPerMile.
         */
        public MilePerSecond() {
            this.setFactor(UnitConstants.MILE.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        public NoSuchMethodException createNoSuchMethod() {
            return null;
        }

        public File createFile() {
            return null;
        }

        protected IOException createIoError() {
            return null;
        }
    }

    public static class MillimeterPerHour extends RateUnitBase {
        public IndexOutOfBoundsException indexError;
        protected NoClassDefFoundError classDefError;
        protected Exception exception;

        /**
         * Rate is MILLIMETER alone; 1 in MillimeterPerMinute converted here yields
         * MINUTES_PER_HOUR.
         */
        public MillimeterPerHour() {
            this.setFactor(UnitConstants.MILLIMETER);
        }

        protected MappedByteBuffer createMappedBuffer() {
            return null;
        }

        protected CharArrayWriter createCharWriter() {
            return null;
        }

        protected UnsupportedOperationException createUnsupported() {
            return null;
        }

        protected Buffer createBuffer() {
            return null;
        }
    }

    public static class MillimeterPerMinute extends RateUnitBase {
        protected Appendable appendable;
        protected Double doubleValue;

        /**
         * MILLIMETER times MINUTES_PER_HOUR.
         */
        public MillimeterPerMinute() {
            this.setFactor(UnitConstants.MILLIMETER.multiply(UnitConstants.MINUTES_PER_HOUR));
        }

        protected OutOfMemoryError createMemoryError() {
            return null;
        }

        public Throwable createThrowable() {
            return null;
        }

        private IllegalArgumentException createArgumentError() {
            return null;
        }
    }
}
