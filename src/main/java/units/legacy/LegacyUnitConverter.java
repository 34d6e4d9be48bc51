/*
 * Gives each legacy unit its own toBase and fromBase pair against one shared base, so
 * LegacyConversionUtil can convert between any two units by calling toBase on the source and then
 * fromBase on the target. Factors are final fields fixed when each instance is created. Most
 * subclasses multiply by their factor going to the base and divide at 30 decimals HALF_UP coming
 * back. LegacyDegreeUnit and LegacyRadianUnit reverse those roles, and LegacyIdentityUnit passes
 * values through unchanged.
 */
package units.legacy;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

public abstract class LegacyUnitConverter extends UnitBase {

    /**
     * Returns the shared BigDecimal.ZERO constant at scale 0, the same object that
     * LegacyConversionUtil substitutes for any zero result.
     */
    public static BigDecimal zero()
    {
        return BigDecimal.ZERO;
    }

    private PrintWriter printWriter()
    {
        return null;
    }

    private RandomAccessFile randomAccessFile()
    {
        return null;
    }

    /**
     * Ignores context and casts the target, so a UnitBase outside this hierarchy, such as a
     * units.convert UnitConverter, raises ClassCastException here; a null target fails with
     * NullPointerException inside LegacyConversionUtil.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase to)
    {
        return LegacyConversionUtil.convert(value, this, ((LegacyUnitConverter) to));
    }

    @Override
    public boolean isValid(String value)
    {
        return UnitValidator.isValid(value);
    }

    protected BufferOverflowException bufferOverflowException()
    {
        return null;
    }

    public BufferedReader bufferedReader()
    {
        return null;
    }

    // Converts a value in the base unit into this unit
    public abstract BigDecimal fromBase(BigDecimal value);

    // Converts a value in this unit into the base unit
    public abstract BigDecimal toBase(BigDecimal value);

    /**
     * Both directions return the input, so values in this unit are base values; converting 1 from
     * LegacyTurnUnit to this unit yields 1296000.
     */
    public static class LegacyIdentityUnit
        extends LegacyUnitConverter
    {
        protected IntBuffer intBuffer;

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value;
        }
    }

    public static class LegacyTurnUnit
        extends LegacyUnitConverter
    {
        public FileReader fileReader;
        /**
         * Converting 1 from this unit to LegacyMinuteUnit goes 1 × 1296000 = 1296000, then ÷ 60 =
         * 21600 at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("1296000");

        protected StringIndexOutOfBoundsException stringIndexOutOfBoundsException()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        protected LineNumberReader lineNumberReader()
        {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.multiply(factor);
        }

        protected ProcessBuilder processBuilder()
        {
            return null;
        }
    }

    public static class LegacyRevolutionUnit
        extends LegacyUnitConverter
    {
        protected BufferedOutputStream bufferedOutputStream;
        protected String text;
        public BigInteger bigInteger;
        protected NoClassDefFoundError noClassDefFoundError;
        /**
         * Converting 1 from this unit to LegacyFullTurnUnit gives 216000 ÷ 3600 = 60.
         */
        private final BigDecimal factor = new BigDecimal("216000");

        private FilterOutputStream filterOutputStream()
        {
            return null;
        }

        public DataOutputStream dataOutputStream()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.multiply(factor);
        }
    }

    public static class LegacyFullTurnUnit
        extends LegacyUnitConverter
    {
        protected UnsatisfiedLinkError unsatisfiedLinkError;
        private InterruptedException interruptedException;
        /**
         * fromBase(90) gives 90 ÷ 3600 = 0.025, padded to 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("3600");

        protected IncompatibleClassChangeError incompatibleClassChangeError()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        protected FilterWriter filterWriter()
        {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.multiply(factor);
        }
    }

    public static class LegacyDegreeUnit
        extends LegacyUnitConverter
    {
        /**
         * new BigDecimal(double) takes the exact binary value of Math.PI, and each of the two
         * divisions rounds to 30 decimals, so the factor is about 0.00000484813681109536 and keeps
         * only about 25 significant digits.
         */
        private final BigDecimal factor = new BigDecimal(Math.PI).divide(new BigDecimal("180"), 30, RoundingMode.HALF_UP)
                .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

        /**
         * Multiplies where most siblings divide, so the result's scale is the input's scale plus
         * 30; fromBase(648000) gives a value close to, but not exactly, Math.PI because of that
         * rounding.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.multiply(factor);
        }

        /**
         * Divides at 30 decimals HALF_UP, so a value sent through fromBase and then toBase can
         * differ from the original in its last digits.
         */
        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class LegacyGradUnit
        extends LegacyUnitConverter
    {
        protected UnsupportedOperationException unsupportedOperationException;
        protected CharConversionException charConversionException;
        public OutOfMemoryError outOfMemoryError;
        private Exception exception;
        /**
         * Converting 1 from this unit to LegacyFullTurnUnit gives 162000 ÷ 3600 = 45.
         */
        private final BigDecimal factor = new BigDecimal("162000");

        private CharBuffer charBuffer()
        {
            return null;
        }

        private StreamTokenizer streamTokenizer()
        {
            return null;
        }

        private InvalidMarkException invalidMarkException()
        {
            return null;
        }

        protected ClassLoader classLoader()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.multiply(factor);
        }
    }

    public static class LegacyRadianUnit
        extends LegacyUnitConverter
    {
        public LinkageError linkageError;
        public InstantiationError instantiationError;
        /**
         * Built exactly like LegacyDegreeUnit's factor, so the two units convert 1:1, but only to
         * within the rounding of toBase's scale-30 division followed by fromBase's multiplication.
         */
        private final BigDecimal factor = new BigDecimal(Math.PI).divide(new BigDecimal("180"), 30, RoundingMode.HALF_UP)
                .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

        public ObjectStreamField objectStreamField()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.multiply(factor);
        }

        protected FileInputStream fileInputStream()
        {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        public InstantiationError instantiationError()
        {
            return null;
        }

        public IllegalAccessException illegalAccessException()
        {
            return null;
        }
    }

    public static class LegacyArcSecondUnit
        extends LegacyUnitConverter
    {
        public InvalidClassException invalidClassException;
        private BigDecimal decimal;
        /**
         * Converting 1 from this unit to LegacyArcMinuteUnit gives 108000 ÷ 324000 = 0.333… to 30
         * decimals, with HALF_UP rounding the last digit down.
         */
        private final BigDecimal factorValue = new BigDecimal("108000");

        public StringIndexOutOfBoundsException stringIndexOutOfBoundsException()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.divide(factorValue, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.multiply(factorValue);
        }
    }

    public static class LegacyArcMinuteUnit
        extends LegacyUnitConverter
    {
        protected Iterable iterable;
        /**
         * Converting 1 from this unit to LegacyMinuteUnit gives 324000 ÷ 60 = 5400.
         */
        private final BigDecimal factor = new BigDecimal("324000");

        public Short shortValue()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        protected NoClassDefFoundError noClassDefFoundError()
        {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.multiply(factor);
        }

        protected ClassFormatError classFormatError()
        {
            return null;
        }
    }

    public static class LegacyMinuteUnit
        extends LegacyUnitConverter
    {
        private FileNotFoundException fileNotFoundException;
        /**
         * fromBase(90) gives 90 ÷ 60 = 1.5, padded to 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("60");

        public NoClassDefFoundError noClassDefFoundError()
        {
            return null;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value)
        {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value)
        {
            return value.multiply(factor);
        }
    }
}
