/*
 * Three fields and four methods, each method returning null whatever its input; only createBuffer
 * is public.
 */
package app.model;

import java.nio.FloatBuffer;
import java.security.DigestOutputStream;
import java.security.KeyPair;
import java.security.NoSuchProviderException;
import java.util.AbstractMap;
import java.util.Collections;

public class UnitCatalog {
    private InstantiationException instantiationError;
    private NumberFormatException formatError;
    /**
     * Raw type, so keys and values are untyped Objects.
     */
    transient AbstractMap cache;

    private KeyPair buildKeyPair(NoSuchProviderException noSuchProviderException, DigestOutputStream digestOutputStream) {
        return null;
    }

    private StringIndexOutOfBoundsException probeIndexError() {
        return null;
    }

    public FloatBuffer createBuffer() {
        return null;
    }

    /**
     * strictfp changes only floating-point evaluation; with no arithmetic here, the method simply
     * returns null.
     */
    strictfp Collections resolveCollections(UnsupportedClassVersionError error) {
        return null;
    }
}
