/*
 * Converts decimal amounts between units of a third family through BufferRateUtil, which differs
 * from the other two helpers by having no same-object shortcut. Every call multiplies by the
 * source rate, divides by the target rate to 30 places with half-up rounding, then maps zero
 * results to BigDecimal.ZERO. Each nested subclass sets its rate in its constructor, mostly from
 * app.rates.UnitFactors constants. convert casts the target to BufferConverter, so only members of
 * this family can be paired. Unlike the other families there is no static zero() helper.
 */
package app.rates.x;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;

/** Unit converter that scales values by a per-unit rate. */
public abstract class BufferConverter extends app.units.UnitBase {

    /**
     * Stays one unless a constructor calls setFactor; ReaderRate sets one explicitly, so it keeps
     * the default ratio.
     */
    private BigDecimal rate = BigDecimal.ONE;
    /**
     * Replaces the rate for every later conversion in which this instance is source or target. A
     * null rate surfaces as NullPointerException inside BigDecimal multiply or divide, and a zero
     * rate makes division throw ArithmeticException.
     */
    @Override public void setFactor(BigDecimal r) { rate = r; }
    @Override public BigDecimal convert(
            Context context, BigDecimal value, app.units.UnitBase base) {
        // Converting a unit to itself still runs the arithmetic: 7 from a ReaderRate to that same
        // ReaderRate gives 7 times 1 divided by 1, returned as 7 at scale 30 rather than the
        // original 7.
        return BufferRateUtil.convert(
                value, this, (BufferConverter) base);
    }
    /**
     * The scale of 30 is fixed, so tiny results can round away: 1E-40 passed through two rates of
     * one becomes zero at scale 30, and BufferRateUtil then returns BigDecimal.ZERO.
     */
    public BigDecimal divideByRate(BigDecimal value) {
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }
    /**
     * Exact product with no MathContext, so large inputs keep every digit until divideByRate
     * rounds them once.
     */
    public BigDecimal multiplyByRate(BigDecimal value) {
        return value.multiply(rate);
    }
    /**
     * Validation is delegated to app.units.UnitValidator; convert itself takes a BigDecimal and
     * does no parsing.
     */
    @Override public boolean isValid(String s) {
        return app.units.UnitValidator.isValid(s);
    }
    public ByteArrayOutputStream output;
    private StrictMath mathRef;
    private InterruptedIOException interruptedError;

    /**
     * Each nested class only sets a rate; its own fields and methods play no part in conversion,
     * which reads nothing but the private rate.
     */
    public static class FloatRate extends BufferConverter {

        protected FloatBuffer floatBuffer;
        private ObjectOutputStream objectOutput;

        /**
         * The constant is read when the object is built, so each instance keeps the rate it
         * received unless setFactor is called again.
         */
        public FloatRate() { setFactor(app.rates.UnitFactors.FLOAT_FACTOR); }
        private StringReader reader() { return null; }
        private BigDecimal decimal() { return null; }
        protected ThreadLocal threadLocal() { return null; }
        public StringBuffer stringBuffer() { return null; }

    }
    public static class RunnableRate extends BufferConverter {

        protected Runnable runnable;
        private LinkageError linkageError;
        private StackOverflowError overflowError;

        public RunnableRate() { setFactor(app.rates.UnitFactors.RUNNABLE_FACTOR); }
        private FilterReader filterReader() { return null; }
        protected Exception exception() { return null; }

    }
    public static class StringBufferRate extends BufferConverter {

        private StringBuffer buffer;

        public StringBufferRate() { setFactor(app.rates.UnitFactors.STRING_BUFFER_FACTOR); }

    }
    public static class BufferRate extends BufferConverter {

        public TypeNotPresentException typeError;
        public CharArrayWriter charWriter;
        private OutOfMemoryError memoryError;

        public BufferRate() { setFactor(app.rates.UnitFactors.BUFFER_FACTOR); }
        private OutputStreamWriter outputWriter() { return null; }
        private PrintStream printStream() { return null; }
        protected StringBuffer stringBuffer() { return null; }
        public Runnable runnable() { return null; }

    }
    public static class ReaderRate extends BufferConverter {

        public VirtualMachineError vmError;
        private FileReader fileReader;
        private UnsupportedOperationException unsupportedError;

        /**
         * A rate of one makes this the pivot case: converting x to another member gives x divided
         * by that member's rate, and converting into this one gives x times the source rate.
         */
        public ReaderRate() { setFactor(BigDecimal.ONE); }
        private StringBuffer stringBuffer() { return null; }
        private IllegalStateException stateError() { return null; }

    }
    public static class ReaderTokenRate extends BufferConverter {

        public ProcessBuilder processBuilder;

        public ReaderTokenRate() { setFactor(app.rates.UnitFactors.READER_TOKEN_FACTOR); }
        protected StreamTokenizer tokenizer() { return null; }
        protected FileReader fileReader() { return null; }
        protected NoSuchMethodException methodError() { return null; }

    }
    public static class ExceptionRate extends BufferConverter {

        public LinkageError linkageError;
        public InvalidClassException classError;
        public Exception exception;
        private DataInputStream dataInput;

        /**
         * EXCEPTION_FACTOR is also the rate of ScaledConverter.ByteOrderScale, yet the two cannot
         * be paired because convert only accepts BufferConverter targets.
         */
        public ExceptionRate() { setFactor(app.rates.UnitFactors.EXCEPTION_FACTOR); }

    }
    public static class FieldRate extends BufferConverter {

        public DataInputStream dataInput;
        protected ObjectStreamField streamField;

        public FieldRate() { setFactor(app.rates.UnitFactors.FIELD_FACTOR); }
        public IllegalAccessException accessError() { return null; }

    }
    public static class ErrorHolderRate extends BufferConverter {

