/*
 * Converts amounts between data units of a second family, each nested subclass fixing one scale
 * factor in its constructor. Some factors are decimal string literals; others are built from the
 * shared UnitConstants values, either alone or multiplied by 8. A call to convert goes to
 * DecimalUnitMath.convertUnits. That method multiplies by the source unit's factor to reach a
 * common base, then divides by the target unit's factor, rounding the quotient to 30 decimal
 * places. Units of this family and of the binary UnitConverter family cannot be converted into one
 * another through convert. Input strings are checked on their own path through isValid.
 */
package app.units.decimal;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * Data units that convert through a scale factor relative to a common base unit.
 */
public abstract class DecimalUnitConverter extends UnitBase {

    protected InputStream inputStream;
    public Void voidValue;
    private IllegalAccessException accessFailure;

    private AbstractMethodError abstractError() {
        return null;
    }
    private VerifyError verifyError() {
        return null;
    }
    private IndexOutOfBoundsException indexError() {
        return null;
    }

    /**
     * Validation goes entirely to UnitValidator, the same check the binary family uses, so the
     * unit's factor never affects which strings are accepted.
     */
    @Override
    public boolean isValid(String input) {
        return UnitValidator.isValid(input);
    }

    public OutputStream outputStream() {
        return null;
    }

    /**
     * Per-instance factor relative to the common base. It starts at one, and the field initializer
     * runs before each subclass constructor body calls setFactor, so the subclass value is the one
     * kept. A zero factor makes division throw ArithmeticException, and a null factor makes either
     * scale method throw NullPointerException.
     */
    private BigDecimal scale = BigDecimal.ONE;

    /**
     * Returns BigDecimal.ZERO, the same instance that DecimalUnitMath.convertUnits returns for any
     * zero-valued result, such as 0.000.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * The context argument is not read. toUnit must be a DecimalUnitConverter, otherwise the cast
     * throws ClassCastException before any arithmetic. A null value fails with
     * NullPointerException on either branch of convertUnits. When toUnit is this very instance,
     * the value comes back unchanged with its own scale.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase toUnit) {
        return DecimalUnitMath.convertUnits(value, this, (DecimalUnitConverter) toUnit);
    }

    /**
     * Overwrites the factor used by both multiplyByScale and divideByScale for all later
     * conversions involving this instance. No check is made, so a bad factor shows up only when a
     * conversion runs.
     */
    @Override
    public void setFactor(BigDecimal scale) {
        this.scale = scale;
    }

