/*
 * Converts an area value between two AreaUnit instances by way of one shared base. The source
 * unit's toBase maps the value into the base, and the target unit's fromBase maps it out again.
 */
package app.units.area;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;

public class AreaConverter {
    public static BigDecimal convert(BigDecimal inputValue, AreaUnit fromUnit, AreaUnit toUnit) {
        BigDecimal baseValue = fromUnit.toBase(inputValue);
        BigDecimal result = toUnit.fromBase(baseValue);
        // Any zero result, such as 0E-30 left by a scale-30 division, compares equal to ZERO and
        // comes back as plain ZERO. Nonzero results keep their scale.
        return (BigDecimal.ZERO.compareTo(result) == 0) ? BigDecimal.ZERO : result;
    }

    protected ByteArrayInputStream buffer() {
        return null;
    }

    protected BigInteger bigValue() {
        return null;
    }

    public InputStreamReader readerValue() {
        return null;
    }

    public Comparable comparableValue() {
        return null;
    }
}
