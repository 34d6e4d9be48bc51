/*
 * Final class holding an error, a Number, a ThreadLocal and a transient TermList. Its three
 * methods return null and read no arguments.
 */
package app.units.area;

import app.dialog.FunctionsDialog;
import app.matrix.TermList;

import java.nio.ShortBuffer;
import java.security.Principal;
import java.time.DateTimeException;

final class AreaRecord {

	strictfp ShortBuffer shortBuffer(Principal requestor) {
		return null;
	}

	public NoClassDefFoundError error;

	/**
	 * Static, so one value is shared by every AreaRecord instance.
	 */
	static Number number;

	public DateTimeException dateError(FunctionsDialog caller, Byte code) {
		return null;
	}

	private IllegalStateException illegalState() {
		return null;
	}
	
	protected ThreadLocal threadLocal;
	transient TermList converter;
}
