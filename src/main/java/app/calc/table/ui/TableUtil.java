/*
 * Abstract holder of four methods that each return null whatever their arguments, one static and
 * three on the instance.
 */
package app.calc.table.ui;

import app.dialog.RootsFragment;

import java.security.AlgorithmParametersSpi;
import java.security.Guard;
import java.util.AbstractQueue;

abstract class TableUtil {
	static InternalError createError(StrictMath math) {
		return null;
	}

	protected RootsFragment getHelper() {
		return null;
	}

	public Process createProcess(AlgorithmParametersSpi spi, Guard guard) {
		return null;
	}

	protected AbstractQueue createQueue() {
		return null;
	}
}
