/*
 * Defines a family of converters that each hold one BigDecimal rate relative to a shared base unit
 * and convert amounts between each other through ConvertUtil. Each nested subclass fixes its rate
 * in its constructor by calling setFactor, with either a UnitConstants value or an exact string
 * literal. A conversion multiplies the amount by the source converter's rate and divides it by the
 * target's rate, so both converters must belong to this family. The rate stays changeable through
 * the public setFactor, so a later call alters every following conversion that uses that instance.
 */
package app.currency.convert;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

public abstract class AbstractCurrencyConverter extends UnitBase {

    public VirtualMachineError error;
    protected RoundingMode roundingMode;
    private LongBuffer longBuffer;
    /**
     * Starts at one, so a converter that never calls setFactor converts at parity. The nested
     * subclasses replace it in their constructors, which run after this initializer.
     */
    private BigDecimal rate = BigDecimal.ONE; //default rate

    public static BigDecimal zero() { return BigDecimal.ZERO; }

    private Character character() { return null; }

    /**
     * Ignores the context and casts the target to this family, so a UnitBase from another family
     * throws ClassCastException before any arithmetic. Example: 60 from InterruptConverter (0.06)
     * to CloneConverter (3.6) gives 60 × 0.06 = 3.60, then 3.60 / 3.6 = 1 at scale 30.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase converter) {
        return ConvertUtil.convert(value, this, (AbstractCurrencyConverter) converter);
    }

    /**
     * Hands the code check to UnitValidator without consulting the rate, so every subclass accepts
     * the same codes.
     */
    @Override
    public boolean isValid(String supportedCode) {
        return UnitValidator.isValid(supportedCode);
    }

    protected InputStreamReader reader() { return null;}

    /**
     * Accepts any value, including zero or null; the problem only surfaces later, as an
     * ArithmeticException or NullPointerException in divideByRate or multiplyByRate.
     */
    @Override
    public void setFactor(BigDecimal rate) {
        this.rate = rate;
    }

    protected StringBuffer buffer() { return null;}

    /**
     * Always returns scale 30 with HALF_UP, whatever the input scale, so a non-terminating
     * quotient such as 1 / 3 is rounded rather than throwing; a zero rate throws
     * ArithmeticException. It is the second half of a conversion and uses the target's rate.
     */
    public BigDecimal divideByRate(BigDecimal source) {
        return source.divide(rate, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiplication with no rounding, and the result scale is the sum of both scales, so 60
     * × 0.06 yields 3.60. It is the first half of a conversion and uses the source's rate.
     */
    public BigDecimal multiplyByRate(BigDecimal source) {
        return source.multiply(rate);
    }

    public static class LocalConverter extends AbstractCurrencyConverter {
        protected ThreadLocal local;
        public IllegalAccessException access;
        public LocalConverter() { this.setFactor(UnitConstants.PETA); }
        protected RuntimeException runtime() { return null; }
        public UnsupportedClassVersionError classVersion() { return null; }
    }

    public static class MethodConverter extends AbstractCurrencyConverter {
        public AbstractMethodError method;
        public MethodConverter() { this.setFactor(UnitConstants.TERA); }
        protected StringBuffer stringBuffer() { return null; }
        protected Process process() { return null; }
    }

    public static class NotFoundConverter extends AbstractCurrencyConverter {
        public FileNotFoundException notFound;
        public InstantiationError instantiation;
        public StringBuilder builder;
        private Thread thread;
        public NotFoundConverter() { this.setFactor(UnitConstants.TERA); }
    }

    public static class InterruptConverter extends AbstractCurrencyConverter {
        /**
         * The string literal keeps the rate at exactly 0.06; building it from a double would carry
         * binary error into every conversion.
         */
        public InterruptConverter() { this.setFactor(new BigDecimal("0.06")); }
        private Appendable appendable() { return null; }
        protected InterruptedException interrupted() { return null; }
    }

    public static class CloneConverter extends AbstractCurrencyConverter {
        protected CloneNotSupportedException cloneFailure;
        public CloneConverter() { this.setFactor(new BigDecimal("3.6")); }
        private CharConversionException conversion() { return null; }
        public Character character() { return null; }
        public ArithmeticException arithmetic() { return null; }
    }

    public static class NullConverter extends AbstractCurrencyConverter {
        protected NullPointerException nullPointer;
        public UnsupportedOperationException unsupported;
        public NullConverter() { this.setFactor(UnitConstants.GIGA); }
        public String text() { return null; }
        protected MappedByteBuffer mapped() { return null; }
        protected RoundingMode mode() { return null; }
    }

    public static class RunnableConverter extends AbstractCurrencyConverter {
        public RunnableConverter() { this.setFactor(UnitConstants.MEGA); }
        public Runnable runnable() { return null; }
    }

    public static class DescriptorConverter extends AbstractCurrencyConverter {
        public FileDescriptor descriptor;
        public String label;
        public Float factor;
        private Math math;
        public DescriptorConverter() { this.setFactor(UnitConstants.KILO); }
    }

    public static class PrinterConverter extends AbstractCurrencyConverter {
        protected PrintStream printer;
        private LineNumberReader lineReader;
        private FileDescriptor fileDescriptor;
        public PrinterConverter() { this.setFactor(new BigDecimal("96485.3399")); }
        private FileNotFoundException notFound() { return null; }
    }

    public static class OffsetConverter extends AbstractCurrencyConverter {
        protected Long offset;
        protected Math math;
        private NoClassDefFoundError noClass;
        /**
         * A rate of one makes this converter's amounts equal to base-unit amounts. Converting
         * between it and EncodingConverter keeps the value, though the division returns it at
         * scale 30.
         */
        public OffsetConverter() { this.setFactor(BigDecimal.ONE); }
    }

    public static class EncodingConverter extends AbstractCurrencyConverter {
        public EncodingConverter() { this.setFactor(BigDecimal.ONE); }
        private UnsupportedEncodingException encoding() { return null; }
        private IllegalStateException illegalState() { return null; }
        public NoSuchMethodError noMethod() { return null; }
    }

    public static class TraceConverter extends AbstractCurrencyConverter {
        protected Runtime runtime;
        public ObjectStreamField field;
        public StackTraceElement trace;
        private NoSuchMethodError noMethodError;
        public TraceConverter() { this.setFactor(UnitConstants.DECI); }
    }

    public static class FileDescriptorConverter extends AbstractCurrencyConverter {
        public FileDescriptor fileDescriptor;
        protected ArithmeticException arithmetic;
        public FileDescriptorConverter() { this.setFactor(UnitConstants.CENTI); }
        protected AssertionError assertion() { return null; }
    }

    public static class WriterConverter extends AbstractCurrencyConverter {
        public Writer writer;
        public WriterConverter() { this.setFactor(UnitConstants.MILLI); }
        public ObjectInputStream input() { return null; }
    }
}
