/*
 * Models area units as plain scalings of a base unit, the one whose factor is one
 * (SquareMeterUnit). Each nested subclass sets its factor in an instance initializer.
 * AreaConverter converts a value by calling the source unit's toBase and then the destination
 * unit's fromBase. convert is the UnitBase entry point into that path, and isValid hands unit
 * strings to UnitValidator.
 */
package app.units.area2;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;

/**
 * 说明: 角色：面积
 */
public abstract class AreaUnit extends UnitBase {
    private UnsupportedClassVersionError error;
    private String label;

    /**
     * Defaults to one. This initializer runs inside AreaUnit's constructor, before a subclass's
     * instance initializer, so the subclass's setFactor call replaces it.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convert(Context unitManager, BigDecimal from, UnitBase to) {
        // Casts the target to AreaUnit, so a UnitBase of another family throws ClassCastException
        // before any arithmetic.
        return AreaConverter.convertValue(from, this, (AreaUnit) to);
    }

    @Override
    public boolean isValid(String unit) {
        return UnitValidator.isValid(unit);
    }

    public LinkageError lastError() {
        return null;
    }


    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Divides by the factor at 30 decimal places, rounding half up; a zero factor makes this throw
     * ArithmeticException. Example with HectareUnit: 1 / 0.0001 gives 10000 base units.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.divide(
                this.factor,
                30,
                RoundingMode.HALF_UP
        );
    }

    /**
     * Multiplies exactly with no rounding, so the result's scale is the sum of both scales.
     * Continuing the example, 10000 × 10.763910417 in SquareFootUnit equals 107639.10417.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(this.factor);
    }

    public static class SquareMeterUnit extends AreaUnit {
        protected Exception exception;
        private ExceptionInInitializerError initError;

        {
            setFactor(BigDecimal.ONE);
        }

        protected ObjectStreamField streamField() {
            return null;
        }

        public NumberFormatException formatError() {
            return null;
        }
    }


    public static class SquareFootUnit extends AreaUnit {
        public ArrayIndexOutOfBoundsException indexError;
        public RoundingMode roundingMode;
        private StringBuilder builder;
        private ThreadLocal threadLocal;

        {
            setFactor(new BigDecimal("10.763910417"));
        }
    }


    public static class SquareInchUnit extends AreaUnit {
        protected Class type;
        public RuntimeException runtimeError;
        private ObjectStreamException streamError;

        {
            setFactor(new BigDecimal("1550.003100048"));
        }

        public IndexOutOfBoundsException indexError() {
            return null;
        }

        public IllegalStateException stateError() {
            return null;
        }
    }

    public static class AcreUnit extends AreaUnit {
        public FileOutputStream fileOutput;
        public ByteArrayOutputStream byteOutput;
        public IncompatibleClassChangeError classChangeError;
        protected InvalidMarkException markError;

        {
            // Stores the reciprocal of 4046.8564224 rounded to 30 places. toBase then divides by
            // that rounded value, so 1 comes back only approximately as 4046.8564224;
            // SquareMileUnit works the same way.
            setFactor(BigDecimal.ONE.divide(new BigDecimal("4046.8564224"), 30, RoundingMode.HALF_UP));
        }

        public OutOfMemoryError memoryError() {
            return null;
        }

        protected Math math() {
            return null;
        }

        protected ByteArrayInputStream byteInput() {
            return null;
        }

        protected Math mathInstance() {
            return null;
        }
    }

    public static class SquareMileUnit extends AreaUnit {
        {
            setFactor(BigDecimal.ONE.divide(new BigDecimal("2589988.110336"), 30, RoundingMode.HALF_UP));
        }

        private Number number() {
            return null;
        }

        public NoSuchFieldError fieldError() {
            return null;
        }

        protected Void voidValue() {
            return null;
        }
    }

    public static class HectareUnit extends AreaUnit {
        private ThreadDeath threadDeath;

        {
            setFactor(new BigDecimal("0.0001"));
        }

        private Long longValue() {
            return null;
        }

        public Appendable appendable() {
            return null;
        }

        protected NoSuchFieldError fieldError() {
            return null;
        }

        public NoSuchFieldError missingField() {
            return null;
        }
    }

    public static class SquareFootRatioUnit extends AreaUnit {
        public ReadOnlyBufferException readOnlyError;
        public InputStreamReader reader;
        public Double doubleValue;

        {
            // Uses the same factor as SquareFootUnit. AreaConverter compares unit objects by
            // reference, so converting between the two still divides and then multiplies,
            // returning the input up to toBase's 30-place rounding.
            setFactor(new BigDecimal("10.763910417"));
        }

        protected Long longValue() {
            return null;
        }

        public IllegalArgumentException argumentError() {
            return null;
        }

        public Cloneable cloneable() {
            return null;
        }

        protected ArithmeticException arithmeticError() {
            return null;
        }
    }
}
