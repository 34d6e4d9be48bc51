/*
 * Converts decimal amounts between units of one family. Each nested subclass sets its rate in its
 * constructor through setFactor. convert passes the value, this converter and the target to
 * RateUtil, which multiplies by the source rate and divides by the target rate to 30 decimal
 * places. Only RateConverter targets work, because convert casts the target to this type, and a
 * zero result comes back as BigDecimal.ZERO.
 */
package app.rates.v;

import android.content.Context;

import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

/** Unit converter that scales values by a per-unit rate. */
public abstract class RateConverter extends app.units.UnitBase {

    /**
     * Starts at one, so a subclass without a setFactor call multiplies and divides by one.
     */
    private BigDecimal rate = BigDecimal.ONE;
    @Override public void setFactor(BigDecimal r) { rate = r; }
    @Override public BigDecimal convert(
            Context context, BigDecimal value, app.units.UnitBase base) {
        // When base is this same object, RateUtil skips the arithmetic and returns value, apart
        // from zero normalization; a UnitBase of another family throws ClassCastException at the
        // cast.
        return RateUtil.convert(
                value, this, (RateConverter) base);
    }
    /**
     * The result always has scale 30, rounded half up: 5E-31 divided by a rate of one becomes
     * 1E-30. A zero rate throws ArithmeticException.
     */
    public BigDecimal divideByRate(BigDecimal value) {
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }
    /**
     * Exact, with no rounding; the scale is the sum of both scales, so 1.5 times 10000 gives
     * 15000.0.
     */
    public BigDecimal multiplyByRate(BigDecimal value) {
        return value.multiply(rate);
    }
    public static BigDecimal zero() { return BigDecimal.ZERO; }
    @Override public boolean isValid(String s) {
        return app.units.UnitValidator.isValid(s);
    }
    protected Exception failure() { return null; }
    public IllegalStateException error;
    private File file;
    private CharArrayWriter writer;

    public static class CharBufferRate extends RateConverter {

        public CharBuffer charBuffer;
        private InstantiationException instantiationError;
        private StringReader reader;
        private ClassFormatError formatError;

        /**
         * Converting 2 from this unit to a BigIntegerRate gives 2 times 10000 divided by 1, that
         * is 20000 at scale 30; the reverse turns 3 into 0.0003.
         */
        public CharBufferRate() { setFactor(new BigDecimal("10000")); }
        private Writer writer() { return null; }
        public FilterOutputStream output() { return null; }

    }
    public static class FileInputRate extends RateConverter {

        protected FileInputStream input;

        public FileInputRate() {
            // The divisor comes from the double constructor, so it carries that double's exact
            // binary value rather than the printed digits; the quotient is rounded to 30 places
            // before it becomes the rate.
            setFactor(new BigDecimal("1000").divide(new BigDecimal(3.141592653589793), 30, RoundingMode.HALF_UP));
        }
        private NoSuchMethodError methodError() { return null; }
        private SecurityException securityError() { return null; }
        protected Short shortValue() { return null; }
        protected Void voidValue() { return null; }

    }
    public static class IntegerRate extends RateConverter {

        public Integer integer;

        public IntegerRate() { setFactor(app.rates.UnitFactors.THREAD_FACTOR); }
        private ShortBuffer shortBuffer() { return null; }
        protected NotActiveException activeError() { return null; }
        protected InputStreamReader inputReader() { return null; }
        protected CharConversionException conversionError() { return null; }

    }
    public static class ByteBufferRate extends RateConverter {

        public ByteBuffer byteBuffer;

        public ByteBufferRate() {
            setFactor(BigDecimal.ONE.divide(new BigDecimal(3.141592653589793), 30, RoundingMode.HALF_UP));
        }
        private IOException ioError() { return null; }
        public Float floatValue() { return null; }
        protected StrictMath strictMath() { return null; }

    }
    public static class BigIntegerRate extends RateConverter {

        public BigInteger bigInteger;
        public InvalidMarkException markError;
        public IllegalMonitorStateException monitorError;
        private StringBuilder builder;

        public BigIntegerRate() { setFactor(BigDecimal.ONE); }
        protected OutOfMemoryError memoryError() { return null; }
        public FilterReader filterReader() { return null; }
        protected StreamTokenizer tokenizer() { return null; }

    }
    public static class ClassRate extends RateConverter {

        public UnknownError unknownError;
        private Cloneable cloneable;
        private Class type;
        private Double doubleValue;

        public ClassRate() { setFactor(new BigDecimal("1550.003100048")); }
        private MathContext mathContext() { return null; }
        private VirtualMachineError vmError() { return null; }
        public TypeNotPresentException typeError() { return null; }

    }
    public static class ProcessRate extends RateConverter {

        public ProcessRate() { setFactor(new BigDecimal("10.763910417")); }
        public ProcessBuilder processBuilder() { return null; }
        public ArithmeticException arithmeticError() { return null; }

    }
    public static class DoubleBufferRate extends RateConverter {

        /**
         * Same rate as CharBufferRate, yet RateUtil compares converters by identity, so 5
         * converted between the two is still multiplied and divided and comes back as 5 at scale
         * 30.
         */
        public DoubleBufferRate() { setFactor(new BigDecimal("10000")); }
        private DoubleBuffer doubleBuffer() { return null; }

    }

}
