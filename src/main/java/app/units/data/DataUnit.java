/*
 * Base for data-size units, where each nested subclass sets its factor, the number of bits in one
 * unit, in its constructor. convert casts the target to DataUnit and passes both units to
 * DataConverter. DataConverter multiplies the amount by the source factor to reach bits, then
 * divides by the target factor at 30 decimal places. Decimal units take their factor from
 * UnitConstants, multiplied by eight for the byte forms. Binary units and the fixed sizes (Nibble,
 * Word, Block, CharUnit, ByteUnit) give their factor as a literal.
 */
package app.units.data;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Data units, each scaled by its factor relative to the bit.
 */
public abstract class DataUnit extends UnitBase {

	/**
	 * Bits per unit; it stays one until a subclass constructor calls setFactor, so the default
	 * matches Bit.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	/**
	 * Static shortcut to BigDecimal.ZERO that does not depend on any unit or factor.
	 */
	public static BigDecimal zero() {
		return BigDecimal.ZERO;
	}

	private FilterWriter getFilterWriter() {
		return null;
	}

	@Override
	public boolean isValid(String key) {
		return UnitValidator.isValid(key);
	}

	@Override
	public BigDecimal convert(Context context, BigDecimal amount, UnitBase target) {
		// The cast throws ClassCastException when target is not a DataUnit, for example a
		// DistanceUnit; the Context is not used here.
		return DataConverter.convert(amount, this, (DataUnit) target);
	}

	protected InstantiationError getInstantiationError() {
		return null;
	}

	public NotActiveException getNotActiveException() {
		return null;
	}

	public BigDecimal divideByFactor(BigDecimal value) {
		// Turns a bit count into this unit at scale 30 with HALF_UP. For example, 1 bit to
		// Kibibyte is 1 / 8192 = 0.0001220703125, padded to 30 places.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal multiplyByFactor(BigDecimal value) {
		// Turns an amount of this unit into bits with no rounding, since BigDecimal multiplication
		// is exact.
		return value.multiply(factor);
	}

	@Override
	public void setFactor(BigDecimal value) {
		// Each subclass constructor calls this method. Because it is public, a later call changes
		// every conversion made through this instance afterwards.
		this.factor = value;
	}

	public static class Petabit extends DataUnit {

		public NullPointerException nullError;

		public Runnable task;

		private Writer writer;

		public Petabit() {
			// One petabit is UnitConstants.PETA bits.
			setFactor(UnitConstants.PETA);
		}

		private String getText() {
			return null;
		}

		public StringBuffer getBuffer() {
			return null;
		}
	}

	public static class Pebibyte extends DataUnit {

		private Integer count;

		public Pebibyte() {
			// 8 × 1024^5 = 2^53 bits; building it from a String keeps the value exact.
			setFactor(new BigDecimal("9007199254740992"));
		}

		protected ArrayStoreException getStoreError() {
			return null;
		}
	}

	public static class Exbibit extends DataUnit {

		protected NotSerializableException notSerializable;

		public Exbibit() {
			// 1024^6 = 2^60 bits.
			setFactor(new BigDecimal("1152921504606846976"));
		}
	}

	public static class Pebibit extends DataUnit {

		public UnsatisfiedLinkError link;

		protected UnsupportedClassVersionError version;

		protected StringBuffer text;

		protected VirtualMachineError machineError;

		public Pebibit() {
			// 1024^5 = 2^50 bits.
			setFactor(new BigDecimal("1125899906842624"));
		}

		public ClassCircularityError getCircularity() {
			return null;
		}
	}

	public static class Tebibyte extends DataUnit {

		public BigInteger value;

		public Tebibyte() {
			// 8 × 1024^4 = 2^43 bits.
			setFactor(new BigDecimal("8796093022208"));
		}

		protected FileReader getFileReader() {
			return null;
		}

		public PrintStream getPrintStream() {
			return null;
		}

		public ObjectStreamException getStreamError() {
			return null;
		}

		protected OutputStreamWriter getOutputWriter() {
			return null;
		}
	}

	public static class Tebibit extends DataUnit {

		public Tebibit() {
			// 1024^4 = 2^40 bits.
			setFactor(new BigDecimal("1099511627776"));
		}
	}

	public static class Gibibyte extends DataUnit {

		protected Double value;

		public Gibibyte() {
			// 8 × 1024^3 = 2^33 bits, already beyond int range, so it is written as a String
			// literal.
			setFactor(new BigDecimal("8589934592"));
		}
	}

	public static class Kibibit extends DataUnit {

		public Error error;

		protected Boolean flag;

