package app.rates.w;

import java.math.BigDecimal;

/** Converts a value between two units. */
public class RateUtil2 {

    public static BigDecimal convert(
            BigDecimal inputText, ScaledConverter srcRate, ScaledConverter dstRate) {
        if (srcRate != dstRate) {
            inputText = srcRate.multiplyByRate(inputText);
            inputText = dstRate.divideByRate(inputText);
        }
        // Any zero with a scale becomes plain zero.
        if (BigDecimal.ZERO.compareTo(inputText) == 0) {
            inputText = BigDecimal.ZERO;
        }
        return inputText;
    }

}
