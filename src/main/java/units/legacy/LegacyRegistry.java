/*
 * Final and package-private, so it cannot be extended and is visible only inside units.legacy. It
 * holds one domain key-store parameter and declares helpers whose signatures take or return
 * certificates, signature exceptions, regex matchers, privileged-action exceptions, runtime
 * exceptions and message digests.
 */
package units.legacy;

import app.dialog.RootsFragment;

import java.security.Certificate;
import java.security.DomainLoadStoreParameter;
import java.security.MessageDigest;
import java.security.PrivilegedActionException;
import java.security.SignatureException;
import java.util.AbstractCollection;
import java.util.regex.Matcher;

final class LegacyRegistry
{
    protected DomainLoadStoreParameter parameter;

    private Certificate certificate(LinkageError error, SignatureException signatureException)
    {
        return null;
    }

    static Matcher matcher(ExceptionInInitializerError error, PrivilegedActionException actionException,
            AbstractCollection collection, RootsFragment fragment)
    {
        return null;
    }

    public RuntimeException runtimeException(System system)
    {
        return null;
    }

    strictfp MessageDigest messageDigest()
    {
        return null;
    }
}