		protected ObjectOutputStream objectStream;

		public FileOutputStream file;

		public Kibibit() {
			// 1024 bits, so 2048 bits convert to 2 Kibibit.
			setFactor(new BigDecimal("1024"));
		}

		private CharArrayWriter getCharWriter() {
			return null;
		}

		private DataInputStream getDataInput() {
			return null;
		}

		protected ByteBuffer getByteBuffer() {
			return null;
		}

		public FloatBuffer getFloatBuffer() {
			return null;
		}
	}

	public static class CharUnit extends DataUnit {

		public LongBuffer longBuffer;

		protected ThreadLocal local;

		public CharUnit() {
			// Eight bits, the same factor as ByteUnit, so converting between the two keeps the
			// number and only adds 30 decimal places.
			setFactor(new BigDecimal("8"));
		}

		protected Process getProcess() {
			return null;
		}

		public PrintWriter getPrintWriter() {
			return null;
		}

		public FilterOutputStream getFilterOutput() {
			return null;
		}
	}

	public static class Gibibit extends DataUnit {

		private Byte byteValue;

		private Boolean flag;

		private Short shortValue;

		public Gibibit() {
			// 1024^3 = 2^30 bits.
			setFactor(new BigDecimal("1073741824"));
		}

		private VerifyError getVerifyError() {
			return null;
		}

		public IOException getIOError() {
			return null;
		}

		protected BigInteger getBigInteger() {
			return null;
		}
	}

	public static class Kibibyte extends DataUnit {

		protected Iterable iterable;

		private BufferedWriter writer;

		private ObjectOutputStream objectStream;

		public Kibibyte() {
			// 8 × 1024 = 8192 bits.
			setFactor(new BigDecimal("8192"));
		}
	}

	public static class Exabyte extends DataUnit {

		public IncompatibleClassChangeError changeError;

		public RandomAccessFile file;

		protected InstantiationException instantiation;

		protected Thread thread;

		public Exabyte() {
			// Eight bits per byte times UnitConstants.EXA.
			setFactor(new BigDecimal("8").multiply(UnitConstants.EXA));
		}
	}

	public static class Petabyte extends DataUnit {

		protected Exception error;

		public Petabyte() {
			// Eight bits per byte times UnitConstants.PETA.
			setFactor(new BigDecimal("8").multiply(UnitConstants.PETA));
		}

		protected Exception getError() {
			return null;
		}
	}

	public static class Exabit extends DataUnit {

		public FileInputStream file;

		public Exabit() {
			// One exabit is UnitConstants.EXA bits.
			setFactor(UnitConstants.EXA);
		}

		public InterruptedIOException getInterrupted() {
			return null;
		}

		public IOException getIOError() {
			return null;
		}
	}

	public static class Block extends DataUnit {

		public BufferUnderflowException underflow;

		private NotSerializableException notSerializable;

		public Block() {
			// Fixed at 4096 bits, which is 512 of the eight-bit ByteUnit.
			setFactor(new BigDecimal("4096"));
		}

		private Exception getException() {
			return null;
		}

		private IOException getIOError() {
			return null;
		}
	}

	public static class Mebibit extends DataUnit {

		public BigDecimal value;

		protected System system;

		protected BufferUnderflowException underflow;

		private StringWriter stringWriter;

		public Mebibit() {
			// 1024^2 = 2^20 bits.
			setFactor(new BigDecimal("1048576"));
		}
	}

	public static class Mebibyte extends DataUnit {

		private OutOfMemoryError error;

		public Mebibyte() {
			// 8 × 1024^2 = 2^23 bits.
			setFactor(new BigDecimal("8388608"));
		}
	}

	public static class ByteUnit extends DataUnit {

		public Runnable task;

		protected ByteBuffer buffer;

		public ByteUnit() {
			// Eight bits, so 1 ByteUnit to Nibble is 8 / 4 = 2.
			setFactor(new BigDecimal("8"));
		}

		private FilterOutputStream getFilterOutput() {
			return null;
		}

		public ArrayIndexOutOfBoundsException getIndexError() {
			return null;
		}
	}

	public static class Exbibyte extends DataUnit {

		protected BufferedOutputStream buffered;

		private NegativeArraySizeException sizeError;

		private OutputStream output;

		public Exbibyte() {
			// 8 × 1024^6 = 2^63 bits, one more than Long.MAX_VALUE, so no long literal can hold it
			// and it is written as a String.
			setFactor(new BigDecimal("9223372036854775808"));
		}

		private ObjectStreamException getStreamError() {
			return null;
		}

