/*
 * Abstract package-private base holding a transient RootsFragment reference; both of its methods
 * ignore their arguments and always return null.
 */
package app.calc.presenter;

import app.dialog.RootsFragment;

import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;

@SuppressWarnings("ALL")
abstract class AbstractHelper {
    transient RootsFragment cache;

    static GeneralSecurityException getSecurityError() {
        return null;
    }

    public AlgorithmParameters resolveParams(MappedByteBuffer buffer, Class clazz, InternalError e) {
        return null;
    }
}
