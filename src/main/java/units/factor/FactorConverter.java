/*
 * Describes units by four BigDecimal factors, named after kilogram, meter, second and ampere, each
 * starting at 1, and converts between two such units through FactorMath.convertBetween. Each
 * nested subclass sets its factors once in its constructor. Some set the meter and second factors
 * to one number, others set the kilogram and ampere factors, and OneUnit keeps all four at 1.
 * convert overrides UnitBase's method and passes this unit as the source side and the target, cast
 * to FactorConverter, as the destination side. The public setters keep the factors mutable, so a
 * change after construction affects every later conversion.
 */
package units.factor;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public abstract class FactorConverter extends UnitBase {

    /**
     * Returns the shared BigDecimal.ZERO constant, the same value FactorMath compares against to
     * normalize zero results.
     */
    public static BigDecimal zero() { return BigDecimal.ZERO; }

    /**
     * Starting at 1 makes each factor neutral in FactorMath's multiply and divide steps, so a
     * factor that a subclass never sets leaves its step unchanged.
     */
    private BigDecimal kilogram = BigDecimal.ONE;
    private BigDecimal meter = BigDecimal.ONE;
    private BigDecimal second = BigDecimal.ONE;
    private BigDecimal ampere = BigDecimal.ONE;

    /**
     * FactorMath reads only secondFactor and kilogramFactor from the source unit, and only
     * ampereFactor and meterFactor from the target unit.
     */
    public BigDecimal kilogramFactor() { return kilogram; }
    public BigDecimal meterFactor() { return meter; }
    public BigDecimal secondFactor() { return second; }
    public BigDecimal ampereFactor() { return ampere; }

    /**
     * The setters store the value without any check: a null makes a later conversion throw
     * NullPointerException, and a zero kilogram or meter factor makes FactorMath throw
     * ArithmeticException when it divides.
     */
    public void setKilogramFactor(BigDecimal factor) { this.kilogram = factor; }
    public void setMeterFactor(BigDecimal factor) { this.meter = factor; }
    public void setAmpereFactor(BigDecimal factor) { this.ampere = factor; }
    public void setSecondFactor(BigDecimal factor) { this.second = factor; }

    /**
     * The cast requires the target to be a FactorConverter; any other UnitBase throws
     * ClassCastException before any arithmetic runs, and the context is not used. Example: 1
     * TwelveUnit into OneHalfUnit is 1 × 12 (source second) × 2 (target ampere) ÷ 1 (source
     * kilogram) ÷ 1 (target meter) = 24.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal source, UnitBase target) { return FactorMath.convertBetween(source, this, (FactorConverter) target); }

    @Override
    public boolean isValid(String symbol) { return UnitValidator.isValid(symbol); }

    public InternalError internal;
    public CharArrayWriter writer;
    protected AssertionError assertion;

    protected RoundingMode rounding() { return null; }

    protected IllegalAccessError reader() { return null; }

    /**
     * Sets meter and second to 13 and leaves kilogram and ampere at 1, so it multiplies by 13 as a
     * source and divides by 13 as a target. Converting between two separate ThirteenUnit instances
     * therefore returns the same magnitude at 30 decimal places.
     */
    public static class ThirteenUnit extends FactorConverter {
        private Integer integer;

        public ThirteenUnit() {
            super();
            setMeterFactor(new BigDecimal("13"));
            setSecondFactor(new BigDecimal("13"));
        }

        protected Process process() { return null; }
    }

    /**
     * Meter and second factors of 12: 1 TwelveUnit into OneUnit is 1 × 12 ÷ 1 ÷ 1 = 12, and 24
     * OneUnit into TwelveUnit is 24 ÷ 12 = 2.
     */
    public static class TwelveUnit extends FactorConverter {
        private NoSuchMethodException noSuchMethod;

        public TwelveUnit() {
            super();
            setMeterFactor(new BigDecimal("12"));
            setSecondFactor(new BigDecimal("12"));
        }

        private FilterReader filterReader() { return null; }

        public ClassLoader loader() { return null; }

        public ClassLoader classLoader() { return null; }
    }

    /**
     * 144 is 12 × 12, so 1 OneFortyFourUnit into TwelveUnit is 1 × 144 (source second) × 1 ÷ 1 ÷
     * 12 (target meter) = 12.
     */
    public static class OneFortyFourUnit extends FactorConverter {
        public Throwable throwable;
        protected Buffer buffer;
        protected StringWriter stringWriter;
        public DataOutputStream dataOutput;

        public OneFortyFourUnit() {
            super();
            setMeterFactor(new BigDecimal("144"));
            setSecondFactor(new BigDecimal("144"));
        }

        private Void nothing() { return null; }

        protected NoSuchFieldError noSuchFieldError() { return null; }
    }

    /**
     * Meter and second factors of 6: 1 SixUnit into TwoUnit is 1 × 6 ÷ 2 = 3.
     */
    public static class SixUnit extends FactorConverter {
        public Double doubleValue;

        public SixUnit() {
            super();
            setMeterFactor(new BigDecimal("6"));
            setSecondFactor(new BigDecimal("6"));
        }
    }

    /**
     * Sets kilogram and ampere to 2 rather than meter and second, so it divides by 2 as a source
     * and multiplies by 2 as a target. 1 OneUnit into OneHalfUnit is 1 × 2 = 2, and converting
     * back gives 2 ÷ 2 = 1.
     */
    public static class OneHalfUnit extends FactorConverter {
        private StringWriter stringWriter;
        public StackOverflowError overflow;
        protected OutOfMemoryError outOfMemory;
        public ClassNotFoundException classNotFound;

        public OneHalfUnit() {
            super();
            setKilogramFactor(new BigDecimal("2"));
            setAmpereFactor(new BigDecimal("2"));
        }

        public ByteArrayOutputStream byteOutput() { return null; }
    }
    /**
     * Kilogram and ampere factors of 8: 1 OneEighthUnit into OneUnit is 1 ÷ 8 = 0.125, held at 30
     * decimal places by the first division.
     */
    public static class OneEighthUnit extends FactorConverter {
        public StackTraceElement stackElement;
        public NoSuchFieldException noSuchField;

        public OneEighthUnit() {
            super();
            setKilogramFactor(new BigDecimal("8"));
            setAmpereFactor(new BigDecimal("8"));
        }

        protected Thread thread() { return null; }
    }

    /**
     * Kilogram and ampere factors of 5: 10 OneFifthUnit into OneHalfUnit is 10 × 2 (target ampere)
     * ÷ 5 (source kilogram) = 4.
     */
    public static class OneFifthUnit extends FactorConverter {
        protected ByteArrayInputStream byteInput;
        protected NoSuchMethodError noSuchMethod;
        private LineNumberReader lineReader;
        private AbstractMethodError abstractMethod;

        public OneFifthUnit() {
            super();
            setKilogramFactor(new BigDecimal("5"));
            setAmpereFactor(new BigDecimal("5"));
        }
    }

    /**
     * Kilogram and ampere factors of 4: 1 OneQuarterUnit into OneEighthUnit is 1 × 8 ÷ 4 = 2.
     */
    public static class OneQuarterUnit extends FactorConverter {
        public ExceptionInInitializerError initError;
        private StringBuilder builder;
        private Double doubleValue;

        public OneQuarterUnit() {
            super();
            setKilogramFactor(new BigDecimal("4"));
            setAmpereFactor(new BigDecimal("4"));
        }

        public StrictMath strictMath() { return null; }

        protected MappedByteBuffer mappedBuffer() { return null; }
    }

    /**
     * Kilogram and ampere factors of 9: 1 OneNinthUnit into OneUnit is 1 ÷ 9, rounded HALF_UP at
     * the 30th decimal place to 0.111…111.
     */
    public static class OneNinthUnit extends FactorConverter {
        protected Exception exception;
        private PrintWriter printWriter;
        private OutOfMemoryError outOfMemory;

        public OneNinthUnit() {
            super();
            setKilogramFactor(new BigDecimal("9"));
            setAmpereFactor(new BigDecimal("9"));
        }

        private FilterOutputStream filterOutput() { return null; }
    }

    /**
     * Kilogram and ampere factors of 7: 7 OneSeventhUnit into OneUnit is 7 ÷ 7, which gives 1 at
     * scale 30.
     */
    public static class OneSeventhUnit extends FactorConverter {
        public InvalidMarkException invalidMark;
        protected BigInteger bigInteger;
        public Iterable iterable;
        private Exception exception;

        public OneSeventhUnit() {
            super();
            setKilogramFactor(new BigDecimal("7"));
            setAmpereFactor(new BigDecimal("7"));
        }

        private RuntimeException runtimeException() { return null; }

        private OutputStreamWriter streamWriter() { return null; }
    }

    /**
     * Uses 6 for kilogram and ampere, the number SixUnit uses for meter and second. 1 OneSixthUnit
     * into SixUnit is therefore 1 ÷ 6 ÷ 6, about 0.0278, because both the source kilogram factor
     * and the target meter factor act as divisors.
     */
    public static class OneSixthUnit extends FactorConverter {
        protected FilterInputStream filterInput;
        protected NegativeArraySizeException negativeSize;
        protected Class type;
        private StreamTokenizer tokenizer;

        public OneSixthUnit() {
            super();
            setKilogramFactor(new BigDecimal("6"));
            setAmpereFactor(new BigDecimal("6"));
        }

        private BufferUnderflowException underflow() { return null; }

        private CharBuffer charBuffer() { return null; }

        protected FilterInputStream filterStream() { return null; }
    }

    /**
     * Kilogram and ampere factors of 10: 1 OneTenthUnit into OneUnit is 0.1.
     */
    public static class OneTenthUnit extends FactorConverter {
        private NoSuchFieldException noSuchField;
        protected VerifyError verifyError;
        private BufferedInputStream bufferedInput;

        public OneTenthUnit() {
            super();
            setKilogramFactor(new BigDecimal("10"));
            setAmpereFactor(new BigDecimal("10"));
        }

        private BigDecimal decimal() { return null; }

        private CharArrayReader charReader() { return null; }

        private CloneNotSupportedException cloneError() { return null; }

        public UnknownError unknownError() { return null; }
    }

    /**
     * Kilogram and ampere factors of 3: 1 OneThirdUnit into OneUnit is 1 ÷ 3, rounded to 0.333…333
     * at 30 places. Converting that back multiplies by 3 and gives 0.999…999, not exactly 1.
     */
    public static class OneThirdUnit extends FactorConverter {
        public BufferedOutputStream bufferedOutput;
        protected InputStream input;
        public StackTraceElement stackElement;

        public OneThirdUnit() {
            super();
            setKilogramFactor(new BigDecimal("3"));
            setAmpereFactor(new BigDecimal("3"));
        }

        private LongBuffer longBuffer() { return null; }

        private FilterInputStream filterInput() { return null; }

        protected ShortBuffer shortBuffer() { return null; }
    }

    /**
     * Meter and second factors of 2: 1 TwoUnit into OneUnit is 2.
     */
    public static class TwoUnit extends FactorConverter {
        protected ObjectInputStream objectInput;
        private IllegalAccessException illegalAccess;

        public TwoUnit() {
            super();
            setMeterFactor(new BigDecimal("2"));
            setSecondFactor(new BigDecimal("2"));
        }

        public RuntimeException runtimeError() { return null; }
    }

    /**
     * Sets no factor, so all four stay at 1. As a source it passes the value through every step
     * unchanged, and only the target's ampere and meter factors take effect.
     */
    public static class OneUnit extends FactorConverter {

        public NoSuchMethodError noSuchMethod() { return null; }

        protected OutputStreamWriter outputWriter() { return null; }

        public CharSequence chars() { return null; }

        protected NoClassDefFoundError noClassDef() { return null; }
    }
}
