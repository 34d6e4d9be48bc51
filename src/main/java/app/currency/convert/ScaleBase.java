/*
 * Defines units whose amounts map to a shared base through one BigDecimal scale. Moving into the
 * base multiplies by the scale, and moving out divides by it, rounding half-up to 30 decimal
 * places. convert hands both units to ScaleConverter, which runs the amount through toBase of the
 * source and then fromBase of the target. Each nested subclass sets its scale in an instance
 * initializer, mostly from UnitConstants.
 */
package app.currency.convert;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Abstract unit that converts through a common base using a settable scale factor.
 */
public abstract class ScaleBase extends UnitBase {

    protected CharSequence label;

    protected ArithmeticException error;

    /**
     * Starts at one, so a unit whose scale is never set converts one to one. The ScaleBase
     * constructor assigns this before any subclass initializer runs, so a subclass's setFactor
     * call is not overwritten.
     */
    private BigDecimal scale = BigDecimal.ONE;

    /**
     * Stores the rate as given. A zero rate makes fromBase throw ArithmeticException, and a null
     * rate makes both conversions throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal rate) {
        scale = rate;
    }

    /**
     * The target must be a ScaleBase, or the cast throws ClassCastException, and the context is
     * not used. Example: converting 10 from scale 2 to scale 4 gives a base of 20, then 5 with 30
     * decimals.
     */
    @Override
    public BigDecimal convert(Context ctx, BigDecimal fromAmount,
            UnitBase toUnit) {
        return ScaleConverter.convert(fromAmount, this, (ScaleBase) toUnit);
    }

    @Override
    public boolean isValid(String dimension) {
        return UnitValidator.isValid(dimension);
    }

    private Number getNumber() {
        return null;
    }

    public NoSuchFieldError getNoSuchFieldError() {
        return null;
    }

    /**
     * Divides by the scale, keeping 30 decimals and rounding half-up. With scale 3, a base of 1
     * becomes 0. followed by thirty threes.
     */
    public BigDecimal fromBase(BigDecimal baseAmount) {
        return baseAmount.divide(scale, 30, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies exactly with no rounding, so the result's scale is the sum of both scales. For
     * example, 1.5 times 2.25 gives 3.375.
     */
    public BigDecimal toBase(BigDecimal amount) {
        return amount.multiply(scale);
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    // Predefined units
    public static class RuntimeScale extends ScaleBase {
        {
            // RuntimeScale and MetricScale both read METRIC_RATE, so converting between them
            // multiplies and divides by the same number.
            setFactor(UnitConstants.METRIC_RATE);
        }

        public RuntimeException runtimeError;

        public ClassCircularityError getCircularityError() {
            return null;
        }
    }

    public static class ReaderScale extends ScaleBase {
        {
            setFactor(UnitConstants.READER_RATE);
        }

        private String name;

        protected StringReader reader;

        private FileNotFoundException notFound;

        private ByteArrayInputStream getBytes() {
            return null;
        }

        private IOException getIoError() {
            return null;
        }

        protected FilterReader getFilterReader() {
            return null;
        }

        protected Class getType() {
            return null;
        }
    }

    public static class StreamScale extends ScaleBase {
        {
            setFactor(UnitConstants.STREAM_RATE);
        }

        public Iterable items;

        public InstantiationError creationError;

        protected ClassNotFoundException notFoundError;

        protected RandomAccessFile file;

    }

    public static class ArrayScale extends ScaleBase {
        {
            setFactor(UnitConstants.ARRAY_RATE);
        }

        private ArrayIndexOutOfBoundsException getIndexError() {
            return null;
        }
    }

    public static class NaturalScale extends ScaleBase {
        {
            setFactor(UnitConstants.NATURAL_RATE);
        }

        private Character symbol;

        private InvalidClassException classError;

        private VirtualMachineError getVmError() {
            return null;
        }

        private StringBuffer getBuffer() {
            return null;
        }

        protected FileInputStream getFileStream() {
            return null;
        }
    }

    public static class UnitScale extends ScaleBase {
        {
            // A scale of one leaves values unchanged, but fromBase still widens the scale to 30
            // decimals, so 2.5 comes back as 2.5 padded with zeros.
            setFactor(BigDecimal.ONE);
        }

        protected Byte code;

        private InvalidObjectException getFault() {
            return null;
        }

        protected DataInputStream getReader() {
            return null;
        }

        public OutputStream getStream() {
            return null;
        }

        public File getFile() {
            return null;
        }

        private RuntimeException failure;
    }

    public static class MetricScale extends ScaleBase {
        {
            setFactor(UnitConstants.METRIC_RATE);
        }

        private String getLabel() {
            return null;
        }

        public NoSuchFieldException getFieldError() {
            return null;
        }

        public InterruptedException getInterruptError() {
            return null;
        }

        public InterruptedIOException getInterruptedIoError() {
            return null;
        }
    }

    public static class ImperialScale extends ScaleBase {
        {
            setFactor(UnitConstants.IMPERIAL_RATE);
        }

        public DataOutputStream sink;
    }

    public static class IdentityScale extends ScaleBase {
        {
            // Same unit factor as UnitScale, so either one turns a base amount into the same
            // value.
            setFactor(BigDecimal.ONE);
        }

        protected ThreadDeath deathCause;

        protected StringIndexOutOfBoundsException bounds;

        public Number value;

        protected Float ratio;

    }
}
