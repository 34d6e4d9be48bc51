/*
 * Plain holder of four fields of unrelated types, with no methods or behaviour.
 */
package app.units.convert2;

import java.nio.Buffer;
import java.security.Guard;

final class GuardHolder {

	public Guard guard;

	volatile InstantiationError state;

	static Buffer buffer;

	transient Double value;
}
