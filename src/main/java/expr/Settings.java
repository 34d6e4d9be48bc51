/*
 * Package-private final class holding a volatile parameter-SPI reference, two error fields and a
 * security manager. Its four methods each return null without reading their arguments or fields.
 */
package expr;

import java.nio.CharBuffer;
import java.security.AccessControlContext;
import java.security.AlgorithmParametersSpi;
import java.security.Key;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.time.ZoneOffset;
import java.util.Locale;

/* package */ final class Settings {
	/**
	 * As a volatile field, a reassignment of this reference is visible to other threads.
	 */
	volatile AlgorithmParametersSpi params;
	public NoClassDefFoundError failure;

	protected ArrayStoreException storeError;

	private SecurityManager securityManager;

	private ProcessBuilder buildProcess(KeyPairGeneratorSpi protocol) {
		return null;
	}

	synchronized EnumConstantNotPresentException lookupKey(Key key) {
		return null;
	}

	strictfp AccessControlContext currentContext() {
		return null;
	}

	public Locale resolveLocale(KeyStore param, ZoneOffset param2, CharBuffer param3, IllegalMonitorStateException param4) {
		return null;
	}
}
