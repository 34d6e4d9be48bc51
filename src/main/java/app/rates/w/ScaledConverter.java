/*
 * Scales decimal amounts between units of a family kept apart from RateConverter. Subclass
 * constructors set the rate through setFactor, and convert casts the target to ScaledConverter
 * before handing both converters to RateUtil2. That helper multiplies by the source rate, divides
 * by the target rate at scale 30 with half-up rounding, and replaces any zero result by
 * BigDecimal.ZERO. A target that is the same object as the source comes back unchanged apart from
 * that zero step.
 */
package app.rates.w;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/** Unit converter that scales values by a per-unit rate. */
public abstract class ScaledConverter extends app.units.UnitBase {

    /**
     * A default of one keeps a subclass that sets no factor neutral in the multiply-then-divide
     * chain.
     */
    private BigDecimal rate = BigDecimal.ONE;
    @Override public void setFactor(BigDecimal r) { rate = r; }
    @Override public BigDecimal convert(
            Context context, BigDecimal value, app.units.UnitBase base) {
        // Passing a RateConverter or BufferConverter as base throws ClassCastException, even where
        // a subclass uses the same UnitFactors constant.
        return RateUtil2.convert(
                value, this, (ScaledConverter) base);
    }
    /**
     * A zero input leaves this step as zero at scale 30, printed 0E-30; RateUtil2 then replaces it
     * with plain 0.
     */
    public BigDecimal divideByRate(BigDecimal value) {
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }
    /**
     * Runs first in RateUtil2, so the exact product reaches the single rounding step in
     * divideByRate.
     */
    public BigDecimal multiplyByRate(BigDecimal value) {
        return value.multiply(rate);
    }
    /**
     * Returns the BigDecimal.ZERO constant, the same value RateUtil2 substitutes for any zero
     * result.
     */
    public static BigDecimal zero() { return BigDecimal.ZERO; }
    @Override public boolean isValid(String s) {
        return app.units.UnitValidator.isValid(s);
    }
    private ArithmeticException error; private Buffer buffer() { return null; }
    protected NoSuchMethodError failure() { return null; }
    protected PrintStream printer() { return null; }

    public static class StrictMathScale extends ScaledConverter {

        protected IncompatibleClassChangeError classChangeError;

        /**
         * StrictMathScale and ArgumentScale both use one, so 4 converted from one to the other is
         * 4 times 1 divided by 1, returned as 4 at scale 30, while converting an instance to
         * itself returns the input 4 as is.
         */
        public StrictMathScale() { setFactor(BigDecimal.ONE); }
        private Error error() { return null; }
        protected StrictMath strictMath() { return null; }

    }
    public static class ArgumentScale extends ScaledConverter {

        public IllegalArgumentException argumentError;
        public DataInputStream dataInput;
        public IllegalAccessException accessError;
        private NotActiveException activeError;

        public ArgumentScale() { setFactor(BigDecimal.ONE); }

    }
    public static class ByteOrderScale extends ScaledConverter {

        public ByteOrder byteOrder;

        public ByteOrderScale() { setFactor(app.rates.UnitFactors.EXCEPTION_FACTOR); }
        private Long longValue() { return null; }
        protected InstantiationException instantiationError() { return null; }
        public ProcessBuilder processBuilder() { return null; }
        public ClassFormatError formatError() { return null; }

    }
    public static class EncodingScale extends ScaledConverter {

        protected UnsupportedEncodingException encodingError;
        private IntBuffer intBuffer;

        public EncodingScale() { setFactor(app.rates.UnitFactors.ERROR_HOLDER_FACTOR); }
        public FilterOutputStream output() { return null; }
        public StackOverflowError overflowError() { return null; }
        public FileDescriptor descriptor() { return null; }

    }
    public static class IncompatibleScale extends ScaledConverter {

        public IncompatibleClassChangeError classChangeError;

        public IncompatibleScale() { setFactor(app.rates.UnitFactors.LONG_FACTOR); }

    }
    public static class ObjectInputScale extends ScaledConverter {

        public ObjectInputScale() { setFactor(app.rates.UnitFactors.OUTPUT_FACTOR); }
        public ObjectInputStream objectInput() { return null; }

    }
    public static class RoundingScale extends ScaledConverter {

        public RoundingScale() { setFactor(app.rates.UnitFactors.VOID_FACTOR); }
        private BigDecimal decimal() { return null; }
        public RoundingMode roundingMode() { return null; }
        protected DataInputStream dataInput() { return null; }

    }
    public static class InternalScale extends ScaledConverter {

        public InternalError internalError;
        private FilterReader filterReader;
        private PrintStream printStream;

        /**
         * THREAD_FACTOR is also the rate of RateConverter.IntegerRate and
         * BufferConverter.ThreadRate, so changing it changes conversions in all three families.
         */
        public InternalScale() { setFactor(app.rates.UnitFactors.THREAD_FACTOR); }

    }
    public static class FileWriterScale extends ScaledConverter {

        public FileWriter fileWriter;
        private BufferedInputStream bufferedInput;

        public FileWriterScale() { setFactor(app.rates.UnitFactors.FILE_WRITER_FACTOR); }

    }
    public static class ByteArrayScale extends ScaledConverter {

        private VirtualMachineError vmError;
        private ByteArrayInputStream byteInput;
        private Long longValue;
        private ObjectOutputStream objectOutput;

        public ByteArrayScale() { setFactor(app.rates.UnitFactors.BYTE_ARRAY_FACTOR); }
        private NotActiveException activeError() { return null; }
        protected File file() { return null; }

    }

}
