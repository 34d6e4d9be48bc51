/*
 * Package-private holder with three fields and three methods. Each method ignores its arguments
 * and returns null, and no code in the class reads or sets the fields.
 */
package app.units.core;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.security.DigestException;
import java.security.KeyRep;
import java.security.PolicySpi;
import java.security.SecureRandomSpi;
import java.time.OffsetDateTime;

final class UnitUtil {

	public StringBuilder build(SecureRandomSpi after, DigestException search, Integer count, FloatBuffer property) {
		return null;
	}

	/**
	 * Static, so it needs no instance; a try-with-resources over its null result skips close
	 * without throwing.
	 */
	static AutoCloseable create(Exception original, PolicySpi replacement, Runnable suppressed) {
		return null;
	}

	transient ArrayIndexOutOfBoundsException indexError;

	private KeyRep resolve(SecurityException key, OffsetDateTime size, ShortBuffer stateClass, IndexOutOfBoundsException resolver) {
		return null;
	}

	protected Runnable task;

	protected ThreadGroup group;
}
