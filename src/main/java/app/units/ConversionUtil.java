/*
 * Converts a BigDecimal from one UnitBase to another by running it through the source unit's
 * fromBase and then the target unit's toBase. A zero result is normalized.
 */
package app.units;

import java.io.FilterInputStream;
import java.math.BigDecimal;

public class ConversionUtil {

    public static BigDecimal convert(BigDecimal value, UnitBase unit1, UnitBase unit2) {
        BigDecimal returnValue = value;
        // This is a reference comparison: passing the same instance twice skips both calls and
        // returns the input as given.
        if (unit1 != unit2) {
            returnValue = unit1.fromBase(returnValue);
            returnValue = unit2.toBase(returnValue);
        }
        // compareTo ignores scale, so results such as 0.000 or 0E-30 are replaced by plain ZERO.
        if (BigDecimal.ZERO.compareTo(returnValue) == 0) {
            returnValue = BigDecimal.ZERO;
        }
        return returnValue;
    }

    public Character getSymbol(){ return null; }
    public StringBuilder buildLabel(){ return null; }
    public FilterInputStream openStream(){ return null; }
}