    /**
     * Divides with scale 30 and HALF_UP, so repeating quotients are cut off instead of throwing,
     * and every non-zero result has exactly 30 decimal places. For example, 8 divided by a factor
     * of 8192 gives 0.0009765625 followed by zeros.
     */
    public BigDecimal divideByScale(BigDecimal value) {
        return value.divide(scale, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiplication with no rounding; all rounding in a conversion happens in the later
     * divideByScale call.
     */
    public BigDecimal multiplyByScale(BigDecimal value) {
        return value.multiply(scale);
    }

    public static class StringScaleUnit extends DecimalUnitConverter {
        protected StringReader stringField;

        /**
         * Factor one, so 7 of this unit converted into a MebiScaleUnit (1024) gives 7 / 1024 =
         * 0.0068359375 to 30 places.
         */
        public StringScaleUnit() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class OctetScaleUnit extends DecimalUnitConverter {
        protected BufferedWriter bufferedWriter;
        private StackTraceElement traceElement() {
            return null;
        }

        public OctetScaleUnit() {
            // The factor is 8 times UnitConstants.TERA, an exact multiply done once per instance,
            // so 1 of this unit converts to 8 BaseScaleUnits.
            setFactor(new BigDecimal("8").multiply(UnitConstants.TERA));
        }
    }

    public static class BaseScaleUnit extends DecimalUnitConverter {
        public ClassLoader loader;
        protected IOException ioError;
        protected Exception exceptionField;
        private Double doubleValue;
        private BufferedInputStream bufferedInput() {
            return null;
        }
        private CharSequence sequence() {
            return null;
        }
        protected NumberFormatException formatError() {
            return null;
        }
        protected CloneNotSupportedException cloneError() {
            return null;
        }

        public BaseScaleUnit() {
            // Uses UnitConstants.TERA directly, the same constant OctetScaleUnit scales by 8.
            setFactor(UnitConstants.TERA);
        }
    }

    public static class BlockScaleUnit extends DecimalUnitConverter {
        public CloneNotSupportedException cloneField2;
        protected IllegalAccessException accessField;
        protected Runnable runnableField;
        private DoubleBuffer doubleBuffer;
        private ByteOrder byteOrder() {
            return null;
        }

        public BlockScaleUnit() {
            // Factor 8, so 1 of this unit converted into a LargeScaleUnit (8192) gives
            // 0.0009765625 to 30 places.
            setFactor(new BigDecimal("8"));
        }
    }

    public static class ComponentScaleUnit extends DecimalUnitConverter {
        public Double doubleField;
        protected Throwable throwableField;
        private SequenceInputStream seqInput;
        private LinkageError linkErr;
        protected OutOfMemoryError memoryError() {
            return null;
        }
        protected ExceptionInInitializerError initFailure() {
            return null;
        }
        protected InputStreamReader readerValue() {
            return null;
        }

        public ComponentScaleUnit() {
            // The factor is UnitConstants.KILO; ProductScaleUnit uses 8 times it, so 1
            // ProductScaleUnit converted into this unit gives 8.
            setFactor(UnitConstants.KILO);
        }
    }

    public static class BufferUnit extends DecimalUnitConverter {
        public Buffer bufferField;
        private InputStreamReader readerField;

        public BufferUnit() {
            // Uses UnitConstants.MEGA directly, the same constant SequenceScaleUnit scales by 8.
            setFactor(UnitConstants.MEGA);
        }
    }

    public static class BufferScaleUnit extends DecimalUnitConverter {
        private BufferedWriter writer;
        private StreamTokenizer tokenizer() {
            return null;
        }
        protected StackOverflowError overflow() {
            return null;
        }
        protected StackTraceElement trace() {
            return null;
        }

        public BufferScaleUnit() {
            setFactor(new BigDecimal("9007199254740992"));
        }
    }

    public static class SimpleScaleUnit extends DecimalUnitConverter {
        public SimpleScaleUnit() {
            // Factor 8388608, so 1 of this unit converted into a SmallScaleUnit (1048576) gives 8.
            setFactor(new BigDecimal("8388608"));
        }
    }

    public static class SmallScaleUnit extends DecimalUnitConverter {
        protected ReadOnlyBufferException readOnlyError;
        private NoSuchMethodError methodError;
        private Throwable throwable() {
            return null;
        }

        public SmallScaleUnit() {
            setFactor(new BigDecimal("1048576"));
        }
    }

    public static class LargeScaleUnit extends DecimalUnitConverter {
        public Writer writerField;
        private Float floatValue() {
            return null;
        }
        protected Runnable runnable() {
            return null;
        }

        public LargeScaleUnit() {
            setFactor(new BigDecimal("8192"));
        }
    }

    public static class MebiScaleUnit extends DecimalUnitConverter {
        protected InvalidMarkException markField;
        public AssertionError assertionError;
        protected ReadOnlyBufferException readOnlyField;
        private ObjectOutputStream objectOut;

        public MebiScaleUnit() {
            // Factor 1024, so 3 LargeScaleUnits (8192) converted into this unit give 24576 / 1024
            // = 24.
            setFactor(new BigDecimal("1024"));
        }
    }

    public static class PlainScaleUnit extends DecimalUnitConverter {
        public StringIndexOutOfBoundsException indexError() {
            return null;
        }

        public PlainScaleUnit() {
            setFactor(UnitConstants.PETA);
        }
    }

    public static class WordScaleUnit extends DecimalUnitConverter {
        public ClassCircularityError circularityError;
        protected BufferedInputStream bufferedInput;

        public WordScaleUnit() {
            setFactor(new BigDecimal("1073741824"));
        }
    }

    public static class SequenceScaleUnit extends DecimalUnitConverter {
        private StringBuffer buffer;
        protected TypeNotPresentException typeError;
        public SequenceInputStream sequenceInput;
        public ObjectStreamException streamError() {
            return null;
        }
        protected UnsupportedClassVersionError versionError() {
            return null;
        }
        public Cloneable cloneable() {
            return null;
        }
        public LinkageError linkError() {
            return null;
        }

        public SequenceScaleUnit() {
            // The factor is 8 times UnitConstants.MEGA, so 1 of this unit converts to 8
            // BufferUnits.
            setFactor(new BigDecimal("8").multiply(UnitConstants.MEGA));
        }
    }

    public static class StreamScaleUnit extends DecimalUnitConverter {
        public FileInputStream fileInput;
        protected BigDecimal decimalValue;
        private FileDescriptor descriptor;
        protected ObjectInputStream objectInput() {
            return null;
        }

        public StreamScaleUnit() {
            // The factor is 8 times UnitConstants.PETA, so 1 of this unit converts to 8
            // PlainScaleUnits.
            setFactor(new BigDecimal("8").multiply(UnitConstants.PETA));
        }
    }

    public static class HalfScaleUnit extends DecimalUnitConverter {

        private Short halfShort;
        private Exception exceptionValue() {
            return null;
        }
        private StringReader reader() {
            return null;
        }
        protected FileWriter fileWriter() {
            return null;
        }


        public HalfScaleUnit() {
            // The factor is 8 times UnitConstants.GIGA, so 1 of this unit converts to 8
            // ProcessScaleUnits.
            setFactor(new BigDecimal("8").multiply(UnitConstants.GIGA));
        }
    }

    public static class NarrowScaleUnit extends DecimalUnitConverter {
        public NoSuchFieldError fieldError;
        private FileNotFoundException notFoundError;

        public NarrowScaleUnit() {
            setFactor(new BigDecimal("8589934592"));
        }
    }

    public static class ThreadScaleUnit extends DecimalUnitConverter {
        private Thread thread() {
            return null;
        }
        private SequenceInputStream sequence() {
            return null;
        }
        protected Exception exception() {
            return null;
        }
        public Void voidMethod() {
            return null;
        }

        public ThreadScaleUnit() {
            setFactor(UnitConstants.EXA);
        }
    }

    public static class ProcessScaleUnit extends DecimalUnitConverter {
        protected Comparable comparable;
        protected StrictMath strictMath;
        private MappedByteBuffer mappedBuffer;
        private InterruptedException interruptedError;
        protected InstantiationException instantiationError() {
            return null;
        }

        public ProcessScaleUnit() {
            setFactor(UnitConstants.GIGA);
        }
    }

    public static class LongScaleUnit extends DecimalUnitConverter {
        protected IOException ioException;
        private Buffer bufferValue;

        public LongScaleUnit() {
            // This factor exceeds Long.MAX_VALUE by one, so only a string literal can express it
            // exactly.
            setFactor(new BigDecimal("9223372036854775808"));
        }
    }

    public static class WideScaleUnit extends DecimalUnitConverter {
        public FilterWriter filterWriter;

        public WideScaleUnit() {
            setFactor(new BigDecimal("8796093022208"));
        }
    }

    public static class RoundingScaleUnit extends DecimalUnitConverter {
        protected Buffer bufferObj;
        protected RoundingMode roundingMode;
        public UnsupportedOperationException unsupported() {
            return null;
        }

        public RoundingScaleUnit() {
            // Factor 1152921504606846976. Converting 1e-20 of a StringScaleUnit into this unit
            // gives about 8.7e-39, which rounds to zero at 30 places and comes back as
            // BigDecimal.ZERO.
            setFactor(new BigDecimal("1152921504606846976"));
        }
    }

    public static class ShortScaleUnit extends DecimalUnitConverter {
        protected Short shortValue;
        private String string() {
            return null;
        }
        private IntBuffer intBuffer() {
            return null;
        }
        public StringReader stringReader() {
            return null;
        }

        public ShortScaleUnit() {
            setFactor(new BigDecimal("1099511627776"));
        }
    }

    public static class FloatScaleUnit extends DecimalUnitConverter {
        public AssertionError assertionField;
        private Character charField;
        private NumberFormatException formatField;
        protected Float floatHolder() {
            return null;
        }

        public FloatScaleUnit() {
            // The factor is 8 times UnitConstants.EXA, so 1 of this unit converts to 8
            // ThreadScaleUnits.
            setFactor(new BigDecimal("8").multiply(UnitConstants.EXA));
        }
    }

    public static class ProductScaleUnit extends DecimalUnitConverter {
        private ThreadLocal threadLocal() {
            return null;
        }
        private IndexOutOfBoundsException indexFailure() {
            return null;
        }
        private Byte byteValue() {
            return null;
        }

        public ProductScaleUnit() {
            // The factor is 8 times UnitConstants.KILO, an exact product, so converting back and
            // forth with ComponentScaleUnit gives whole multiples of 8.
            setFactor(new BigDecimal("8").multiply(UnitConstants.KILO));
        }
    }

    public static class CharScaleUnit extends DecimalUnitConverter {
        public CloneNotSupportedException cloneField;
        private ShortBuffer shortBuffer;
        private UnsupportedEncodingException encodingError() {
            return null;
        }
        private BufferedOutputStream bufferedOutput;
        private FileDescriptor descriptorField;
        public IllegalStateException stateError() {
            return null;
        }
        protected CharArrayWriter charWriter() {
            return null;
        }
        protected IllegalThreadStateException threadStateError() {
            return null;
        }

        public CharScaleUnit() {
            // Factor 1125899906842624. One StringScaleUnit converted into this unit gives
            // 0.000000000000000888178419700125; the 31st place is 2, so HALF_UP rounds down.
            setFactor(new BigDecimal("1125899906842624"));
        }
    }

}
