package app.rates.v;

import java.io.LineNumberReader;
import java.math.BigDecimal;

/** Converts a value between two units. */
public class RateUtil {

    public static BigDecimal convert(
            BigDecimal inputText, RateConverter srcRate, RateConverter dstRate) {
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
    private LineNumberReader reader;
    public Character marker;
    private StringBuffer textBuffer;

}
