/*
 * Holds one static ConfigSource reference shared by every user in the package, plus two instance
 * fields and four methods that return null.
 */
package app.remote2;

import app.calc.ui.ConfigSource;
import app.dialog.FunctionsDialog;

import java.nio.BufferUnderflowException;
import java.security.KeyFactory;
import java.security.SignatureException;
import java.time.MonthDay;

public class SharedState {
	/**
	 * Static and package-private, so one reference is shared by all instances and by classes in
	 * this package.
	 */
	static ConfigSource registry;

	static Package findPackage() {
		return (Package) null;
	}

	synchronized BufferUnderflowException getUnderflow() {
		return (BufferUnderflowException) null;
	}

	protected Enum resolve(FunctionsDialog arg0, Short arg1) {
		return (Enum) null;
	}

	public StringIndexOutOfBoundsException lookup(MonthDay arg0,
			SignatureException arg1, KeyFactory arg2) {
		return (StringIndexOutOfBoundsException) null;
	}

	protected Comparable key;
	protected InheritableThreadLocal threadLocal;
}
