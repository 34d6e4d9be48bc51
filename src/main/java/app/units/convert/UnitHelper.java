/*
 * Converts an amount between two converters through their shared base, returning the input itself
 * when both arguments are one instance, unless it is zero.
 */
package app.units.convert;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class UnitHelper {
  private InputStreamReader reader;
  private ArrayStoreException error;
  protected MappedByteBuffer buffer;

  public static BigDecimal convertBetween(BigDecimal input, UnitConverter from, UnitConverter to) {
    BigDecimal result = input;
    if (from != to) {
      result = to.fromBase(from.toBase(input));
    }
    // Zero of any scale, e.g. the scale-30 zero from fromBase, comes back as BigDecimal.ZERO.
    return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
  }
}
