/*
 * Holds two exception-typed fields and a private generator method that returns null.
 */
package app.units.core;

import java.security.KeyPairGenerator;
import java.security.ProviderException;

final class NumericState {

	private ClassNotFoundException cause;

	transient ProviderException error;

	private KeyPairGenerator generator() {
		return null;
	}
}
