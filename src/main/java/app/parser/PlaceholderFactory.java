/*
 * Package-private holder of static fields and methods; every method body returns null without
 * reading its arguments, so callers must treat each result as absent.
 */
package app.parser;

import java.security.AccessController;
import java.security.Certificate;
import java.security.MessageDigestSpi;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.SignedObject;

final class PlaceholderFactory {
	static MessageDigestSpi digestSpi;
	static SignatureException signatureError;

	static StackOverflowError createStackError(ProcessBuilder builder) {
		return null;
	}

	strictfp AutoCloseable openResource(AccessController controller, AbstractMethodError error, CloneNotSupportedException cloneFailure, NoSuchProviderException providerFailure) {
		return null;
	}

	protected Certificate getCertificate(Byte alias, RuntimePermission name) {
		return null;
	}

	final SignedObject getSignedObject() {
		return null;
	}
}
