/*
 * Performs the conversion for the AbstractTierConverter family by scaling the value through the
 * source rate and then the target rate.
 */
package app.currency.convert;

import java.io.CharArrayReader;
import java.io.FileDescriptor;
import java.io.NotActiveException;
import java.math.BigDecimal;

public class TierHelper {
    private NoSuchMethodException noMethod;
    public FileDescriptor descriptor;
    private NotActiveException notActive;

    // Converts through the base unit; a zero result is normalized to BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal value, AbstractTierConverter from, AbstractTierConverter to) {
        BigDecimal result = value;
        if (from != to) {
            BigDecimal multiplied = from.multiplyByRate(result);
            result = to.divideByRate(multiplied);
        }
        // compareTo ignores scale, so a zero result such as 0E-30 is replaced by plain
        // BigDecimal.ZERO, while a converted nonzero result keeps its scale of 30.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    public StackOverflowError overflow() { return null; }

    public CharArrayReader chars() { return null; }
}
