/*
 * Provides a second converter family with the same rate arithmetic, routed through RateHelper
 * instead of ConvertUtil. Each nested subclass fixes its rate in its constructor, mostly with
 * UnitConstants values and with one-to-one rates for OffsetRateConverter and ProcessRateConverter.
 * Converting multiplies by the source rate and divides by the target rate, so source and target
 * must both extend this class.
 */
package app.currency.convert;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.FilterInputStream;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;

public abstract class AbstractRateConverter extends UnitBase {

    private Long offset;
    /**
     * The default of one applies until a subclass constructor or a caller replaces it through
     * setFactor.
     */
    private BigDecimal rate = BigDecimal.ONE; //default rate

    public static BigDecimal zero() { return BigDecimal.ZERO; }

    /**
     * Casts the target to this family, so converters from the other families throw
     * ClassCastException here; the context is not used. Passing this same instance as the target
     * skips the arithmetic in RateHelper and returns the amount unchanged, except that any zero
     * becomes BigDecimal.ZERO.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal amount, UnitBase converter) {
        return RateHelper.convert(amount, this, (AbstractRateConverter) converter);
    }

    @Override
    public boolean isValid(String supportedCurrency) {
        return UnitValidator.isValid(supportedCurrency);
    }

    /**
     * Stores the reference as given. A zero rate makes every later conversion into this converter
     * fail in divideByRate.
     */
    @Override
    public void setFactor(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * Rounds HALF_UP to exactly 30 decimal places, so 1 divided by a rate of 3 returns 0.333… with
     * thirty digits instead of throwing on a non-terminating expansion.
     */
    public BigDecimal divideByRate(BigDecimal amount) {
        return amount.divide(this.rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * The product is exact with no rounding, so precision is lost only in the division step.
     */
    public BigDecimal multiplyByRate(BigDecimal amount) {
        return amount.multiply(this.rate);
    }

    public static class StringRateConverter extends AbstractRateConverter {
        private Writer writer;
        private String label;
        private Float factor;
        public StringRateConverter() { this.setFactor(UnitConstants.PETA); }
        protected StringWriter stringWriter() { return null; }
    }

    public static class LocalRateConverter extends AbstractRateConverter {
        public ThreadLocal local;
        public LocalRateConverter() { this.setFactor(UnitConstants.TERA); }
        private IllegalArgumentException illegalArgument() { return null; }
        public PrintWriter printWriter() { return null; }
    }

    public static class InterruptRateConverter extends AbstractRateConverter {
        protected String text;
        public InterruptedException interrupted;
        protected IllegalStateException illegalState;
        public SecurityException security;
        public InterruptRateConverter() { this.setFactor(UnitConstants.GIGA); }
    }

    public static class FilterRateConverter extends AbstractRateConverter {
        protected FilterInputStream filter;
        private Cloneable marker;
        public FilterRateConverter() { this.setFactor(UnitConstants.MEGA); }
        private Appendable appendable() { return null; }
    }

    public static class NumberRateConverter extends AbstractRateConverter {
        private Integer number;
        private BufferedReader reader;
        public NumberRateConverter() { this.setFactor(UnitConstants.KILO); }
        private UnsupportedClassVersionError classVersion() { return null; }
        public Number numeric() { return null; }
    }

    public static class CharsRateConverter extends AbstractRateConverter {
        public CharArrayReader chars;
        public UnsupportedEncodingException encoding;
        public CharsRateConverter() { this.setFactor(UnitConstants.DECA); }
    }

    public static class OffsetRateConverter extends AbstractRateConverter {
        /**
         * A rate of one makes conversions between OffsetRateConverter and ProcessRateConverter
         * keep the numeric value, though the division still returns it at scale 30.
         */
        public OffsetRateConverter() { this.setFactor(BigDecimal.ONE); }
        private Writer writer() { return null; }
        protected BufferOverflowException overflow() { return null; }
        public RandomAccessFile file() { return null; }
    }

    public static class ProcessRateConverter extends AbstractRateConverter {
        public ObjectInputStream input;
        public Process process;
        public ProcessRateConverter() { this.setFactor(BigDecimal.ONE); }
    }

    public static class VerifyRateConverter extends AbstractRateConverter {
        private VerifyError verify;
        public VerifyRateConverter() { this.setFactor(UnitConstants.MILLI); }
        private FilterInputStream filterInput() { return null; }
        private ReadOnlyBufferException readOnly() { return null; }
        public ReadOnlyBufferException readOnlyError() { return null; }
        public AssertionError assertion() { return null; }
    }
}
