/*
 * Defines an abstract UnitBase whose conversions go through a shared base scale, plus nested
 * concrete units that each fix their own arithmetic. convert casts the target to ConversionUnit
 * and hands off to UnitConverter, which calls toBase on the source unit and then fromBase on the
 * target. Most nested units hold a constant BigDecimal factor: toBase multiplies by it and
 * fromBase divides by it at 30 decimal places with HALF_UP rounding. DirectUnit and
 * PassthroughUnit return the value unchanged both ways. The factors are private final per-instance
 * fields, so a unit's arithmetic cannot change after construction.
 */
package app.units.conversion;

import android.content.Context;

import java.io.InputStream;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import app.units.UnitBase;
import app.units.UnitValidator;

public abstract class ConversionUnit  extends UnitBase {
    protected ClassCircularityError circularityError;
    protected BigInteger bigValue;
    private LineNumberReader lineNumberReader;

    /**
     * Returns the shared BigDecimal.ZERO constant, scale 0, the same value UnitConverter
     * substitutes for zero results.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Identifier checks are left wholly to UnitValidator, and nothing unit-specific is tested
     * here.
     */
    @Override
    public boolean isValid(String identifier) {

        return UnitValidator.isValid(identifier);
    }

    /**
     * The Context argument is not passed on. The cast means a target that is not a ConversionUnit
     * raises ClassCastException before any arithmetic runs.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase to) {

        return UnitConverter.convert(value, this, (ConversionUnit) to);
    }

    /**
     * Maps a base-scale value into this unit; UnitConverter calls it on the target unit, after the
     * source unit's toBase.
     */
    public abstract BigDecimal fromBase(BigDecimal value);

    /**
     * Maps a value in this unit onto the base scale; UnitConverter calls it first, on the source
     * unit.
     */
    public abstract BigDecimal toBase(BigDecimal value);

    public static class BaseUnit extends ConversionUnit {
        private java.nio.Buffer pending;
        /**
         * Constant 1000, built from a string so it is exact; toBase(2) gives 2000 and
         * fromBase(2000) gives 2 written to 30 decimal places.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        private IncompatibleClassChangeError incompatible() {
            return null;
        }

        private InputStream input() {
            return null;
        }
        public UnsupportedOperationException unsupported() {
            return null;
        }
        public ClassCircularityError circularity() {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // A fixed scale of 30 with HALF_UP keeps the division from throwing on non-terminating
            // quotients, and every result carries 30 decimal places: 5 gives 0.005 followed by 27
            // zeros.
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Multiplication is exact; the result's scale is the input's scale plus the factor's
            // scale of 0, so 2.5 becomes 2500.0.
            return value.multiply( factor);
        }
    }

    public static class KiloUnit extends ConversionUnit {
        /**
         * Same factor 1000 as BaseUnit, so converting 7 between the two yields 7000 in base and
         * then 7 again at 30 decimal places.
         */
        private final BigDecimal factor = new BigDecimal("1000");
        private java.nio.ByteBuffer buffer;
        private java.io.ObjectOutputStream openStream() { return null; }
        protected java.io.DataInputStream readStream() { return null; }
        public NullPointerException failure() { return null; }
        protected Process process() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }

    public static class MegaUnit extends ConversionUnit {
        /**
         * Also 1000, so MegaUnit's conversions match BaseUnit's and KiloUnit's value for value.
         */
        private final BigDecimal factor = new BigDecimal("1000");
        private java.nio.Buffer bufferView() { return null; }
        protected java.nio.LongBuffer longView;
        public Throwable throwable;
        protected java.io.LineNumberReader lineReader;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }

    public static class GramUnit extends ConversionUnit {
        /**
         * Factor 1000 again; fromBase(1) gives 0.001 at 30 decimal places.
         */
        private final BigDecimal factor = new BigDecimal("1000");
        private IndexOutOfBoundsException indexError() { return null; }
        protected java.nio.FloatBuffer floatView() { return null; }
        public java.io.ObjectOutputStream output;
        private java.io.IOException ioError;
        private Iterable items;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
        protected java.io.NotActiveException inactive() { return null; }
        public Math mathHelper() { return null; }

    }

    public static class MilliUnit extends ConversionUnit {
        /**
         * Factor 1000, so fromBase(2500) gives 2.5 padded to 30 decimal places.
         */
        private final BigDecimal factor = new BigDecimal("1000");
        private java.io.CharArrayWriter charBuffer() { return null; }
        protected java.nio.ShortBuffer shortView() { return null; }
        public java.io.ObjectStreamField streamField() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }

