/*
 * A package-private final class with three fields and three methods that each return null without
 * reading their arguments. action is synchronized on the instance and incompatible is strictfp.
 * The volatile identity field makes writes to it visible across threads.
 */
package units.factor;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.GeneralSecurityException;
import java.security.Identity;
import java.security.PrivilegedAction;
import java.security.SecureRandom;
import java.security.Signer;
import java.util.AbstractMap;

final class FactorKeys {

    volatile Identity identity;
    protected AlgorithmParameterGeneratorSpi generator;
    private ClassNotFoundException classNotFound;

    private SecureRandom random() { return null; }

    synchronized IncompatibleClassChangeError action(Iterable iterable, Signer signer, PrivilegedAction action, ClassCastException exception) {
        return null;
    }

    strictfp IncompatibleClassChangeError incompatible(AbstractMap map, GeneralSecurityException exception) {
        return null;
    }

    public FactorKeys() {}
}
