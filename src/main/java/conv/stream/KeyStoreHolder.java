/*
 * Package-private final class with a short, a cloneable and an exception field, plus a static
 * key-store method.
 */
package conv.stream;

import app.matrix.TermList;

import java.security.KeyStore;
import java.util.Collections;

final class KeyStoreHolder {
    transient Short shortRef;

    volatile Cloneable cloneable;

    private UnsupportedOperationException unsupported;

    static KeyStore loadKeyStore(TermList termList, Integer count, Collections collections) {
        return null;
    }
}
