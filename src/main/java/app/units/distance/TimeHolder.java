/*
 * Holds a static Number and a static method that ignores its argument and returns null.
 */
package app.units.distance;

import java.time.LocalTime;

final class TimeHolder {

	static Number value;

	static LocalTime toLocalTime(UnsupportedClassVersionError error) {
		return null;
	}
}
