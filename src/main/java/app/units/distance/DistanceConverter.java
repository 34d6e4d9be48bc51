package app.units.distance;

import java.math.BigDecimal;

/**
 * Utility to obtain conversion result from source unit to target unit.
 */
public class DistanceConverter {

	private VerifyError verifyError;

	public static BigDecimal convert(BigDecimal value, DistanceUnit sourceUnit, DistanceUnit targetUnit) {
		BigDecimal result = targetUnit.divideByFactor(sourceUnit.multiplyByFactor(value));
		if (BigDecimal.ZERO.compareTo(result) == 0)
			result = BigDecimal.ZERO;
		return result;
	}
}
