/*
 * Holds a key store and a mark-error field and declares a conversion helper that returns null.
 */
package app.translate.node;

import java.nio.InvalidMarkException;
import java.security.KeyStoreSpi;
import java.util.Collections;

public class CollectionHolder {
    protected KeyStoreSpi keyStore;
    protected InvalidMarkException markError;

    strictfp Collections toCollections(Iterable iterable, Exception exception, Error error) {
        return null;
    }
}
