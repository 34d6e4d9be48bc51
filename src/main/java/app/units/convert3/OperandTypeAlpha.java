/*
 * Converters that scale a BigDecimal by a per-unit factor. multiplyByBase multiplies by the
 * factor, and divideByBase divides by it to DIVISION_SCALE places, rounding half up. convert hands
 * the value, this unit and the target to OperationHelperAlpha, which multiplies by the source's
 * factor and then divides by the target's factor. Each nested subclass fixes its factor once in
 * its constructor from UnitConstants values, except PercentConverter, which passes values through
 * unchanged on both sides.
 */
package app.units.convert3;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

public abstract class OperandTypeAlpha extends UnitBase {

    protected DataInputStream input;
    private NotActiveException pendingError;
    /**
     * Starts at ONE until a constructor or caller replaces it through setFactor. A zero factor
     * makes divideByBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public static BigDecimal defaultValue(){ return BigDecimal.ZERO; }

    public BigDecimal multiplyByBase(BigDecimal value) {
        // The product's scale is the sum of both scales, so 2.5 × 1609.344 gives 4023.3600 with
        // scale 4.
        return value.multiply(factor);
    }

    public BigDecimal divideByBase(BigDecimal value) {
        // The result always has 30 decimal places: 1609.344 divided by SpeedConverter's 96560.640
        // gives 0.016666666666666666666666666667.
        return value.divide(factor, DIVISION_SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase targetUnit) {
        // The Context is ignored, and a target that is not an OperandTypeAlpha throws
        // ClassCastException at this cast.
        return OperationHelperAlpha.convert(value, this, (OperandTypeAlpha) targetUnit);
    }

    @Override
    public boolean isValid(String value) {
        // Only text that BigDecimal can parse is accepted, in place of UnitBase's
        // accept-everything default.
        return UnitValidator.isNumeric(value);
    }

    @Override
    public void setFactor(BigDecimal bigDecimal) {
        // No check is made here, so a null factor later causes NullPointerException in
        // multiplyByBase and divideByBase.
        this.factor = bigDecimal;
    }

    /**
     * Each nested converter below differs in conversion only through the factor its constructor
     * sets. Their extra fields and methods are not read by multiplyByBase, divideByBase or
     * convert.
     */
    public static class MassConverter extends OperandTypeAlpha {

        protected Exception failure;
        protected BigInteger rawValue;
        private NumberFormatException parseError;
        protected InstantiationException instanceError;

        public MassConverter() {
            // The factor is 3600 × 1609.344 = 5793638.400, so converting 1 of this unit into a
            // LengthConverter gives 3600, padded to 30 decimal places.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.FACTOR_P));
        }
    }

    public static class LengthConverter extends OperandTypeAlpha {

        public BufferedWriter writer;
        public InternalError internalError;
        protected StackTraceElement trace;

        public LengthConverter() {
            // The factor is 1609.344, the same value as UnitConstants.MILE.
            setFactor(UnitConstants.FACTOR_P);
        }

        public ExceptionInInitializerError initError(){ return null; }
        private Long toLongValue(){ return null; }
    }

    public static class TemperatureConverter extends OperandTypeAlpha {

        public StringBuffer buffer;
        protected NumberFormatException numberError;
        public StackOverflowError overflow;

        public TemperatureConverter() {
            // The factor is 0.0254, with scale 4.
            setFactor(UnitConstants.INCHES_TO_METERS);
        }

        protected NotActiveException getActiveError(){ return null; }
        protected InvalidMarkException getMarkError(){ return null; }
    }

    public static class AngleConverter extends OperandTypeAlpha {

        public AngleConverter() {
            // The factor is 60, with scale 0.
            setFactor(UnitConstants.MINUTES_PER_HOUR);
        }

        private StringBuffer textBuffer(){ return null; }
    }

    public static class VolumeConverter extends OperandTypeAlpha {

        public VolumeConverter() {
            // The factor is 60 × 1000 = 60000, so converting 1 of this unit into a
            // PressureConverter (factor 1000) gives 60.
            setFactor(UnitConstants.MINUTES_PER_HOUR.multiply(UnitConstants.METRIC_KILO));
        }

        public StringIndexOutOfBoundsException getStringError(){ return null; }
        private Writer createWriter(){ return null; }
        protected FileOutputStream openStream(){ return null; }
        protected ArrayIndexOutOfBoundsException getIndexError(){ return null; }
    }

    public static class AreaConverter extends OperandTypeAlpha {

        private IOException ioError;

        public AreaConverter() {
            // The factor is 3600 × 1000 = 3600000, which is sixty times VolumeConverter's factor.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.METRIC_KILO));
        }

        public IllegalStateException getState(){ return null; }
        private IncompatibleClassChangeError createChangeError(){ return null; }
        protected NotSerializableException getSerializeError(){ return null; }
        private AssertionError createAssertion(){ return null; }
    }

    public static class DensityConverter extends OperandTypeAlpha {

        public MappedByteBuffer mapped;
        protected ArithmeticException mathError;

        public DensityConverter() {
            // The factor is 3600 × 0.01 = 36.00 with scale 2, so 2 × 36.00 gives 72.00 before any
            // division.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.CENTI));
        }

