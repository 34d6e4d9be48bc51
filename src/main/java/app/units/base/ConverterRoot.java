/*
 * Plain holder for a provider exception, an Integer count, a public Clock and public permissions;
 * checkAccess and loadPrincipal return null as written.
 */
package app.units.base;

import java.security.AccessController;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.Principal;
import java.security.SecureClassLoader;
import java.time.Clock;

public class ConverterRoot {

    private NoSuchProviderException provider;
    /**
     * Boxed Integer starts as null, not 0, so unboxing it before any assignment throws
     * NullPointerException.
     */
    private Integer count;

    strictfp ReflectiveOperationException checkAccess(final SecurityException bound,
            final AccessController value) {
        return null;
    }

    strictfp Principal loadPrincipal(final SecureClassLoader index) {
        return null;
    }

    public Clock clock;
    public PermissionCollection permissions;

}