    public static class KiloGramUnit extends ConversionUnit {
            /**
             * The only factor below one in this class. toBase(5) gives 0.005, and converting 1
             * from BaseUnit gives 1000 in base, then 1000 / 0.001 = 1000000 at scale 30.
             */
            private final BigDecimal factor = new BigDecimal("0.001");
        private InternalError internalError;
        private Void voidResult() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
        public java.io.FilterWriter filterWriter() { return null; }
        protected NoSuchMethodException lookupFailure() { return null; }
        public java.nio.Buffer bufferHolder() { return null; }

    }

    public static class DirectUnit extends ConversionUnit {
        private NoSuchMethodError missingMethod() { return null; }
        public Runtime runtime;
        public String label() { return null; }
        protected StringBuilder builder;
        public java.nio.LongBuffer longBuf;
        protected Class type() { return null; }

        /**
         * Returns the same object in both directions, so no rescaling happens here. Converting 3
         * from BaseUnit therefore yields BaseUnit's base value 3000 with no added decimal places.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }
    }

    public static class PoundUnit extends ConversionUnit {
        /**
         * Quotient of two decimal constants, about 119.83, rounded HALF_UP to 30 places once per
         * instance. toBase results therefore carry the input's scale plus 30.
         */
        private final BigDecimal factor = new BigDecimal("0.45359237").divide( new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);
        private java.io.SequenceInputStream chain() { return null; }
        protected ClassLoader loader() { return null; }
        protected java.nio.LongBuffer view() { return null; }
        public IllegalArgumentException warning;
        protected java.io.DataInputStream stream;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // A round trip within PoundUnit is exact for inputs with at most 30 decimal places,
            // because toBase multiplies by exactly the same rounded factor that this divides by.
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }

    public static class AcreUnit extends ConversionUnit {
        /**
         * Exact decimal constant; toBase(2) gives 55359.80942 and fromBase(27679.90471) gives 1 at
         * 30 decimal places.
         */
        private final BigDecimal factor = new BigDecimal("27679.90471");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
        public Exception fault;
    }

    public static class CubicInchUnit extends ConversionUnit {
        /**
         * toBase(1) gives 1729.994044, with scale 6 taken from the factor; fromBase divides back
         * at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("1729.994044");
        public java.io.InvalidObjectException invalidState() { return null; }
        protected java.nio.ByteOrder byteOrder() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }

    public static class PoundPerCubicFootUnit extends ConversionUnit {
        /**
         * toBase(10) gives 160.18463370, because the product's scale is the input scale plus 8.
         */
        private final BigDecimal factor = new BigDecimal("16.01846337");
        private java.nio.ReadOnlyBufferException bufferError() { return null; }
        protected java.io.InputStreamReader openReader() { return null; }
        private Runnable task;
        public Exception lastError() { return null; }
        public Boolean flag;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }

    public static class PassthroughUnit extends ConversionUnit {
        public java.nio.IntBuffer intView() { return null; }
        public Number number() { return null; }

        /**
         * Identity in both directions, like DirectUnit: the argument object is returned as is,
         * with no rounding or rescaling.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }
    }

    public static class OunceUnit extends ConversionUnit {
        /**
         * Built like PoundUnit's factor, about 7.489, rounded HALF_UP to 30 places; its numerator
         * is one sixteenth of PoundUnit's, so the factor is one sixteenth of PoundUnit's up to
         * that rounding.
         */
        private final BigDecimal factor = new BigDecimal("0.028349523125").divide( new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);
        public NoSuchMethodError missingMethod() { return null; }
        protected java.io.FileInputStream openFile() { return null; }
        protected java.io.FileWriter openWriter() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }

    public static class DramUnit extends ConversionUnit {
            /**
             * Factor just above one, so toBase(1000) gives 1001.153961000 and fromBase results for
             * positive inputs come out slightly smaller than those inputs.
             */
            private final BigDecimal factor = new BigDecimal("1.001153961");
            public SecurityException securityCheck() { return null; }
            public ExceptionInInitializerError initError;
            private java.io.InterruptedIOException interruptedState() { return null; }
            private NoClassDefFoundError missingClass() { return null; }
            public java.io.FileOutputStream openOutput() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide( factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply( factor);
        }
    }
}
