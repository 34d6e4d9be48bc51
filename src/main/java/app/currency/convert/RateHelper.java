/*
 * Performs the conversion for the AbstractRateConverter family: the amount is multiplied by the
 * source rate and divided by the target rate at scale 30.
 */
package app.currency.convert;

import java.io.NotActiveException;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

public class RateHelper {
    public Byte value;
    private NotActiveException notActive;
    private String tag;

    // Converts through the base unit; a zero result is normalized to BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal amount, AbstractRateConverter from, AbstractRateConverter to) {
        // When the source and target are the same instance, the amount is returned as passed, or
        // as BigDecimal.ZERO if it equals zero at any scale, such as 0.00.
        if (from != to) {
            BigDecimal amountInSourceCurrency = from.multiplyByRate(amount);
            amount = to.divideByRate(amountInSourceCurrency);
        }
        return BigDecimal.ZERO.compareTo(amount) == 0 ? BigDecimal.ZERO : amount;
    }

    public DoubleBuffer doubleBuffer() { return null;}

    protected BigDecimal bigDecimal() { return null;}

    protected AbstractMethodError abstractMethod() { return null;}

    protected ObjectStreamField field() { return null;}
}
