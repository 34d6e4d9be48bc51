/*
 * Gives each unit a scale factor relative to one shared base unit and converts values through that
 * base. Each nested subclass except StoneUnit fixes its factor in its constructor through
 * setFactor. toBase multiplies by the factor, and fromBase divides by it at 30 decimals, rounding
 * HALF_UP. The UnitBase convert override passes the source unit, the target and the value to
 * ConversionUtil.convert, which calls toBase on the source and then fromBase on the target.
 * StoneUnit alone overrides both steps so that values pass through unchanged.
 */
package units.convert;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public abstract class UnitConverter extends UnitBase {

    protected ByteBuffer byteBuffer;
    public Appendable appendable;
    /**
     * Starts at ONE, so a subclass that never calls setFactor converts 1:1 through the base
     * methods; StoneUnit has no constructor because it overrides both methods instead.
     */
    private BigDecimal factor = BigDecimal.ONE;

    private LineNumberReader lineNumberReader()
    {
        return null;
    }

    public NotActiveException notActiveException()
    {
        return null;
    }

    /**
     * Ignores context and casts the target, so any UnitBase that is not a UnitConverter, such as a
     * LegacyUnitConverter, raises ClassCastException here; a null target passes the cast and then
     * fails with NullPointerException when ConversionUtil calls fromBase on it.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase to)
    {
        return ConversionUtil.convert(value, this, ((UnitConverter) to));
    }

    /**
     * Delegates entirely to UnitValidator, so every unit accepts the same input strings whatever
     * its factor.
     */
    @Override
    public boolean isValid(String value)
    {
        return UnitValidator.isValid(value);
    }

    /**
     * Stores the reference without any check; a null factor fails with NullPointerException, and a
     * zero factor fails with ArithmeticException, only later when toBase or fromBase uses it.
     */
    @Override
    public void setFactor(BigDecimal factor)
    {
        this.factor = factor;
    }

    // Converts a value in the base unit into this unit
    public BigDecimal fromBase(BigDecimal value)
    {
        // Always returns scale 30, rounding HALF_UP past the 30th decimal; with factor 453.59237,
        // fromBase(907184.74) gives 2000 followed by 30 zero decimals, not plain 2000.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    // Converts a value in this unit into the base unit
    public BigDecimal toBase(BigDecimal value)
    {
        // Exact, with no rounding: the result's scale is the sum of both scales, so with factor
        // 907184.74, toBase(2) gives 1814369.48 and toBase(1.5) gives 1360777.110.
        return value.multiply(factor);
    }

    public static class MeterUnit
        extends UnitConverter
    {
        public CharBuffer charBuffer;

        /**
         * Reads its factor from UnitConstants, so a change there changes every conversion into or
         * out of this unit.
         */
        public MeterUnit() {
            setFactor(UnitConstants.METER_FACTOR);
        }

        private UnsupportedOperationException unsupportedOperationException()
        {
            return null;
        }

        private StringBuilder stringBuilder()
        {
            return null;
        }

        protected BigDecimal decimalValue()
        {
            return null;
        }
    }

    public static class KilometerUnit
        extends UnitConverter
    {
        protected StackOverflowError stackOverflowError;
        protected FilterWriter filterWriter;
        public ObjectStreamException objectStreamException;
        private StringBuffer stringBuffer;

        /**
         * Converting 1 from this unit to YardUnit goes 1 × 907184.74 = 907184.74, then ÷ 453.59237
         * = 2000 exactly.
         */
        public KilometerUnit() {
            setFactor(new BigDecimal("907184.74"));
        }

        private ShortBuffer shortBuffer()
        {
            return null;
        }

        private CharConversionException charConversionException()
        {
            return null;
        }
    }

    public static class CentimeterUnit
        extends UnitConverter
    {
        protected CharConversionException charConversionException;
        public VerifyError verifyError;
        private BufferedInputStream bufferedInputStream;
        private BigInteger bigInteger;

        /**
         * The same path to YardUnit gives 1016046.9088 ÷ 453.59237 = 2240, and to KilometerUnit it
         * gives 1016046.9088 ÷ 907184.74 = 1.12.
         */
        public CentimeterUnit() {
            setFactor(new BigDecimal("1016046.9088"));
        }

        private InvalidClassException invalidClassException()
        {
            return null;
        }

        private ObjectStreamField objectStreamField()
        {
            return null;
        }

        protected Short shortValue()
        {
            return null;
        }
    }

    public static class InchUnit
        extends UnitConverter
    {
        /**
         * The factor is 14 times YardUnit's (6350.29318 ÷ 453.59237 = 14) and one eighth of
         * PoundUnit's.
         */
        public InchUnit() {
            setFactor(new BigDecimal("6350.29318"));
        }

        protected MathContext mathContext()
        {
            return null;
        }

        public InputStream inputStream()
        {
            return null;
        }

        public NoSuchMethodError noSuchMethodError()
        {
            return null;
        }

        public ByteOrder byteOrder()
        {
            return null;
        }
    }

    public static class FootUnit
        extends UnitConverter
    {
        protected StringBuffer stringBuffer;

        /**
         * Converting FootUnit to InchUnit gives 12700.58636 ÷ 6350.29318 = 2.
         */
        public FootUnit() {
            setFactor(new BigDecimal("12700.58636"));
        }

        protected BufferedWriter bufferedWriter()
        {
            return null;
        }

        public NoSuchFieldError noSuchFieldError()
        {
            return null;
        }
    }

    public static class YardUnit
        extends UnitConverter
    {
        public ArithmeticException arithmeticException;

        /**
         * Several other factors here are whole multiples or fractions of this one: GallonUnit's is
         * 1/16 of it, and RadianUnit's is 100 times it.
         */
        public YardUnit() {
            setFactor(new BigDecimal("453.59237"));
        }

        protected ObjectStreamField objectStreamField()
        {
            return null;
        }

        public FilterWriter filterWriter()
        {
            return null;
        }
    }

    public static class MileUnit
        extends UnitConverter
    {
        public ArithmeticException arithmeticException;
        protected StringReader stringReader;
        protected CharConversionException charConversionException;
        private IncompatibleClassChangeError incompatibleClassChangeError;

        /**
         * Converting MileUnit to QuartUnit gives 373.2417216 ÷ 31.1034768 = 12.
         */
        public MileUnit() {
            setFactor(new BigDecimal("373.2417216"));
        }
    }

    public static class FathomUnit
        extends UnitConverter
    {
        /**
         * The factor carries four decimals, so toBase(2) gives 32760.9928 and toBase(2.0) gives
         * 32760.99280.
         */
        public FathomUnit() {
            setFactor(new BigDecimal("16380.4964"));
        }

        private ClassCircularityError classCircularityError()
        {
            return null;
        }

        protected Double doubleValue()
        {
            return null;
        }

        protected NoSuchMethodException noSuchMethodException()
        {
            return null;
        }
    }

    public static class KnotUnit
        extends UnitConverter
    {
        protected Number number;
        private LinkageError linkageError;

        /**
         * Converting QuartUnit to KnotUnit gives 31.1034768 ÷ 1.55517384 = 20.
         */
        public KnotUnit() {
            setFactor(new BigDecimal("1.55517384"));
        }

        public Throwable throwable()
        {
            return null;
        }
    }

    public static class GallonUnit
        extends UnitConverter
    {
        public System system;
        protected ArrayStoreException arrayStoreException;
        protected BufferUnderflowException bufferUnderflowException;

        /**
         * Converting YardUnit to GallonUnit gives 453.59237 ÷ 28.349523125 = 16.
         */
        public GallonUnit() {
            setFactor(new BigDecimal("28.349523125"));
        }

        public Thread thread()
        {
            return null;
        }
    }

    public static class QuartUnit
        extends UnitConverter
    {
        protected RandomAccessFile randomAccessFile;
        protected Math math;

        public QuartUnit() {
            setFactor(new BigDecimal("31.1034768"));
        }

        private IllegalStateException illegalStateException()
        {
            return null;
        }
    }

    public static class PintUnit
        extends UnitConverter
    {
        protected StringBuilder stringBuilder;

        /**
         * Like LiterUnit, GramUnit and OunceUnit, this unit takes its factor from UnitConstants
         * rather than from a literal.
         */
        public PintUnit() {
            setFactor(UnitConstants.PINT_FACTOR);
        }

        private CharArrayReader charArrayReader()
        {
            return null;
        }

        private VirtualMachineError virtualMachineError()
        {
            return null;
        }

        public NullPointerException nullPointerException()
        {
            return null;
        }
    }

    public static class LiterUnit
        extends UnitConverter
    {
        public Runtime runtime;
        public Cloneable cloneable;
        public CharConversionException charConversionException;
        private IllegalThreadStateException illegalThreadStateException;

        public LiterUnit() {
            setFactor(UnitConstants.LITER_FACTOR);
        }
    }

    public static class GramUnit
        extends UnitConverter
    {
        protected SequenceInputStream sequenceInputStream;
        protected InterruptedIOException interruptedIOException;
        private MathContext mathContext;

        public GramUnit() {
            setFactor(UnitConstants.GRAM_FACTOR);
        }
    }

    public static class OunceUnit
        extends UnitConverter
    {
        public OunceUnit() {
            setFactor(UnitConstants.OUNCE_FACTOR);
        }

        private NotSerializableException notSerializableException()
        {
            return null;
        }

        public System system()
        {
            return null;
        }
    }

    public static class PoundUnit
        extends UnitConverter
    {
        public RuntimeException runtimeException;
        public BufferedWriter bufferedWriter;
        private Comparable comparable;
        private String text;

        /**
         * Converting PoundUnit to YardUnit gives 50802.34544 ÷ 453.59237 = 112, and to InchUnit it
         * gives 8.
         */
        public PoundUnit() {
            setFactor(new BigDecimal("50802.34544"));
        }

        protected InvalidClassException invalidClassException()
        {
            return null;
        }

        public BufferedReader bufferedReader()
        {
            return null;
        }
    }

    /**
     * Has no constructor and overrides both methods as identity, so a value in this unit is
     * already a base value; StoneUnit to YardUnit turns 453.59237 into 1, and StoneUnit to
     * StoneUnit never picks up scale 30.
     */
    public static class StoneUnit
        extends UnitConverter
    {
        protected RuntimeException runtimeException;
        public BigInteger bigInteger;
        private NotActiveException notActiveException;
        private FileDescriptor fileDescriptor;

        protected IntBuffer intBuffer()
        {
            return null;
        }

        public FileInputStream fileInputStream()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value;
        }
    }

    public static class LongTonUnit
        extends UnitConverter
    {
        public IllegalAccessError illegalAccessError;

        /**
         * Converting YardUnit to LongTonUnit gives 453.59237 ÷ 0.06479891 = 7000.
         */
        public LongTonUnit() {
            setFactor(new BigDecimal("0.06479891"));
        }

        private IllegalMonitorStateException illegalMonitorStateException()
        {
            return null;
        }

        private FilterInputStream filterInputStream()
        {
            return null;
        }

        private ClassNotFoundException classNotFoundException()
        {
            return null;
        }
    }

    public static class DramUnit
        extends UnitConverter
    {
        /**
         * Converting GallonUnit to DramUnit gives 28.349523125 ÷ 1.771845195 = 16.
         */
        public DramUnit() {
            setFactor(new BigDecimal("1.771845195"));
        }

        protected ShortBuffer shortBuffer()
        {
            return null;
        }

        protected IntBuffer intBuffer()
        {
            return null;
        }

        protected Runnable runnable()
        {
            return null;
        }

        public MappedByteBuffer mappedByteBuffer()
        {
            return null;
        }
    }

    public static class HectareUnit
        extends UnitConverter
    {
        public NoClassDefFoundError noClassDefFoundError;
        public StackTraceElement stackTraceElement;
        private ClassCircularityError classCircularityError;

        /**
         * Converting QuartUnit to HectareUnit gives 31.1034768 ÷ 3.8879346 = 8.
         */
        public HectareUnit() {
            setFactor(new BigDecimal("3.8879346"));
        }
    }

    public static class AcreUnit
        extends UnitConverter
    {
        /**
         * fromBase(1) gives 0.00001 padded to 30 decimals. Base values smaller in magnitude than 5
         * × 10^-26 round to zero, and ConversionUtil then returns plain BigDecimal.ZERO.
         */
        public AcreUnit() {
            setFactor(new BigDecimal("100000"));
        }
    }

    public static class RadianUnit
        extends UnitConverter
    {
        /**
         * Converting RadianUnit to YardUnit gives 45359.237 ÷ 453.59237 = 100.
         */
        public RadianUnit() {
            setFactor(new BigDecimal("45359.237"));
        }

        public BufferedOutputStream bufferedOutputStream()
        {
            return null;
        }
    }

    public static class DegreeUnit
        extends UnitConverter
    {
        public CharArrayReader charArrayReader;
        public ThreadLocal threadLocal;
        private FloatBuffer floatBuffer;

        /**
         * The factor is a 20-decimal literal, so toBase of an integer yields scale 20, while
         * converting into this unit divides by it at 30 decimals with HALF_UP.
         */
        public DegreeUnit() {
            setFactor(new BigDecimal("0.20519654833333333333"));
        }

        private BufferedWriter bufferedWriter()
        {
            return null;
        }

        public InternalError internalError()
        {
            return null;
        }

        public Double doubleValue()
        {
            return null;
        }
    }

    public static class ArcMinuteUnit
        extends UnitConverter
    {
        public CharArrayWriter charArrayWriter;

        /**
         * fromBase divides by 0.2, so fromBase(1) gives 5 with 30 zero decimals, and toBase(5)
         * gives 1.0.
         */
        public ArcMinuteUnit() {
            setFactor(new BigDecimal("0.2"));
        }

        private IntBuffer intBuffer()
        {
            return null;
        }

        private Writer writer()
        {
            return null;
        }

        protected ShortBuffer shortBuffer()
        {
            return null;
        }

        public IndexOutOfBoundsException indexOutOfBoundsException()
        {
            return null;
        }
    }
}