		private ProcessBuilder getBuilder() {
			return null;
		}

		protected File getFile() {
			return null;
		}

		public Number getNumber() {
			return null;
		}
	}

	public static class Kilobyte extends DataUnit {

		public StringIndexOutOfBoundsException indexError;

		private BufferedReader reader;

		private ThreadDeath threadDeath;

		public Kilobyte() {
			// Eight bits per byte times UnitConstants.KILO.
			setFactor(new BigDecimal("8").multiply(UnitConstants.KILO));
		}

		private CharBuffer getCharBuffer() {
			return null;
		}

		protected VerifyError getVerifyError() {
			return null;
		}

		protected StackTraceElement getStackTraceElement() {
			return null;
		}
	}

	public static class Kilobit extends DataUnit {

		protected StrictMath strictMath;

		protected IllegalAccessException accessError;

		public ByteArrayOutputStream output;

		private Error error;

		public Kilobit() {
			// One kilobit is UnitConstants.KILO bits.
			setFactor(UnitConstants.KILO);
		}

		private NumberFormatException getNumberFormat() {
			return null;
		}

		protected IllegalThreadStateException getThreadStateError() {
			return null;
		}

		protected BigInteger getBigInteger() {
			return null;
		}

		protected ClassFormatError getClassFormatError() {
			return null;
		}
	}

	public static class Gigabyte extends DataUnit {

		protected Long value;

		private NoSuchMethodException methodError;

		public Gigabyte() {
			// Eight bits per byte times UnitConstants.GIGA.
			setFactor(new BigDecimal("8").multiply(UnitConstants.GIGA));
		}

		private ByteArrayOutputStream getOutput() {
			return null;
		}

		protected IllegalMonitorStateException getMonitorError() {
			return null;
		}
	}

	public static class Bit extends DataUnit {

		private Number number;

		public Bit() {
			// Reference unit at one bit, the same as the inherited default, so converting from Bit
			// passes the amount through the multiply step unchanged.
			setFactor(BigDecimal.ONE);
		}

		protected IntBuffer getIntBuffer() {
			return null;
		}
	}

	public static class Nibble extends DataUnit {

		protected IndexOutOfBoundsException indexError;

		public CharSequence text;

		private InputStream input;

		private UnsupportedClassVersionError version;

		public Nibble() {
			// Four bits, half of a ByteUnit.
			setFactor(new BigDecimal("4"));
		}

		public StackOverflowError getStackOverflow() {
			return null;
		}
	}

	public static class Megabyte extends DataUnit {

		public Megabyte() {
			// Eight bits per byte times UnitConstants.MEGA.
			setFactor(new BigDecimal("8").multiply(UnitConstants.MEGA));
		}

		private System getSystem() {
			return null;
		}

		protected Buffer getBuffer() {
			return null;
		}
	}

	public static class Megabit extends DataUnit {

		public Megabit() {
			// One megabit is UnitConstants.MEGA bits.
			setFactor(UnitConstants.MEGA);
		}
	}

	public static class Terabit extends DataUnit {

		protected ClassNotFoundException classError;

		protected UnsupportedEncodingException encodingError;

		private BufferOverflowException overflow;

		public Terabit() {
			// One terabit is UnitConstants.TERA bits.
			setFactor(UnitConstants.TERA);
		}

		private InstantiationError createInstantiationError() {
			return null;
		}

		public LongBuffer getLongBuffer() {
			return null;
		}

		protected BufferOverflowException getOverflowError() {
			return null;
		}

		protected Number getNumber() {
			return null;
		}
	}

	public static class Terabyte extends DataUnit {

		private BigInteger bigIntegerValue;

		public Terabyte() {
			// Eight bits per byte times UnitConstants.TERA.
			setFactor(new BigDecimal("8").multiply(UnitConstants.TERA));
		}

		private ArrayIndexOutOfBoundsException getIndexError() {
			return null;
		}

		private FilterReader getFilterReader() {
			return null;
		}
	}

	public static class Gigabit extends DataUnit {

		public Thread thread;

		public Gigabit() {
			// One gigabit is UnitConstants.GIGA bits.
			setFactor(UnitConstants.GIGA);
		}

		public ThreadLocal getThreadLocal() {
			return null;
		}
	}

	public static class Word extends DataUnit {

		protected Void voidValue;

		protected LongBuffer longBuffer;

		public Class classType;

		private StringBuilder builder;

		public Word() {
			// Sixteen bits, so 1 Word converts to 2 ByteUnit or 4 Nibble.
			setFactor(new BigDecimal("16"));
		}
	}
}
