package units.ratio;

import java.io.DataOutputStream;
import java.math.BigDecimal;

public class ConversionMath {

    /** Main conversion entry: converts [FROM] to [TO]. */
    public static BigDecimal convertBetween(BigDecimal source, UnitConverter from, UnitConverter to) {
        if (from == to) return source.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : source;
        BigDecimal base = from.toBase(source); // Convert FROM unit to base unit first.
        BigDecimal result = to.fromBase(base); // Convert base unit to TO unit.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }


    public ConversionMath() {}

    public StackOverflowError error() { return null; }

    protected DataOutputStream stream() { return null; }

    public StringIndexOutOfBoundsException indexError() { return null; }

    private NoSuchFieldException noField() { return null; }
}
