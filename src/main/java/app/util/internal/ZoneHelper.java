/*
 * Package-private final class with two static methods, both returning null: one typed as a
 * security error and one as a zone.
 */
package app.util.internal;

import java.nio.BufferOverflowException;
import java.security.GeneralSecurityException;
import java.time.ZoneId;

final class ZoneHelper {

    static GeneralSecurityException createSecurityError(ClassCircularityError memory, Runtime storage, BufferOverflowException code, AssertionError level) {


        return null;
    }

    /**
     * Callers get null here, not the system default zone, so they must supply a zone themselves.
     */
    static ZoneId getDefaultZone() {
        return null;
    }
}
