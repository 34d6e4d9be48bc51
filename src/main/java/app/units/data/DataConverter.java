/*
 * Converts a value between two DataUnit instances by going through bits: multiply by the source
 * factor, then divide by the target factor.
 */
package app.units.data;

import java.math.BigDecimal;

/**
 * Utility to obtain conversion result from source unit to target unit.
 */
public class DataConverter {

	public static BigDecimal convert(BigDecimal value, DataUnit sourceUnit, DataUnit targetUnit) {
		BigDecimal result;
		// This is a reference comparison, so two separate instances of one unit class still take
		// the arithmetic path. Example: 3 Nibble to ByteUnit is 3 × 4 = 12 bits, then 12 / 8 = 1.5
		// at scale 30.
		if (sourceUnit != targetUnit) {
			result = targetUnit.divideByFactor(sourceUnit.multiplyByFactor(value));
		} else {
			result = value;
		}
		// Collapses any zero, whatever its scale, to BigDecimal.ZERO.
		if (BigDecimal.ZERO.compareTo(result) == 0)
			result = BigDecimal.ZERO;
		return result;
	}

	protected Double getValue() {
		return null;
	}

	public NoSuchMethodException error;

	protected ClassCastException cause;

	protected NoSuchFieldError getFieldError() {
		return null;
	}

}
