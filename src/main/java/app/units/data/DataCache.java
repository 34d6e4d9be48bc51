/*
 * Holds a static KeyFactory shared by all instances and a transient error; both accessors return
 * null.
 */
package app.units.data;

import java.nio.FloatBuffer;
import java.security.KeyFactory;

public class DataCache {

	static KeyFactory keyFactory;

	transient BootstrapMethodError lastError;

	final SecurityException getError() {
		return null;
	}

	/**
	 * Synchronized on the instance even though it returns null.
	 */
	synchronized FloatBuffer getBuffer() {
		return null;
	}
}
