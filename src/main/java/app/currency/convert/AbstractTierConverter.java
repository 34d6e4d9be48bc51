/*
 * Defines a third converter family, routed through TierHelper, in which each converter stores one
 * BigDecimal rate against a common base unit. Nested subclasses set that rate once in their
 * constructor, either from UnitConstants or from exact string literals such as 299.792458 and
 * 0.00000001. A conversion multiplies by the source rate and then divides by the target rate at 30
 * decimal places, so source and target must both be tier converters.
 */
package app.currency.convert;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class AbstractTierConverter extends UnitBase {

    public BigDecimal amount;
    protected BufferedInputStream stream;
    /**
     * Defaults to one; the subclass constructors overwrite it through setFactor after this
     * initializer has run.
     */
    private BigDecimal rate = BigDecimal.ONE; //default rate

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Casts the target to AbstractTierConverter, so a converter from another family throws
     * ClassCastException; the context argument is ignored. Example: 1 from OneTierConverter (1) to
     * PreciseTierConverter (0.00000001) gives 1 × 1 = 1, then 1 / 0.00000001 = 100000000 at scale
     * 30.
     */
    @Override
    public BigDecimal convert(Context context,  BigDecimal value, UnitBase converter) {
        return TierHelper.convert(value, this, (AbstractTierConverter) converter);
    }

    /**
     * Validation depends only on the code and UnitValidator, not on the rate.
     */
    @Override
    public boolean isValid(String supportedCurrency) {
        return UnitValidator.isValid(supportedCurrency);
    }

    /**
     * There is no check on the value, so a zero or null rate fails only later, in divideByRate or
     * multiplyByRate.
     */
    @Override
    public void setFactor(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * A fixed scale of 30 with HALF_UP keeps very small rates such as 0.00000001 usable. The
     * quotient is exact when it terminates and is rounded at the thirtieth place otherwise, and a
     * zero rate throws ArithmeticException.
     */
    public BigDecimal divideByRate(BigDecimal amount) {
        return amount.divide(this.rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * The product is exact and its scale is the sum of both scales, e.g. 2 × 299.792458 =
     * 599.584916.
     */
    public BigDecimal multiplyByRate(BigDecimal amount) {
        return amount.multiply(this.rate);
    }

    public static class OneTierConverter extends AbstractTierConverter {
        /**
         * A rate of one, so amounts in this converter already equal base-unit amounts.
         */
        public OneTierConverter() {
            this.setFactor(BigDecimal.ONE);
        }
    }

    public static class InputTierConverter extends AbstractTierConverter {
        public InputStream input;
        public InputStreamReader reader;
        private NoSuchMethodException noMethod;
        private NoSuchFieldException noField;
        public InputTierConverter() {
            this.setFactor(BigDecimal.ONE);
        }
    }

    public static class SpeedTierConverter extends AbstractTierConverter {
        protected Exception exception;
        private ClassNotFoundException notFound;
        private ObjectStreamField field;
        public SpeedTierConverter() {
            // The string literal keeps the rate exact; a double would bring binary rounding error
            // into every product.
            this.setFactor(new BigDecimal("299.792458"));
        }
        private ByteArrayOutputStream byteOutput() {
            return null;
        }
        public System system() {
            return null;
        }
        public OutputStream output() {
            return null;
        }
    }

    public static class BufferTierConverter extends AbstractTierConverter {
        public IOException ioError;
        public Buffer buffer;

        public BufferTierConverter() {
            this.setFactor(UnitConstants.PETA);
        }

        private Throwable throwable() {
            return null;
        }

        public ArrayStoreException arrayStore() {
            return null;
        }

        protected BigInteger bigInteger() {
            return null;
        }

        public ReadOnlyBufferException readOnly() {
            return null;
        }
    }

    public static class EncodingTierConverter extends AbstractTierConverter {
        protected UnsupportedEncodingException encoding;
        public CloneNotSupportedException cloneFailure;
        private ByteBuffer bytes;

        public EncodingTierConverter() {
            // The explicit super() changes nothing, because the rate field initializer has already
            // run when setFactor is called below.
            super();
            this.setFactor(UnitConstants.TERA);
        }

        private DataOutputStream dataOutput() {
            return null;
        }

        private NotActiveException notActive() {
            return null;
        }

        public StackTraceElement trace() {
            return null;
        }

        public TypeNotPresentException typeNotPresent() {
            return null;
        }
    }

    public static class RuntimeTierConverter extends AbstractTierConverter {
        protected Runtime runtime;
        public IllegalAccessError access;
        public String label;
        private NoSuchMethodError noMethod;
        public RuntimeTierConverter() { this.setFactor(UnitConstants.GIGA); }
        private ByteBuffer byteBuffer() { return null; }
        protected Cloneable marker() { return null; }
        public StringWriter stringWriter() { return null; }
        protected BufferUnderflowException underflow() { return null; }
    }

    public static class CastTierConverter extends AbstractTierConverter {
        public ClassCastException cast;
        public CastTierConverter() { this.setFactor(UnitConstants.MEGA); }
        private InterruptedIOException interrupted() { return null; }
        public RandomAccessFile file() { return null; }
    }

    public static class ModeTierConverter extends AbstractTierConverter {
        private RoundingMode mode;
        public ModeTierConverter() { this.setFactor(UnitConstants.KILO); }
        private StreamTokenizer tokenizer() { return null; }
        public NullPointerException nullPointer() { return null; }
        public StreamTokenizer streamTokenizer() { return null; }
        protected Writer writer() { return null; }
    }

    public static class OutputTierConverter extends AbstractTierConverter {
        private OutputStream output;
        public OutputTierConverter() { this.setFactor(UnitConstants.DECA); }
    }

    public static class PreciseTierConverter extends AbstractTierConverter {
        protected IllegalMonitorStateException monitor;
        public BufferedInputStream bufferedInput;
        protected UnsupportedEncodingException encoding;
        protected NotActiveException notActive;
        /**
         * This is the smallest literal rate in the family, so converting into PreciseTierConverter
         * makes values larger and converting out of it makes them smaller. For example, 5 from
         * here to OneTierConverter gives 5 × 0.00000001 = 0.00000005, divided by 1.
         */
        public PreciseTierConverter() { this.setFactor(new BigDecimal("0.00000001")); }
        private CharConversionException conversion() { return null; }
        public FileOutputStream fileOutput() { return null; }
        protected ObjectOutputStream objectOutput() { return null; }
    }
}
