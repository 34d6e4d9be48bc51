/*
 * Rate units that scale a BigDecimal by a per-instance factor and convert between one another
 * through Conversions.convertBetween. That method multiplies by the source factor and divides by
 * the target's at 30 decimal places. Each nested subclass sets its factor in an instance
 * initializer, which runs after the factor field starts at one. Validation adds an upper bound on
 * the scaled value to the shared UnitValidator check, so the accepted input range differs per
 * subclass.
 */
package app.units.rate;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.StreamTokenizer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;

public abstract class ScaledRate extends app.units.UnitBase {

    private BigDecimal rawRate;

    protected BigInteger count;

    protected BigDecimal offset;

    protected ClassCastException castFailure;

    /**
     * Starts at one and is overwritten by each subclass initializer. A zero factor makes
     * divideByFactor throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Returns the same constant that Conversions substitutes for every zero result.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }


    /**
     * Ignores context. other must be a ScaledRate, so passing a FactorUnit throws
     * ClassCastException.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, app.units.UnitBase other) {
        return app.units.rate.Conversions.convertBetween(value, this, (ScaledRate)other);
    }

    // Valid only if the value, scaled by the factor, does not exceed one million
    @Override
    public boolean isValid(String value) {
        // The && skips the BigDecimal parse when UnitValidator rejects the string. With Fixed's
        // 17.85, 56022.40 scales to 999999.84 and passes, while 56022.41 scales to 1000000.0185
        // and fails.
        return app.units.UnitValidator.isValid(value) &&
               multiplyByFactor(new BigDecimal(value)).compareTo(BigDecimal.valueOf(1000000)) <= 0;
    }

    @Override
    public void setFactor(BigDecimal factor){this.factor = factor;}

    /**
     * The result always has 30 decimal places, rounded half up. For example, 10 divided by
     * Buffered's factor of 10 gives 1 followed by 30 zero decimals.
     */
    public BigDecimal divideByFactor(BigDecimal value){  return value.divide(factor, 30, RoundingMode.HALF_UP); }

    /**
     * Exact, with the result's scale being the sum of the operands' scales, so isValid compares
     * the unrounded product against the limit.
     */
    public BigDecimal multiplyByFactor(BigDecimal value){  return value.multiply(factor); }


    /**
     * Takes UnitConstants.defaultFactor, so its accepted input range depends on that constant.
     */
    public static class Simple extends ScaledRate {


        {

            setFactor(app.units.UnitConstants.defaultFactor);
        }


        protected StringBuilder describe() {
            return null;
        }

        public BufferedInputStream openStream() {
            return null;
        }
    }

    /**
     * Timed and Streamed both use factor one, so inputs up to exactly 1000000 pass isValid.
     * Converting between them leaves the number unchanged apart from the scale-30 padding.
     */
    public static class Timed extends ScaledRate {


        {

            setFactor(BigDecimal.ONE);
        }

        protected ThreadLocal timer() {
            return null;
        }

        protected FilterInputStream wrapStream() {
            return null;
        }

        public InterruptedException timeoutError() {
            return null;
        }
    }

    public static class Streamed extends ScaledRate {

        protected StreamTokenizer tokenizer;

        {
            setFactor(BigDecimal.ONE);
        }

        public Short shortCode() {
            return null;
        }

        protected Runtime runtimeInfo() {
            return null;
        }

        public BufferedWriter writer() {
            return null;
        }

        public Double lastRatio() {
            return null;
        }
    }

    public static class Buffered extends ScaledRate {

        private IllegalStateException stateError;
        private StringBuffer buffer;

        {
            // A factor of 10 caps valid input at 100000. 3 Buffered becomes 30 on the base scale.
            setFactor(new BigDecimal("10"));
        }
    }

    public static class Fixed extends ScaledRate {

        private FileInputStream input;
        protected FileReader reader;

        public MappedByteBuffer mapped;

        {
            // Converting 3 Buffered here gives 30 / 17.85, about 1.6807 Fixed, rounded half up at
            // the 30th decimal.
            setFactor(new BigDecimal("17.85"));
        }

        private ByteArrayInputStream byteSource() {
            return null;
        }

        protected String label() {
            return null;
        }

        private Buffer bufferView() {
            return null;
        }

        protected Throwable failure() {
            return null;
        }
    }
}
