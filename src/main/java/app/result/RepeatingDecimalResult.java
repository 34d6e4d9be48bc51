/*
 * Turns a BigFraction into a repeating-decimal display by long division, recording each digit and
 * remainder pair until a pair recurs. fromFraction returns an instance only when a repetition is
 * found within the loop limit, and format returns the same display as a string. After the first
 * success the display is cached. Before that, getDefaultDisplay falls back to one NumberToken
 * holding the fraction's double value. getParts returns the fraction's tokens from FractionTokens.
 */
package app.result;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import app.matrix.Pair;
import app.matrix.TermList;
import expr.FractionTokens;
import expr.ExpressionConverter;
import app.settings.NumberFormatSettings;
import math.bracket.BracketFactory;
import app.value.DigitTokens;
import app.value.NumberToken;
import app.token2.ArithmeticOperators;

import org.hipparchus.fraction.BigFraction;

import java.math.BigInteger;
import java.util.Vector;

public class RepeatingDecimalResult extends BaseResult {
    private final TermList decimalTokens;
    private final TermList tokens;
    private TermList cached;
    private BigFraction fraction;

    /**
     * The constructor is private; instances come from fromFraction or format, and each of these
     * runs buildDisplay straight away.
     */
    private RepeatingDecimalResult(BigFraction fraction) {
        this.tokens = FractionTokens.buildTokens(fraction);
        this.fraction = fraction;
        this.decimalTokens = new TermList(new NumberToken(this.fraction.doubleValue()));
    }


    private TermList buildDisplay() {
        // A cached display is returned as is, so the sign handling below runs only once per
        // successful build.
        if (cached != null) {
            return cached;
        }
        int neg = fraction.compareTo(new BigFraction(new BigInteger("0")));
        boolean negative = false;
        if (neg < 0) {
            // The stored fraction is replaced by its absolute value, and the sign is kept in the
            // negative flag for the output.
            fraction = fraction.negate();
            negative = true;
        }

        BigInteger numerator = fraction.getNumerator();
        BigInteger denominator = fraction.getDenominator();
        BigInteger _round;
        Vector list = new Vector();
        BigInteger _numerator;

        // The integer part is split off first. For 22/7, _round is 3 and the remainder is 1.
        if (numerator.compareTo(denominator) > 0) {
            _round = numerator.divide(denominator);
            _numerator = numerator.subtract(numerator.divide(denominator).multiply(denominator));
        } else {
            _round = new BigInteger("0");
            _numerator = numerator;
        }
        int repeatingIndex = -1;

        @SuppressWarnings("ALL") int n = 0;
        // Maximum number of times to loop:
        search:
        while ((_numerator.compareTo(new BigInteger("0")) != 0) && (n++ <= 100)) {

            BigInteger _resultant2 = new BigInteger("0");

            // Multiply the remainder by 10 once if it is smaller than the denominator:
            if (_numerator.compareTo(denominator) < 0) {
                _numerator = _numerator.multiply(new BigInteger("10"));
            }

            // Divide numerator by denominator into the next digit and the remainder:
            if (_numerator.compareTo(denominator) >= 0) {
                _resultant2 = _numerator.divide(denominator);
                _numerator = _numerator.subtract(_resultant2.multiply(denominator));
            }

            // Search through the saved pairs so far; a match marks where the repetition starts:
            for (int i = 0; i < list.size(); i++) {
                Pair d = (Pair) list.get(i);

                // The matched pair is not added again, so the cycle is the list from
                // repeatingIndex to its end. For 1/6 the list is (1,4),(6,4), the third pass gives
                // (6,4) again, repeatingIndex becomes 1, and the output is 0.1(6).
                if (d.first.equals(_resultant2) && d.second.equals(_numerator)) {
                    repeatingIndex = i;
                    break search;
                }
            }//end for loop


            // Track every new pair of digit and remainder
            list.add(
                    new Pair(_resultant2, _numerator));


        }//end while

        //Rearrange result
        TermList expression = new TermList();
        if (repeatingIndex != -1) {
            if (negative) {
                // A negative fraction gets a leading subtract operator before its integer part.
                expression.add(ArithmeticOperators.subtractOperator());
            }
            expression.add(new NumberToken(_round));
            expression.add(DigitTokens.decimalPoint());

            for (int i = 0; i < list.size(); i++) {
                Pair d = (Pair) list.get(i);
                // The open bracket goes before the first digit of the cycle, and the single close
                // bracket after the last digit closes it. For 1/3 the output is 0.(3).
                if (repeatingIndex == i) {
                    expression.add(BracketFactory.repeatDecimalOpenBracket());
                }
                expression.add(new NumberToken((Number) d.first));
            }

            expression.add(BracketFactory.repeatDecimalCloseBracket());
            cached = expression;
            return expression;
        } else {
            return null;
        }
    }

    public static RepeatingDecimalResult fromFraction(BigFraction fraction) {
        RepeatingDecimalResult result = new RepeatingDecimalResult(fraction);
        // Null is returned when no repetition was found, such as for terminating decimals or
        // cycles too long for the loop limit.
        if (result.buildDisplay() != null) {
            return result;
        }
        return null;
    }

    public static String format(BigFraction number) {
        TermList terms = new RepeatingDecimalResult(number).buildDisplay();
        if (terms != null) {
            return ExpressionConverter.toDecimalString(terms);
        }
        return null;
    }

    @Override
    public TermList toDisplayList(NumberFormatSettings settings) {
        //do not need to substitute
        return buildDisplay();
    }

    @Override
    public String getLabel(Context context) {
        // Unlike the other result labels, there is no fallback for a null Context, so a null
        // argument throws a NullPointerException.
        return context.getString(R.string.output_format_repeated_decimal);
    }


    @Override
    public TermList getParts() {
        return tokens;
    }


    @Override
    public TermList getDefaultDisplay() {
        // Instances made by fromFraction always have the cache filled. The decimal fallback is
        // reached only when the cache is still empty.
        if (cached != null) return cached;
        else return decimalTokens;
    }
}
