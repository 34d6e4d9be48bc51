/*
 * Converts a value between two TimeUnit instances through their shared base.
 */
package app.units.time2;

import java.math.BigDecimal;

public class UnitConverter {


	public static BigDecimal convert(BigDecimal value, TimeUnit fromUnit, TimeUnit toUnit) {

		// The shortcut checks identity by reference. Two separate instances of one subclass still
		// go through toBase and fromBase and come back at scale 30.
		BigDecimal result = (fromUnit == toUnit)
				? value
				: toUnit.fromBase(fromUnit.toBase(value));

		// Normalizes any zero, such as 0E-30, to ZERO.
		return (BigDecimal.ZERO.compareTo(result) == 0) ? BigDecimal.ZERO : result;
	}

	public InternalError error;
	
	protected Runnable createTask() {
		return null;
	}

	public Long count() {
		return null;
	}

    

}
