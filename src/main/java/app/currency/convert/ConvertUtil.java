package app.currency.convert;

import java.math.BigDecimal;

public class ConvertUtil {

    // Converts through the base unit; a zero result is normalized to BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal value, AbstractCurrencyConverter from, AbstractCurrencyConverter to) {
        BigDecimal result = value;
        if (from != to) {
            BigDecimal multiplied = from.multiplyByRate(result);
            result = to.divideByRate(multiplied);
        }
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    protected VerifyError error() { return null; }

    public String name() { return null; }
}
