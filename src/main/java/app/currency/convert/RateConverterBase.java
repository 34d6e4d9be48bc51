/*
 * Defines a converter family used through CurrencyMath, where each converter carries a single
 * BigDecimal rate relative to a shared base unit. Every nested subclass fixes its rate in its
 * constructor, using UnitConstants values, rates of one, or one exact string literal in
 * PreciseRateConverter. convert multiplies by this converter's rate and divides by the target's
 * rate, so the target must also extend this class.
 */
package app.currency.convert;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public abstract class RateConverterBase extends UnitBase {

    private RoundingMode roundingMode;
    /**
     * Defaults to one; subclass constructors replace it through setFactor. Because the field is
     * private, that method is the only way to change the rate.
     */
    private BigDecimal rate = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Casts the target to RateConverterBase, so a converter from another family throws
     * ClassCastException; the context is unused. Example: 3 from BufferRateConverter (rate 1) to
     * FileRateConverter (rate 1) gives 3 × 1 = 3, then 3 / 1 = 3 at scale 30, because the two are
     * distinct instances.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase targetConverter) {
        return CurrencyMath.convert(value, this, (RateConverterBase) targetConverter);
    }

    /**
     * Code validation is delegated entirely, and the rate plays no part in it.
     */
    @Override
    public boolean isValid(String currencyCode) {
        return UnitValidator.isValid(currencyCode);
    }

    protected DoubleBuffer doubleBuffer() {
        return null;
    }

    /**
     * Overwrites the rate for every later conversion through this instance, whether it is the
     * source or the target. A zero rate makes this converter unusable as a target.
     */
    @Override
    public void setFactor(BigDecimal rate) {
        this.rate = rate;
    }

    public DataOutputStream createStream() {
        return null;
    }

    /**
     * This is the second step of a conversion and uses the target's rate. It divides at a fixed
     * scale of 30 with HALF_UP, so repeating quotients are rounded rather than raising
     * ArithmeticException, which is only thrown for a zero rate.
     */
    public BigDecimal divideByRate(BigDecimal amount) {
        return amount.divide(this.rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * This is the first step of a conversion and uses the source's rate. The product is exact and
     * keeps the summed scale.
     */
    public BigDecimal multiplyByRate(BigDecimal amount) {
        return amount.multiply(this.rate);
    }

    public static class PreciseRateConverter extends RateConverterBase {
        public PreciseRateConverter() {
            // The string constructor keeps every digit of the rate exactly. Example: 1 from here
            // to BufferRateConverter gives 1 × 0.0000000000011126500561, divided by 1, which
            // returns the same value at scale 30.
            this.setFactor(new BigDecimal("0.0000000000011126500561"));
        }

        private ProcessBuilder process() {
            return null;
        }

        protected IntBuffer intBuffer() {
            return null;
        }

        public StringReader reader() {
            return null;
        }
    }

    public static class ShortRateConverter extends RateConverterBase {
        protected InputStream stream;
        protected Long offset;
        public ShortRateConverter() {
            // EXA is used by no other converter in this family.
            this.setFactor(UnitConstants.EXA);
        }
    }

    public static class LongRateConverter extends RateConverterBase {
        public Buffer buffer;
        protected ObjectStreamException failure;
        protected SecurityException guard;
        private BigInteger big;

        public LongRateConverter() {
            this.setFactor(UnitConstants.PETA);
        }

        private BufferedWriter writer() {
            return null;
        }

        public Long elapsed() {
            return null;
        }

        protected FileReader fileReader() {
            return null;
        }
    }

    public static class StrictRateConverter extends RateConverterBase {
        public StrictMath math;
        protected IOException ioError;
        protected Throwable cause;
        protected Boolean strict;

        public StrictRateConverter() {
            this.setFactor(UnitConstants.TERA);
        }

        protected NoSuchFieldException missingField() {
            return null;
        }
    }

    public static class ThrowingRateConverter extends RateConverterBase {
        protected Cloneable marker;
        protected OutputStreamWriter out;
        protected FilterReader filter;

        public ThrowingRateConverter() {
            this.setFactor(UnitConstants.GIGA);
        }

        private Runtime runtime() {
            return null;
        }

        private IncompatibleClassChangeError incompatible() {
            return null;
        }

        protected AssertionError assertion() {
            return null;
        }

        public ByteArrayInputStream byteInput() {
            return null;
        }
    }

    public static class CharRateConverter extends RateConverterBase {
        public CharRateConverter() {
            this.setFactor(UnitConstants.MEGA);
        }

        protected Character character() {
            return null;
        }
    }

    public static class PrivateRateConverter extends RateConverterBase {
        private IndexOutOfBoundsException bounds;
        private System system;

        public PrivateRateConverter() {
            this.setFactor(UnitConstants.KILO);
        }

        private InterruptedException interrupted() {
            return null;
        }

        protected Void nothing() {
            return null;
        }

        public FileInputStream fileInput() {
            return null;
        }
    }

    public static class ArrayRateConverter extends RateConverterBase {
        public ClassFormatError format;
        protected CharArrayReader chars;
        protected Comparable comparable;
        private VerifyError verify;

        public ArrayRateConverter() {
            this.setFactor(UnitConstants.HECTO);
        }

        private InvalidObjectException invalidObject() {
            return null;
        }

        private RoundingMode mode() {
            return null;
        }

        public DataOutputStream dataStream() {
            return null;
        }

        public StringBuilder builder() {
            return null;
        }
    }

    public static class PrintRateConverter extends RateConverterBase {
        protected PrintStream printer;
        protected Appendable appendable;
        public Void empty;
        private CharSequence text;

        public PrintRateConverter() {
            this.setFactor(UnitConstants.DECA);
        }

        protected IncompatibleClassChangeError incompatibleError() {
            return null;
        }

        protected UnsupportedOperationException unsupported() {
            return null;
        }

        public CharSequence sequence() {
            return null;
        }
    }

    public static class BufferRateConverter extends RateConverterBase {
        protected StackOverflowError overflow;
        protected CharBuffer charBuffer;
        private BufferedReader reader;

        public BufferRateConverter() {
            // A rate of one makes this converter's amounts equal to base-unit amounts, and
            // FileRateConverter uses the same rate.
            this.setFactor(BigDecimal.ONE);
        }
    }

    public static class MapRateConverter extends RateConverterBase {
        public MapRateConverter() {
            this.setFactor(UnitConstants.MILLI);
        }
        public Runtime runtime() {
            return null;
        }
        protected StringWriter stringWriter() {
            return null;
        }
        protected NullPointerException nullPointer() {
            return null;
        }
    }

    public static class FileRateConverter extends RateConverterBase {
        public Short shortValue;
        protected FileOutputStream fileOutput;
        public FileRateConverter() {
            this.setFactor(BigDecimal.ONE);
        }
        private File file() {
            return null;
        }
        private FilterReader filterReader() {
            return null;
        }
        private String label() {
            return null;
        }
    }

    public static class BufferedRateConverter extends RateConverterBase {
        protected NegativeArraySizeException negative;
        protected Buffer pending;
        private StringBuilder builder;

        public BufferedRateConverter() {
            // Uses the same DECA factor as PrintRateConverter, so conversions between the two keep
            // the value apart from the scale-30 division.
            this.setFactor(UnitConstants.DECA);
        }
    }
}
