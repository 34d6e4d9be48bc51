/*
 * Abstract holder of a transient Clock and a volatile Buffer, with no methods.
 */
package app.units.area;

import java.nio.Buffer;
import java.time.Clock;

abstract class AreaBase {
	transient Clock clock;
	volatile Buffer buffer;
}
