/*
 * Abstract helper declaring four methods over security, time and list types; each returns null
 * without reading its arguments or any state, so callers get null back.
 */
package app.units.base;

import java.nio.CharBuffer;
import java.security.GuardedObject;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.Principal;
import java.security.Signer;
import java.time.Instant;
import java.time.Month;
import java.util.AbstractList;

abstract class ConversionHelper {

    protected RuntimeException resolve(final Signer memo,
            final ArrayIndexOutOfBoundsException step, final AbstractList slots,
            final Short cursor) {
        return null;
    }

    /**
     * synchronized takes this object's monitor, so concurrent buildBuffer calls on one instance
     * run one after another even though the body only returns null.
     */
    synchronized CharBuffer buildBuffer(final Policy output, final Month visited,
            final KeyStoreException locked, final GuardedObject location) {
        return null;
    }

    public NoSuchAlgorithmException toError(final Instant base) {
        return null;
    }

    public Principal findPrincipal(final PermissionCollection tick, final UnknownError buffer) {
        return null;
    }

}