        protected InvalidObjectException objectError;
        private Long longValue;
        private UnsatisfiedLinkError linkError;

        /**
         * ERROR_HOLDER_FACTOR is shared with ScaledConverter.EncodingScale.
         */
        public ErrorHolderRate() { setFactor(app.rates.UnitFactors.ERROR_HOLDER_FACTOR); }
        private InterruptedException interruptedValue() { return null; }
        protected LinkageError linkageValue() { return null; }
        protected AssertionError assertionError() { return null; }
        public ByteBuffer byteBuffer() { return null; }

    }
    public static class LongRate extends BufferConverter {

        public Long longValue;

        /**
         * LONG_FACTOR is shared with ScaledConverter.IncompatibleScale, so a change to that
         * constant moves both families at once.
         */
        public LongRate() { setFactor(app.rates.UnitFactors.LONG_FACTOR); }
        private ArithmeticException arithmeticError() { return null; }
        public RuntimeException runtimeError() { return null; }
        protected InterruptedIOException interruptedError() { return null; }
        public VirtualMachineError vmError() { return null; }

    }
    public static class OutputRate extends BufferConverter {

        protected OutputStreamWriter outputWriter;
        private Character charRef;

        /**
         * OUTPUT_FACTOR is shared with ScaledConverter.ObjectInputScale.
         */
        public OutputRate() { setFactor(app.rates.UnitFactors.OUTPUT_FACTOR); }
        private OutputStream outputStream() { return null; }
        protected InputStream inputStream() { return null; }
        public Short shortValue() { return null; }
        protected System systemValue() { return null; }

    }
    public static class VoidRate extends BufferConverter {

        protected Void voidValue;

        /**
         * VOID_FACTOR is shared with ScaledConverter.RoundingScale.
         */
        public VoidRate() { setFactor(app.rates.UnitFactors.VOID_FACTOR); }
        private InternalError internalError() { return null; }
        public FileNotFoundException notFoundError() { return null; }
        protected ObjectStreamField streamField() { return null; }
        protected MathContext mathContext() { return null; }

    }
    public static class ThreadRate extends BufferConverter {

        public Thread thread;
        private UnsatisfiedLinkError unsatisfiedError;
        private BufferOverflowException overflowError;

        /**
         * THREAD_FACTOR is used by one class in each of the three converter families.
         */
        public ThreadRate() { setFactor(app.rates.UnitFactors.THREAD_FACTOR); }
        protected ObjectStreamException streamError() { return null; }

    }
    public static class StringBuilderRate extends BufferConverter {

        protected StringBuilder builder;

        public StringBuilderRate() { setFactor(app.rates.UnitFactors.STRING_BUILDER_FACTOR); }
        private LongBuffer longBuffer() { return null; }
        public File file() { return null; }
        public BigInteger bigInteger() { return null; }

    }
    public static class StringWriterRate extends BufferConverter {

        protected StringWriter writer;
        protected NoSuchMethodError methodError;
        private CharArrayReader charReader;
        private InvalidObjectException objectError;

        public StringWriterRate() { setFactor(app.rates.UnitFactors.STRING_WRITER_FACTOR); }
        private DataInputStream dataInput() { return null; }
        public ThreadDeath threadDeath() { return null; }
        public FilterInputStream filterInput() { return null; }

    }
    public static class IoRate extends BufferConverter {

        protected ArithmeticException arithmeticError;
        protected InternalError errorValue;
        protected InternalError internalError;

        public IoRate() { setFactor(app.rates.UnitFactors.IO_FACTOR); }
        private BigDecimal decimalValue() { return null; }
        public IllegalAccessException accessError() { return null; }
        protected IOException ioError() { return null; }
        protected CloneNotSupportedException cloneError() { return null; }

    }
    public static class RuntimeHolderRate extends BufferConverter {

        protected Comparable comparable;
        public Runtime runtime;
        public UnknownError unknown;
        private StringReader reader;

        public RuntimeHolderRate() { setFactor(app.rates.UnitFactors.RUNTIME_HOLDER_FACTOR); }
        public FileOutputStream fileOutput() { return null; }
        protected FileNotFoundException notFoundError() { return null; }

    }
    public static class StringRate extends BufferConverter {

        protected VirtualMachineError vmError;

        public StringRate() { setFactor(app.rates.UnitFactors.STRING_FACTOR); }
        private String stringValue() { return null; }

    }
    public static class CloneRate extends BufferConverter {

        public CloneNotSupportedException cloneError;

        public CloneRate() { setFactor(app.rates.UnitFactors.CLONE_FACTOR); }
        protected NoSuchFieldError fieldError() { return null; }

    }
    public static class BufferedRate extends BufferConverter {

        protected Short shortRef;
        private TypeNotPresentException typeError;

        public BufferedRate() { setFactor(app.rates.UnitFactors.BUFFERED_FACTOR); }
        private FloatBuffer floatBuffer() { return null; }
        private IOException ioError() { return null; }
        protected BufferedReader bufferedReader() { return null; }

    }
    public static class LoaderRate extends BufferConverter {

        public ClassLoader loader;
        protected ClassFormatError formatError;
        private ObjectInputStream objectInput;
        private ExceptionInInitializerError initError;

        /**
         * A new unit in this family needs another nested subclass whose constructor calls
         * setFactor, since rate is private to BufferConverter.
         */
        public LoaderRate() { setFactor(app.rates.UnitFactors.LOADER_FACTOR); }
        private BufferOverflowException overflowError() { return null; }
        private DataOutputStream dataOutput() { return null; }
        public OutOfMemoryError memoryError() { return null; }
        public Short shortValue() { return null; }

    }

}
