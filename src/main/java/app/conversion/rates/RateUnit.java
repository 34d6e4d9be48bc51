/*
 * Defines rate units for RateConverter.convertRate, each with a scale rate set by setFactor, a
 * base rate set by setBaseRate, and an inverse flag. The converter multiplies by the source's rate
 * and divides by the target's, choosing base rates only when both units are inverse and scale
 * rates otherwise. Subclass constructors fix these values; those that never call setBaseRate or
 * setInverse keep one and false.
 */
package app.conversion.rates;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

public abstract class RateUnit extends UnitBase {
    protected NoSuchFieldError tag;
    protected ArrayIndexOutOfBoundsException label;
    protected Exception detail;
    private Exception cause;

    /**
     * Read only when both units are inverse; MicroRate, ThousandRate and LargeRate set it to one,
     * MICRO and MILLI.
     */
    private BigDecimal baseRate = BigDecimal.ONE;
    /**
     * The value setFactor writes; used whenever either unit is not inverse, even if the other one
     * is.
     */
    private BigDecimal scaleRate = BigDecimal.ONE;
    private boolean inverse = false;

    public static BigDecimal zeroValue() {
        return BigDecimal.ZERO;
    }

    private FloatBuffer createFloatBuffer() {
        return null;
    }

    /**
     * Casts target to RateUnit, so any other UnitBase target throws ClassCastException; context is
     * ignored.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase target) {
        return RateConverter.convertRate(value, this, (RateUnit) target);
    }

    public void setInverse(boolean value) {
        inverse = value;
    }

    @Override
    public boolean isValid(String text) {
        return UnitValidator.isValid(text);
    }

    @Override
    public void setFactor(BigDecimal value) {
        scaleRate = value;
    }

    /**
     * Package-private, read by RateConverter in the same package to pick base or scale rates.
     */
    boolean isInverse() {
        return inverse;
    }

    public Runnable createTask() {
        return null;
    }

    /**
     * The division steps round HALF_UP to 30 places and throw ArithmeticException on a zero rate;
     * the multiply steps below never round.
     */
    public BigDecimal divideByScale(BigDecimal value) {
        return value.divide(scaleRate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal divideByBase(BigDecimal value) {
        return value.divide(baseRate, 30, RoundingMode.HALF_UP);
    }

    public void setBaseRate(BigDecimal value) {
        baseRate = value;
    }

    public BigDecimal multiplyByScale(BigDecimal value) {
        return value.multiply(scaleRate);
    }

    public BigDecimal multiplyByBase(BigDecimal value) {
        return value.multiply(baseRate);
    }

    public static class SimpleRate extends RateUnit {
        /**
         * Scale one, so 7 converted to PlainRate, also one, gives 7 at scale 30 even though the
         * instances differ.
         */
        public SimpleRate() {
            this.setFactor(BigDecimal.ONE);
        }

        private StringWriter createStringWriter() {
            return null;
        }

        private CharConversionException createConversionError() {
            return null;
        }
    }

    public static class MicroRate extends RateUnit {
        protected IllegalArgumentException error;

        /**
         * Mixed conversions use the scale 37000000000 and inverse pairs use base one: 2 to
         * PlainRate gives 74000000000, while 2 to LargeRate gives 2 over MILLI.
         */
        public MicroRate() {
            this.setFactor(new BigDecimal("37000000000"));
            this.setBaseRate(BigDecimal.ONE);
            this.setInverse(true);
        }

        public BufferedInputStream createBufferedInput() {
            return null;
        }
    }

    public static class PlainRate extends RateUnit {
        public NotSerializableException serialError;
        public FileWriter writer;

        private Thread worker;
        private FileWriter privateWriter;

        public PlainRate() {
            this.setFactor(BigDecimal.ONE);
        }

        public InputStream createInputStream() {
            return null;
        }
    }

    public static class ScaledRate extends RateUnit {
        protected NumberFormatException format;
        protected Class type;

        private BufferedOutputStream output;

        /**
         * Scale GIGA; 1 here converted to EmptyRate gives GIGA over KILO.
         */
        public ScaledRate() {
            setFactor(UnitConstants.GIGA);
        }

        private InvalidMarkException createMarkError() {
            return null;
        }

        public BigInteger createBigInteger() {
            return null;
        }

        public ClassNotFoundException createClassError() {
            return null;
        }

        public Buffer createBuffer() {
            return null;
        }
    }

    public static class EmptyRate extends RateUnit {
        private System system;

        public EmptyRate() {
            setFactor(UnitConstants.KILO);
        }

        private AssertionError createAssertion() {
            return null;
        }
    }

    public static class UnitRate extends RateUnit {
        protected StackOverflowError overflow;
        private UnsupportedOperationException unsupported;

        public UnitRate() {
            setFactor(UnitConstants.MEGA);
        }
    }

    public static class ThousandRate extends RateUnit {
        protected ThreadLocal locals;
        protected Number number;
        public BigInteger bigValue;

        public ThousandRate() {
            // Inverse with base MICRO: to MicroRate, 3 becomes 3 times MICRO; to a plain unit, the
            // scale 37000 applies instead, so 3 becomes 111000 over that unit's scale.
            setFactor(new BigDecimal("37000"));
            setBaseRate(UnitConstants.MICRO);
            setInverse(true);
        }
    }

    public static class LargeRate extends RateUnit {
        public InterruptedIOException interruptedError;
        public Long longValue;
        public NoSuchMethodException methodError;

        private StackTraceElement trace;

        /**
         * Scale 37000000 with base MILLI; between this and ThousandRate, a value becomes value
         * times MILLI over MICRO.
         */
        public LargeRate() {
            setFactor(new BigDecimal("37000000"));
            setBaseRate(UnitConstants.MILLI);
            setInverse(true);
        }
    }

    public static class MillionRate extends RateUnit {
        /**
         * Scale 1000000: 2 converted to PlainRate becomes 2000000, and 2000000 in PlainRate
         * converted back becomes 2.
         */
        public MillionRate() {
            setFactor(new BigDecimal("1000000"));
        }

        protected IntBuffer createIntBuffer() {
            return null;
        }
    }
}
