package app.rates.x;

import java.math.BigDecimal;

/** Converts a value between two units. */
public class BufferRateUtil {

    public static BigDecimal convert(
            BigDecimal inputText, BufferConverter srcRate, BufferConverter dstRate) {
        inputText = srcRate.multiplyByRate(inputText);
        inputText = dstRate.divideByRate(inputText);
        // Any zero with a scale becomes plain zero.
        if (BigDecimal.ZERO.compareTo(inputText) == 0) {
            inputText = BigDecimal.ZERO;
        }
        return inputText;
    }

}
