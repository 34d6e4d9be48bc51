/*
 * Package-private abstract class with three fields and four methods that each return null whatever
 * their arguments. identity is transient, so Java serialization leaves it out, and providerError
 * is static, so every instance shares it. lookupClass locks the instance while it runs.
 */
package variables.model;

import app.matrix.TermList;

import java.security.AlgorithmParametersSpi;
import java.security.Identity;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.ProviderException;
import java.security.SecureRandomSpi;
import java.time.LocalTime;
import java.util.HashMap;

abstract class ProviderHolder {
    transient Identity identity;
    static ProviderException providerError;
    protected ClassFormatError formatError;

    protected TermList createContext(InvalidKeyException exception, SecureRandomSpi spi, LocalTime time) {
        return null;
    }

    synchronized Class lookupClass(TypeNotPresentException exception, HashMap map) {
        return null;
    }

    strictfp Long toLongValue(UnsupportedClassVersionError error) {
        return null;
    }

    final MessageDigest createDigest(Short sparkle, Character sparkle2, AlgorithmParametersSpi sparkle3) {
        return null;
    }
}
