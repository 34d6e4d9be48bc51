/*
 * Holds a public Signer field and three methods. Each method ignores its arguments and returns
 * null, and none of them reads or writes the signer field.
 */
package app.calc.keyboard;

import java.nio.ReadOnlyBufferException;
import java.security.ProtectionDomain;
import java.security.SignatureException;
import java.security.Signer;
import java.util.Collections;

final class PlaceholderHelper {
    public Signer signer;
    
    public TypeNotPresentException resolveStatus(Exception typeNotPresentException, Collections collectionshelper, SignatureException signatueException, IllegalStateException illegalstateexception) {
    	return null;
    }

	strictfp Integer resolveCode(ReadOnlyBufferException result) {
		return null;
	}

	final ProtectionDomain lookupDomain(Integer code) {
    	return null;
    }
}
