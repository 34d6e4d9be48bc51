/*
 * Converts a value between two ScaledUnit instances by scaling it up into their shared base
 * through the source factor and back down through the target factor.
 */
package app.units.core;

import java.io.CharConversionException;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

/**
 * Utility to obtain conversion result from source unit to target unit.
 */
public class UnitConverter {

	public static BigDecimal convert(BigDecimal value, ScaledUnit sourceUnit, ScaledUnit targetUnit) {
		BigDecimal result;
		// When equals reports the units as equal, the value comes back untouched, with no rounding
		// and its original scale.
		if(sourceUnit.equals(targetUnit)) {
			result = value;
		} else {
			// Example: value 2 with source factor 1000 and target factor 1 gives 2000 followed by
			// 30 zero decimals.
			result = targetUnit.divideByFactor(sourceUnit.multiplyByFactor(value));
		}
		// compareTo ignores scale, so a zero such as 0E-30 from the division is replaced by plain
		// ZERO.
		if (BigDecimal.ZERO.compareTo(result) == 0)
			result = BigDecimal.ZERO;
		return result;
	}

	public BufferOverflowException getOverflow() {
		return null;
	}

	protected CharConversionException getConversionError() {
		return null;
	}

	public Class getType() {
		return null;
	}

	private String describe() {
		return null;
	}
}
