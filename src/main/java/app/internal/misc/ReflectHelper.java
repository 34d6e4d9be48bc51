/*
 * Package-private abstract base with a final lookup method and an overridable error factory, both
 * returning null.
 */
package app.internal.misc;

import java.security.KeyStore;

abstract class ReflectHelper {
	final Object lookupObject(KeyStore store, Package pkg, ThreadLocal local) {
		return null;
	}

	protected ReflectiveOperationException createReflectiveError() {
		return null;
	}
}