        public IllegalStateException getStateError(){ return null; }
        public UnsupportedClassVersionError getVersion(){ return null; }
    }

    public static class PercentConverter extends OperandTypeAlpha {

        private MappedByteBuffer mappedBuffer;
        private Number toNumber(){ return null; }
        protected ThreadDeath stopToken(){ return null; }
        public Iterable items;
        public IllegalArgumentException argumentError;
        private Integer toIntValue(){ return null; }

        @Override
        public BigDecimal multiplyByBase(BigDecimal value) {
            // Returns the input as is, so the inherited factor of ONE never applies. Converting 5
            // from a PercentConverter into an AngleConverter gives 5 ÷ 60 =
            // 0.083333333333333333333333333333.
            return value;
        }

        @Override
        public BigDecimal divideByBase(BigDecimal value) {
            // Division is likewise skipped, so a value converted into a percent unit comes out
            // exactly as the source side's multiplication left it, with no 30-place rounding.
            return value;
        }
    }

    public static class SpeedConverter extends OperandTypeAlpha {

        private Short shortFactor;
        private Runnable onConvert;
        protected ByteBuffer byteBuffer;

        public SpeedConverter() {
            // The factor is 60 × 1609.344 = 96560.640.
            setFactor(UnitConstants.MINUTES_PER_HOUR.multiply(UnitConstants.FACTOR_P));
        }

        private StringBuilder describe(){ return null; }
        protected System getNativeUnit(){ return null; }
        protected VerifyError createVerifier(){ return null; }
        protected NoSuchMethodException getError(){ return null; }
    }

    public static class PowerConverter extends OperandTypeAlpha {

        public Short wattsFactor;
        public StringIndexOutOfBoundsException indexError;

        public PowerConverter() {
            // The factor is 60 × 0.0254 = 1.5240.
            setFactor(UnitConstants.MINUTES_PER_HOUR.multiply(UnitConstants.INCHES_TO_METERS));
        }

        public IntBuffer getIntBuffer(){ return null; }
        private Exception createException(){ return null; }
        public FloatBuffer getFloatBuffer(){ return null; }
        public VerifyError getVerifyError(){ return null; }
    }

    public static class TorqueConverter extends OperandTypeAlpha {

        public ByteArrayOutputStream bytes;
        protected ProcessBuilder processBuilder;
        private SequenceInputStream sequence;
        private UnsupportedEncodingException encodingError;

        public TorqueConverter() {
            // The factor is 60 × 0.3048 = 18.2880.
            setFactor(UnitConstants.MINUTES_PER_HOUR.multiply(UnitConstants.FEET_TO_METERS));
        }
    }

    public static class EnergyConverter extends OperandTypeAlpha {

        private VirtualMachineError vmError;

        public EnergyConverter() {
            // The factor is 3600 × 0.0254 = 91.4400.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.INCHES_TO_METERS));
        }

        private ByteArrayOutputStream createBytes(){ return null; }
        protected UnsupportedClassVersionError getVersionError(){ return null; }
        public NoSuchMethodException getMethodError(){ return null; }
        public SequenceInputStream getStream(){ return null; }
    }

    public static class ChargeConverter extends OperandTypeAlpha {

        public ChargeConverter() {
            // The factor is 0.3048, the same value as FEET_TO_METERS.
            setFactor(UnitConstants.FEET_TO_METERS);
        }

        public ExceptionInInitializerError getInitError(){ return null; }
        public ObjectOutputStream getOutputStream(){ return null; }
    }

    public static class ForceConverter extends OperandTypeAlpha {

        protected ByteOrder order;
        private Short shortCode;
        protected FloatBuffer floatBuffer;
        protected InputStreamReader reader;

        public ForceConverter() {
            // The factor is 3600 × 0.3048 = 1097.2800.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.FEET_TO_METERS));
        }
    }

    public static class PressureConverter extends OperandTypeAlpha {

        protected BufferedOutputStream outStream;
        public StrictMath mathUtil;
        private NoSuchFieldException fieldError;

        public PressureConverter() {
            // The factor is 1000, shared with KILO.
            setFactor(UnitConstants.METRIC_KILO);
        }

        public BufferedWriter getWriter(){ return null; }
        private FileWriter createFileWriter(){ return null; }
    }

    public static class FuelConverter extends OperandTypeAlpha {

        protected ProcessBuilder builder;
        public FuelConverter() {
            // The factor is 3600, shared with SECONDS_PER_HOUR.
            setFactor(UnitConstants.SECONDS_PER_HOUR);
        }

        protected FileOutputStream openOutput(){ return null; }
    }

    public static class TimeUnitConverter extends OperandTypeAlpha {

        public StringBuilder buffer;
        public Appendable formatter;
        public ArrayIndexOutOfBoundsException lastIndexError;
        public TimeUnitConverter() {
            // The factor is 3600 × 340.29 = 1225044.00, with scale 2.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("340.29")));
        }
    }

    public static class DurationConverter extends OperandTypeAlpha {

        private FileDescriptor descriptor;
        private StringBuilder label2;

        public DurationConverter() {
            // The factor is 1852, built from a string so that it has scale 0.
            setFactor(new BigDecimal("1852"));
        }
    }
}
