/*
 * Converts an amount between two RateConverterBase instances by scaling it up with the source rate
 * and down with the target rate.
 */
package app.currency.convert;

import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.math.BigDecimal;

public class CurrencyMath {
    public RandomAccessFile file;

    // Converts through the base unit; a zero result is normalized to BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal value, RateConverterBase from, RateConverterBase to) {
        BigDecimal result = value;
        // This is a reference comparison: the same instance returns the value untouched, while two
        // distinct instances with equal rates still go through the arithmetic and come back at
        // scale 30.
        if (from != to) {
            BigDecimal multiplied = from.multiplyByRate(result);
            result = to.divideByRate(multiplied);
        }
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private Writer writer() {
        return null;
    }

    protected InvalidClassException fallbackError() {
        return null;
    }

    protected InputStreamReader reader() {
        return null;
    }
}
