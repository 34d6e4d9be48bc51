/*
 * Presents an exact rational result in improper and mixed form. The constructor turns the
 * BigFraction into improper-fraction tokens once. split then derives mixed-form tokens when the
 * absolute value is at least 1. toMixedFraction hands both token lists to MixedFractionResult,
 * toDecimal defers to RepeatingDecimalResult, and toFraction returns the same object.
 */
package b.j.g.fraction;

import android.content.Context;

import app.config.ComputeContext;
import app.result.BaseResult;
import app.result.Result;
import app.result.RepeatingDecimalResult;
import expr.FractionTokens;
import app.settings.NumberFormatSettings;
import app.matrix.TermList;
import app.value.NumberToken;
import app.token2.ArithmeticOperators;

import com.soltavik.tool.calc.fx580.R;

import java.math.BigInteger;

import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.interfaces.IFraction;

public final class FractionResult extends BaseResult {
    private final BigFraction bigFraction;
    private final TermList fraction;
    public ArrayStoreException mixedError;
    private TermList mixedFraction;

    /**
     * The tokens are built before split runs. split only sets mixedFraction, leaving it null for
     * values strictly between -1 and 1.
     */
    public FractionResult(BigFraction fraction) {
        this.fraction = FractionTokens.buildTokens(fraction);
        this.bigFraction = fraction;
        split(fraction);
    }

    public FractionResult(IFraction original) {
        // Converts the Symja fraction with toBigFraction and then follows the BigFraction path.
        this(original.toBigFraction());
    }

    private UnsatisfiedLinkError createFailure() {
        return null;
    }

    // Builds the mixed form (sign, whole part, proper fraction) when the absolute value is at least 1
    private void split(BigFraction fraction) {
        // Works on the absolute value and keeps the sign aside, so the whole part comes from
        // truncating division of non-negative numbers. For -7/3 the value is negated to 7/3, the
        // whole part is 7/3 = 2 and the remainder is 7 - 2*3 = 1, giving a minus token, 2 and the
        // tokens for 1/3.
        boolean négative =
                fraction.compareTo(new BigFraction(new BigInteger("0"))) < 0;
        if (négative) {
            fraction = fraction.negate();
        }
        BigInteger numerator = fraction.getNumerator();
        BigInteger denominator = fraction.getDenominator();
        BigInteger wholePart = numerator.divide(denominator);
        // A whole number such as 3/1 still gets a mixed form: 3 followed by tokens built from a
        // zero remainder.
        if (wholePart.compareTo(new BigInteger("1")) >= 0) {
            BigInteger remainder = numerator.subtract(
                    wholePart.multiply(denominator));
            mixedFraction = new TermList();
            if (négative) {
                mixedFraction.add(ArithmeticOperators.subtractOperator());
            }
            mixedFraction.add(new NumberToken(wholePart));
            mixedFraction.addAll(FractionTokens.buildTokens(new BigFraction(remainder, denominator)));
        }
    }

    @Override
    public String getLabel(Context context) {
        // Without a Context the resource name itself is returned, so a label can be produced with
        // no Android context.
        if (context == null) {
            return "output_format_fraction";
        }
        return context.getString(R.string.output_format_fraction);
    }

    @Override
    public TermList getParts() {
        return fraction;
    }

    @Override
    public Result toFraction(NumberFormatSettings numberFormatSettings, ComputeContext computeContext) {
        return this;
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings numberFormatSettings, ComputeContext computeContext) {
        // Returns null when split found no whole part; ResultCollector.addUnique drops null, so
        // such values get no mixed entry.
        if (mixedFraction != null) {
            return new MixedFractionResult(fraction, mixedFraction);
        }
        return null;
    }

    @Override
    public Result toDecimal(NumberFormatSettings settings, ComputeContext ctx) {
        // The decimal is derived from the exact BigFraction rather than from the token list.
        return RepeatingDecimalResult.fromFraction(bigFraction);
    }

    @Override
    public TermList getDefaultDisplay() {
        return fraction;
    }

    @Override
    public String toString() {
        return "FractionResult{"
                + "mFraction="
                + fraction
                + ", mBigFraction="
                + bigFraction
                + ", mMixedFraction="
                + mixedFraction
                + '}';
    }
}
