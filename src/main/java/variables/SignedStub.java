/*
 * Package-private abstract class with a private error field, a public signed-object field, and
 * four methods that each return null whatever their arguments. Two of the methods are
 * synchronized, so a call to either one locks the instance while it runs.
 */
package variables;

import java.nio.ReadOnlyBufferException;
import java.security.AccessControlContext;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.SignedObject;
import java.security.Signer;
import java.util.ArrayList;
import java.util.Comparator;

abstract class SignedStub {
    private AbstractMethodError methodError;
    public SignedObject signedPayload;

    private AlgorithmParameters loadParameters(AccessControlContext context) {
        return null;
    }

    private ArrayList collectSigners(IllegalMonitorStateException exception, SecurityManager manager, Signer signer) {
        return null;
    }

    synchronized CharSequence describe(Comparator comparator, GeneralSecurityException exception, Short s, IllegalAccessError error) {
        return null;
    }

    synchronized ReadOnlyBufferException getBufferError() {
        return null;
    }
}
