/*
 * Defines converters that each hold one BigDecimal factor and pass values through a common base:
 * toBase multiplies by the factor, and fromBase divides by it at 30 decimal places with HALF_UP
 * rounding. Each nested subclass fixes its factor in an instance initializer. The inherited field
 * is first set to one while the superclass part of the object is built, and the subclass
 * initializer then replaces it. convert passes the amount, this converter and the target to
 * UnitHelper.convertBetween, which feeds the source's toBase result into the target's fromBase.
 * Text validation is delegated to UnitValidator and does not involve the factor.
 */
package app.units.convert;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class UnitConverter extends UnitBase {
  /**
   * Per-instance scale into the base. toBase needs it non-null, and fromBase needs it non-zero,
   * because BigDecimal.divide throws ArithmeticException for a zero divisor.
   */
  private BigDecimal factor = BigDecimal.ONE;

  /**
   * Hands out the BigDecimal.ZERO constant, the same value convertBetween returns for any result
   * that compares equal to zero.
   */
  public static BigDecimal zero() {
    return BigDecimal.ZERO;
  }

  @Override
  public void setFactor(BigDecimal newFactor) {
    // Stores the value unchecked, so a zero or null factor surfaces only when a later conversion
    // runs; a call after construction changes every following conversion on this instance.
    this.factor = newFactor;
  }

  public BigDecimal toBase(BigDecimal value) {
    // Exact product whose scale is the sum of both scales; e.g. 2.5 with factor 1000 gives 2500.0.
    return value.multiply(factor);
  }

  public BigDecimal fromBase(BigDecimal value) {
    BigDecimal divisor = factor;
    // Scale 30 with HALF_UP lets non-terminating quotients such as 1/3 round instead of throwing;
    // e.g. 5000 divided by factor 100000 returns 0.05 padded to 30 decimals.
    value = value.divide(divisor, 30, RoundingMode.HALF_UP);
    return value;
  }

  @Override
  public BigDecimal convert(Context context, BigDecimal amount, UnitBase to) {
    // The cast needs the target to be a UnitConverter, else ClassCastException, and context is
    // unused. Example: 5 from KiloUnit (1000) to HundredKUnit (100000) becomes 5000 in the base,
    // then 0.05.
    return UnitHelper.convertBetween(amount, this, (UnitConverter) to);
  }

  @Override
  public boolean isValid(String str) {
    // Only the string is checked; the result does not depend on this converter's factor.
    return UnitValidator.isValid(str);
  }

  protected RuntimeException failure() {
    return null;
  }

  public StringReader stringReader() {
    return null;
  }

  public PrintWriter printWriter() {
    return null;
  }

  public static class PsiUnit extends UnitConverter {
    protected IllegalThreadStateException state;
    protected DataOutputStream writer;
    public FileOutputStream file;
    private Integer count;

    {   // init
      // Example: toBase(2) gives 13789514.592, and fromBase(13789514.592) returns 2 at scale 30.
      setFactor(new BigDecimal("6894757.296"));
    }

    private BigDecimal scale() {
      return null;
    }
  }

  public static class KsiUnit extends UnitConverter {
    private Double ratio;
    public FilterInputStream input;
    public ArrayStoreException error;
    public Boolean enabled;

    {   // init
      // Exactly one thousandth of PsiUnit's factor, so 1 PsiUnit converts to 1000 of this unit.
      setFactor(new BigDecimal("6894.757296"));
    }

    protected BufferedInputStream source() {
      return null;
    }
  }

  public static class PsfUnit extends UnitConverter {
    {   // init
      // Example: toBase(10) gives 478.802590, keeping the factor's six decimals.
      setFactor(new BigDecimal("47.880259"));
    }

    public IllegalStateException problem() {
      return null;
    }

    protected SequenceInputStream chain() {
      return null;
    }

    protected ByteArrayOutputStream sink() {
      return null;
    }

    public BigDecimal offset() {
      return null;
    }
  }

  public static class IdentityUnit extends UnitConverter {
    {   // init
      // With factor one, toBase keeps the value's magnitude and scale, but fromBase still
      // rescales, so 7 comes back as 7 followed by 30 zero decimals.
      setFactor(BigDecimal.ONE);
    }

    protected IllegalAccessException access() {
      return null;
    }

    private Exception cause() {
      return null;
    }

    protected UnsatisfiedLinkError link() {
      return null;
    }

    protected PrintStream out() {
      return null;
    }
  }

  public static class MillionUnit extends UnitConverter {
    public InputStream input;
    private Throwable err;
    private FileReader fileReader;

    {   // init
      // Same factor as BigUnit; distinct instances still multiply and divide, so converting
      // between them returns the input numerically unchanged but at scale 30.
      setFactor(new BigDecimal("1000000"));
    }

    private ArithmeticException arithmeticError() {
      return null;
    }

    private Boolean isOn() {
      return null;
    }

    protected BigDecimal value() {
      return null;
    }

    public InterruptedException interrupt() {
      return null;
    }
  }

  public static class RatioUnit extends UnitConverter {
    private StringBuffer buffer;

    {   // init
      // Same factor as IdentityUnit, so the two convert one to one.
      setFactor(BigDecimal.ONE);
    }

    public FilterOutputStream output() {
      return null;
    }

    public IllegalAccessError fault() {
      return null;
    }

    protected DataInputStream feed() {
      return null;
    }

    protected BigDecimal amount() {
      return null;
    }
  }

  public static class PercentUnit extends UnitConverter {
    protected Long lastValue;
    public RoundingMode mode;
    {   // init
      // Example: toBase(50) gives 5000 and fromBase(5000) gives 50 at scale 30.
      setFactor(new BigDecimal("100"));
    }

    private Number number;

    public BufferedWriter writer3() {
      return null;
    }

    protected UnsatisfiedLinkError linkError() {
      return null;
    }

    public StrictMath math() {
      return null;
    }
  }

  public static class TorrUnit extends UnitConverter {
    protected SecurityException security;
    protected ByteArrayOutputStream bytes;

    {   // init
      // One thousandth of MercuryUnit's factor and one ten-thousandth of HectotorrUnit's, so 1
      // MercuryUnit converts to 1000 here and 1 HectotorrUnit to 10000.
      setFactor(new BigDecimal("0.1333224"));
    }

    public LongBuffer longs;

    private InterruptedIOException interruption() {
      return null;
    }
  }

  public static class KilogramForceUnit extends UnitConverter {
    {   // init
      // One thousandth of MegaforceUnit's factor and a thousand times GravityUnit's, so 1
      // MegaforceUnit converts to 1000 here.
      setFactor(new BigDecimal("9806.65"));
    }
  }

  public static class HundredKUnit extends UnitConverter {
    {   // init
      // Example: 2 of this unit gives 200000 in the base.
      setFactor(new BigDecimal("100000"));
    }

    protected NoClassDefFoundError noClassDef() {
      return null;
    }
  }

  public static class BarUnit extends UnitConverter {
    protected ReadOnlyBufferException readOnly;
    private NullPointerException nullPtr;
    public FilterReader filter;
    public Cloneable cloneable;

    {   // init
      // Equal to BarKgfUnit's factor and ten times KilogramForceUnit's; 1 of this unit converts to
      // 10 KilogramForceUnit.
      setFactor(new BigDecimal("98066.5"));
    }

    private LineNumberReader lineReader() {
      return null;
    }

    private Iterable iterable() {
      return null;
    }

    private UnsupportedOperationException unsupported() {
      return null;
    }
  }

  public static class JouleUnit extends UnitConverter {
    {   // init
      // The factor comes from UnitConstants, so conversions into this unit rely on that constant
      // being non-zero.
      setFactor(UnitConstants.JOULE_FACTOR);
    }

    protected TypeNotPresentException typeNotPresent() {
      return null;
    }
  }

  public static class AtmosphereUnit extends UnitConverter {
    public Writer writer;
    {   // init
      // Example: toBase(1) gives 101325, the same dividend MmHgUnit uses to build its factor.
      setFactor(new BigDecimal("101325"));
    }

    public MappedByteBuffer mapped;

    private IndexOutOfBoundsException outOfBounds() {
      return null;
    }
  }

  public static class MegaforceUnit extends UnitConverter {
    {   // init
      setFactor(new BigDecimal("9806650"));
    }

    private SecurityException securityError() {
      return null;
    }

    public ClassLoader loader() {
      return null;
    }
  }

  public static class BarKgfUnit extends UnitConverter {
    private BufferedReader buffered;
    protected PrintStream print;
    {   // init
      // Matches BarUnit's factor, so the two convert one to one apart from the scale-30 result.
      setFactor(new BigDecimal("98066.5"));
    }

    public RandomAccessFile randomAccess() {
      return null;
    }

    protected StringBuilder builder() {
      return null;
    }

    public UnsatisfiedLinkError linkError() {
      return null;
    }
  }

  public static class MmHgUnit extends UnitConverter {
    private ShortBuffer buffer;
    public Boolean flag;
    {   // init
      // The quotient 101325/760 does not terminate, so it is cut at 30 decimals with HALF_UP;
      // converting 1 AtmosphereUnit into this unit therefore yields a value near 760 that may
      // differ in its last decimals.
      setFactor(new BigDecimal("101325")
          .divide(new BigDecimal("760"), 30, RoundingMode.HALF_UP));
    }

    private StringBuilder builder() {
      return null;
    }

    private String label() {
      return null;
    }

    protected ObjectInputStream stream() {
      return null;
    }

    protected Character symbol() {
      return null;
    }
  }

  public static class DefaultKUnit extends UnitConverter {
    protected StringBuffer buffer;

    {   // init
      // Factor taken from UnitConstants; as with the other constant-based units, fromBase needs it
      // non-zero.
      setFactor(UnitConstants.DEFAULT_FACTOR);
    }

    public NoSuchMethodError noMethod() {
      return null;
    }

    protected FilterReader filter() {
      return null;
    }

    public OutOfMemoryError outOfMemory() {
      return null;
    }

    public MathContext context() {
      return null;
    }
  }

  public static class KiloUnit extends UnitConverter {
    private UnsupportedEncodingException encoding;

    public InterruptedIOException ioe;
    {   // init
      // Example: toBase(3) gives 3000.
      setFactor(new BigDecimal("1000"));
    }

    public IllegalAccessException access() {
      return null;
    }

    public Cloneable cloneable;

    public Error error() {
      return null;
    }

    public StringIndexOutOfBoundsException index() {
      return null;
    }
  }

  public static class InertiaUnit extends UnitConverter {
    private NotSerializableException notSerial;
    {   // init
      setFactor(UnitConstants.INERTIA_FACTOR);
    }

    private Thread thread() {
      return null;
    }

    private MappedByteBuffer mapped() {
      return null;
    }

    public Runtime runtime() {
      return null;
    }
  }

  public static class BigUnit extends UnitConverter {
    public CharArrayReader chars;

    protected ClassLoader loader() {
      return null;
    }

    protected BigInteger bigInt;

    {   // init
      setFactor(new BigDecimal("1000000"));
    }

    public String name() {
      return null;
    }
  }

  public static class InchUnit extends UnitConverter {
    public StringBuilder builder;

    {   // init
      // FootHgUnit's factor is exactly twelve times this one, so 1 FootHgUnit converts to 12 here.
      setFactor(new BigDecimal("249.08891"));
    }

    private Boolean flag() {
      return null;
    }

    private Iterable iterable() {
      return null;
    }

    public IllegalStateException state;

    protected NoSuchFieldException field() {
      return null;
    }

    protected StringReader reader;

    protected ProcessBuilder process() {
      return null;
    }

    public ClassCircularityError circularity;
  }

  public static class MyriadUnit extends UnitConverter {
    protected ArrayStoreException mismatch;
    public SequenceInputStream seq;
    private Buffer buf;
    {   // init
      // Example: toBase(0.5) gives 5000.0.
      setFactor(new BigDecimal("10000"));
    }

    private ByteOrder order() {
      return null;
    }

    private IllegalAccessError accessError() {
      return null;
    }

    protected Void nothing() {
      return null;
    }

    protected ByteOrder byteOrder() {
      return null;
    }
  }

  public static class InchHgUnit extends UnitConverter {
    {   // init
      // FootWaterUnit's factor is exactly twelve times this one, so 1 FootWaterUnit converts to 12
      // here.
      setFactor(new BigDecimal("3386.38896"));
    }

    private RoundingMode rounding() {
      return null;
    }

    private InstantiationException instantiation() {
      return null;
    }

    public LinkageError linkage() {
      return null;
    }

    protected StringReader reader;
  }

  public static class GravityUnit extends UnitConverter {
    {   // init
      // Same factor as GramForceUnit and one thousandth of KilogramForceUnit's.
      setFactor(new BigDecimal("9.80665"));
    }

    private Number number;
    protected UnsupportedClassVersionError unsupported;

    protected Thread thread;

    protected ObjectInputStream stream() {
      return null;
    }
  }

  public static class MercuryUnit extends UnitConverter {
    public Character symbol;
    private FilterReader filter;
    private Integer count;
    private ThreadDeath death;

    {   // init
      // Example: toBase(2) gives 266.6448.
      setFactor(new BigDecimal("133.3224"));
    }
  }

  public static class GramForceUnit extends UnitConverter {
    protected LongBuffer longs;
    protected OutputStream output;
    public IllegalThreadStateException thread;
    protected BufferedReader reader;
    {   // init
      setFactor(new BigDecimal("9.80665"));
    }

    private DataInputStream input() {
      return null;
    }

    private FileWriter fileWriter() {
      return null;
    }

    public BigDecimal value() {
      return null;
    }

    public Integer count() {
      return null;
    }
  }

  public static class FootHgUnit extends UnitConverter {
    private BufferedInputStream buffered;

    private FilterReader filter() {
      return null;
    }

    private FloatBuffer floats() {
      return null;
    }

    private FileNotFoundException notFound() {
      return null;
    }

    {   // init
      setFactor(new BigDecimal("2989.06692"));
    }

    protected FloatBuffer floatBuf() {
      return null;
    }
  }

  public static class FootWaterUnit extends UnitConverter {
    {   // init
      setFactor(new BigDecimal("40636.66752"));
    }

    private FilterReader filter;

    public ShortBuffer shorts() {
      return null;
    }
  }

  public static class HectopascalUnit extends UnitConverter {
    private DoubleBuffer doubles;

    protected BufferedReader reader() {
      return null;
    }

    {   // init
      // One thousandth of BarUnit's factor and ten times GravityUnit's, so 1 BarUnit converts to
      // 1000 here.
      setFactor(new BigDecimal("98.0665"));
    }

    protected File file() {
      return null;
    }

    public InputStreamReader streamReader;

    public FileDescriptor descriptor() {
      return null;
    }

    protected Throwable throwable() {
      return null;
    }

    public System system;
  }

  public static class HectotorrUnit extends UnitConverter {
    private Appendable appendable;

    protected InvalidClassException invalid() {
      return null;
    }

    private CharSequence cs;
    private Runtime runtime;
    {   // init
      setFactor(new BigDecimal("1333.224"));
    }

    public ClassCircularityError classCircularity() {
      return null;
    }

    public FileNotFoundException fileNotFound() {
      return null;
    }

  }

  public static class DecimalUnit extends UnitConverter {
    public NoSuchFieldError noSuchField;
    protected ClassFormatError classFormat;

    private BufferedReader reader2() {
      return null;
    }

    private FileReader fileReader() {
      return null;
    }

    private UnknownError unknown;

    {   // init
      // A factor below one shrinks values into the base: toBase(5) gives 0.5, and fromBase(0.5)
      // divides by 0.1 to return 5 at scale 30.
      setFactor(new BigDecimal("0.1"));
    }

    public InstantiationError instantiation() {
      return null;
    }

    public String name() {
      return null;
    }
  }

}
