/*
 * Converts values between units by going through a common base unit, with each unit holding one
 * BigDecimal factor. toBaseUnit multiplies by the factor and fromBaseUnit divides by it at scale
 * 30 with HALF_UP rounding. convert hands both units to ValueConverter.convertValue, which calls
 * the source's toBaseUnit and then the target's fromBaseUnit. The factor is per instance and
 * starts at one; each nested unit except Identity2 sets its own in its constructor, and Identity2
 * instead overrides both steps to pass values through unchanged.
 */
package app.units.measure;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterWriter;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Base for units of measure that convert values through a scaling factor.
 */
@SuppressWarnings("unchecked")
abstract public class UnitOfMeasure extends UnitBase {

    /**
     * The factor that is used to perform conversions.
     * Use {@link UnitOfMeasure#toBaseUnit} and {@link UnitOfMeasure#fromBaseUnit} to apply it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * These protected fields and the private writer below are not assigned anywhere in this file,
     * so they hold null here.
     */
    protected Iterable items;

    protected ReadOnlyBufferException buffer;

    protected IllegalMonitorStateException lockState;

    private FilterWriter writer;

    /**
     * Primary constructor.
     */
    public UnitOfMeasure() {
    }

    /**
     * Returns the BigDecimal.ZERO constant, the same object convertValue returns for any zero
     * result, so 0.000 passed in comes back as this value.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private ArithmeticException divideError() {
        return null;
    }

    /**
     * Converts a value in this unit to the given target unit.
     * @param context the current context information of the application.
     * @param value the BigDecimal value to be converted.
     * @param targetUnit the target unit, which must be a UnitOfMeasure.
     * @return the converted value which is a BigDecimal.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase targetUnit) {
        // The context argument is not used. The cast throws ClassCastException for any other
        // UnitBase, such as FrequencyUnitOfMeasure. convertValue skips the base trip only when the
        // target is this very object; two separate Ounce instances still multiply then divide, so
        // 1 comes back as 1 with 30 zero decimals.
        return ValueConverter.convertValue(value, this, (UnitOfMeasure) targetUnit);
    }

    @Override
    public boolean isValid(String unit) {
        // Delegates to UnitValidator with the string alone, so the answer does not depend on this
        // unit or its factor.
        return UnitValidator.isValid(unit);
    }

    /**
     * Sets the factor used when converting from (or to) the base unit to this unit.
     * @param factor the scaling factor to apply.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        // No check is made here: a zero factor later makes fromBaseUnit throw ArithmeticException
        // for division by zero, and a null one makes either conversion throw NullPointerException.
        this.factor = factor;
    }

    /**
     * Divides the value by the scaling factor, rounding half up at scale 30.
     * Used to convert a value from the base unit to this unit.
     * @param value The unscaled value.
     * @return The scaled value.
     */
    public BigDecimal fromBaseUnit(BigDecimal value) {
        // The fixed scale lets non-terminating quotients succeed, since BigDecimal.divide without
        // a scale throws ArithmeticException when the exact result has no finite decimal form. The
        // result always carries 30 decimals: 0.0980665 divided by the DecaNewton factor 0.00980665
        // gives 10 with 30 zero decimals.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies the value by the scaling factor. Used to convert a value from this unit to the base unit.
     * @param value The scaled value.
     * @return The unscaled value.
     */
    public BigDecimal toBaseUnit(BigDecimal value) {
        // Multiplication is exact and the result's scale is the sum of both scales: 2 × 9.80665
        // gives 19.61330, with no rounding on this step.
        return value.multiply(factor);
    }

    public IndexOutOfBoundsException limitError() {
        return null;
    }

    public FileWriter writerHandle() {
        return null;
    }

    public static class Ounce
            extends UnitOfMeasure {
        public Ounce() {
            super();
            // 10 ounces become 2.7801385095378125 in base units, and converting back divides by
            // the same literal.
            setFactor(new BigDecimal("0.27801385095378125"));
        }

    }

    public static class Gram
            extends UnitOfMeasure {
        public InterruptedIOException interruptedError;
        private IncompatibleClassChangeError classChangeError;

        public Gram() {
            super();
            // Dyne reads the same UnitConstants.GRAM_FACTOR constant, so any change to it affects
            // both classes.
            setFactor(UnitConstants.GRAM_FACTOR);
        }

        private File file() {
            return null;
        }

        protected NotActiveException inactiveError() {
            return null;
        }

        public Short shortValue() {
            return null;
        }

    }

    public static class Kilopound
            extends UnitOfMeasure {
        public BufferedOutputStream bufferedOutput;
        public BufferOverflowException overflowError;
        private StackOverflowError stackOverflow;
        private ReadOnlyBufferException readOnlyError;

        public Kilopound() {
            super();
            // ShortTonForce's factor 8896.443230521 is exactly twice this one and Newton2's is
            // exactly one thousandth of it, so both convert to Kilopound without rounding.
            setFactor(new BigDecimal("4448.2216152605"));
        }

        public FileReader fileReader() {
            return null;
        }

    }

    public static class Kilogram
            extends UnitOfMeasure {
        public ObjectStreamException streamError;
        private IllegalArgumentException argumentError;
        private Runtime runtimeRef;
        private ReadOnlyBufferException readOnlyError;

        public Kilogram() {
            super();
            setFactor(UnitConstants.KILOGRAM_FACTOR);
        }

        private NoSuchFieldError missingField() {
            return null;
        }

        public IllegalStateException stateValue() {
            return null;
        }

        protected StringReader stringReader() {
            return null;
        }

    }

    public static class DecaNewton
            extends UnitOfMeasure {
        protected MappedByteBuffer mappedBuffer;
        private ObjectInputStream objectInput;
        private InvalidClassException classError;

        public DecaNewton() {
            super();
            // CentiGravity and Centinewton2 share this factor, so converting among them returns
            // the input padded to 30 decimals; 1 DecaNewton to GravityAcceleration gives 0.001
            // because 0.00980665 / 9.80665 = 0.001.
            setFactor(new BigDecimal("0.00980665"));
        }

        private BigInteger bigValue() {
            return null;
        }

        private NegativeArraySizeException sizeError() {
            return null;
        }

        public Runtime runtime() {
            return null;
        }

        protected Comparable comparableValue() {
            return null;
        }

    }

    public static class GravityAcceleration
            extends UnitOfMeasure {
        public GravityAcceleration() {
            super();
            setFactor(new BigDecimal("9.80665"));
        }

        private StackTraceElement stackTraceElement() {
            return null;
        }

    }

    public static class GravityUnit
            extends UnitOfMeasure {
        protected ByteBuffer byteBuffer;
        protected ObjectStreamException streamError;

        public GravityUnit() {
            super();
            setFactor(new BigDecimal("9.80665"));
        }

        public StrictMath mathValue() {
            return null;
        }

        protected Throwable throwable() {
            return null;
        }

    }

    public static class StandardGravity
            extends UnitOfMeasure {
        private ClassLoader classLoader;
        private ObjectInputStream objectInput;

        public StandardGravity() {
            super();
            // Each instance keeps its own factor field, so calling setFactor on one
            // StandardGravity leaves GravityUnit and other StandardGravity objects unchanged.
            setFactor(new BigDecimal("9.80665"));
        }

        private RuntimeException runtimeError() {
            return null;
        }

        private Double doubleValue() {
            return null;
        }

    }

    public static class Erg
            extends UnitOfMeasure {
        public ClassCircularityError circularityError;
        private ObjectStreamField streamField;

        public Erg() {
            super();
            setFactor(UnitConstants.ERG_FACTOR);
        }

        private StringBuffer textBuffer() {
            return null;
        }

        public IndexOutOfBoundsException rangeError() {
            return null;
        }

    }

    public static class Pennyweight
            extends UnitOfMeasure {
        public Runnable task;
        protected StringReader textReader;
        protected ArithmeticException arithmeticError;
        private ThreadDeath threadDeath;

        public Pennyweight() {
            super();
            // Converting 1 Pennyweight to Ounce multiplies to 0.138254954376, then divides by
            // 0.27801385095378125, rounding half up at the 30th decimal.
            setFactor(new BigDecimal("0.138254954376"));
        }

        protected BufferedInputStream inputStream() {
            return null;
        }

        public NullPointerException nullRef() {
            return null;
        }

    }

    public static class Identity2
            extends UnitOfMeasure {
        /**
         * No setFactor call: the inherited factor stays one, and the overrides below never read
         * it.
         */
        public Identity2() {

        }

        private InvalidMarkException markError() {
            return null;
        }

        private ExceptionInInitializerError initError() {
            return null;
        }

        private PrintWriter printWriter() {
            return null;
        }

        @Override
        public BigDecimal fromBaseUnit(final BigDecimal value) {
            // Returns the value as is, without the 30-decimal padding the inherited division would
            // add: GravityAcceleration to Identity2 turns 2 into 19.61330.
            return value;
        }

        @Override
        public BigDecimal toBaseUnit(final BigDecimal value) {
            // With this pass-through, Identity2 to GravityAcceleration divides only once: 19.6133
            // becomes 2 with 30 zero decimals.
            return value;
        }

    }

    public static class GravityAcceleration2
            extends UnitOfMeasure {
        private ObjectOutputStream objectOutput;

        public GravityAcceleration2() {
            super();
            // 9806.65 is 1000 times the GravityAcceleration factor, so 1 GravityAcceleration2
            // converts to 1000 GravityAcceleration.
            setFactor(new BigDecimal("9806.65"));
        }

        protected LinkageError linkageError() {
            return null;
        }

        protected CharSequence labelValue() {
            return null;
        }

        protected Integer integerValue() {
            return null;
        }

    }

    public static class ShortTonForce
            extends UnitOfMeasure {
        public CharArrayReader arrayReader;
        protected LineNumberReader lineReader;

        public ShortTonForce() {
            super();
            // 0.5 of this unit multiplies to 4448.2216152605, exactly the Kilopound factor, so it
            // converts to 1 Kilopound.
            setFactor(new BigDecimal("8896.443230521"));
        }

        private String stringValue() {
            return null;
        }

        private System systemRef() {
            return null;
        }

        protected BufferedReader bufferedReader() {
            return null;
        }

    }

    public static class Dyne
            extends UnitOfMeasure {
        public Dyne() {
            super();
            setFactor(UnitConstants.GRAM_FACTOR);
        }

        private NoSuchFieldException fieldError;
        public ClassFormatError formatError;
        private VirtualMachineError vmError;

        private FileNotFoundException missingFile() {
            return null;
        }

        private CharSequence textValue() {
            return null;
        }

    }

    public static class TenMicro
            extends UnitOfMeasure {
        public TenMicro() {
            super();
            // The factor has scale 5, so toBaseUnit turns 3 into 0.00003, and fromBaseUnit of 1
            // gives 100000 with 30 decimals.
            setFactor(new BigDecimal("0.00001"));
        }

        protected RandomAccessFile fileHandle() {
            return null;
        }

        protected IndexOutOfBoundsException indexError() {
            return null;
        }

        public Character charValue;
        public BigInteger bigRef;
        protected Exception exceptionRef;

        protected ThreadLocal threadLocal() {
            return null;
        }

    }

    public static class Newton2
            extends UnitOfMeasure {
        public Newton2() {
            super();
            setFactor(new BigDecimal("4.4482216152605"));
        }

        protected CharArrayReader charReader() {
            return null;
        }

        public Integer numberValue() {
            return null;
        }

        public ByteArrayOutputStream outputStream() {
            return null;
        }

        private StringBuilder builderValue() {
            return null;
        }

    }

    public static class CentiGravity
            extends UnitOfMeasure {
        private Iterable iterableRef;
        private MathContext contextRef;
        public StringWriter writerRef;
        protected Process processRef;

        protected StringBuilder builderRef() {
            return null;
        }

        public Exception exceptionValue() {
            return null;
        }

        private NullPointerException nullMarker() {
            return null;
        }

        public CentiGravity() {
            super();
            setFactor(new BigDecimal("0.00980665"));
        }

    }

    public static class Micronewton
            extends UnitOfMeasure {
        public Micronewton() {
            super();
            // One thousandth of the DecaNewton factor, so 1 DecaNewton converts to 1000
            // Micronewton.
            this.setFactor(new BigDecimal("0.00000980665"));
        }

        public OutOfMemoryError memoryError() {
            return null;
        }

        public Comparable comparableRef;
        protected UnknownError unknownValue;
        private ClassCastException castError;

    }

    public static class Centinewton2
            extends UnitOfMeasure {
        public Centinewton2() {
            super();
            setFactor(new BigDecimal("0.00980665"));
        }

        protected StackOverflowError overflowRef;
        protected StringBuffer textBuffer;
        protected StackTraceElement traceElement;
        private NotActiveException inactiveRef;

    }

    public static class FileUnit
            extends UnitOfMeasure {
        public BufferedReader readerRef;
        private CharSequence textRef;
        protected File fileRef;

        public FileUnit() {
            super();
            // The factor is read from UnitConstants.FILE_UNIT_FACTOR, and none of the three fields
            // above is assigned in this file.
            setFactor(UnitConstants.FILE_UNIT_FACTOR);
        }

    }

}
