/*
 * Abstract package-private base that holds a public CodeSource, a protected fallback
 * SecurityException and a transient Security reference, none of them assigned here. Its signerAt
 * and buildQueue methods return null whatever they receive, and buildQueue is synchronized on the
 * instance.
 */
package app.settings2;

import java.security.CodeSource;
import java.security.DigestInputStream;
import java.security.GeneralSecurityException;
import java.security.PolicySpi;
import java.security.Security;
import java.security.Signer;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.AbstractQueue;

abstract class BaseSettings {

    public CodeSource codeSource;
    protected SecurityException fallbackError;
    transient Security securityProvider;

    public Signer signerAt(ZonedDateTime zonedDateTime, GeneralSecurityException e, OffsetDateTime offsetDateTime) {
        return null;
    }

    synchronized AbstractQueue buildQueue(PolicySpi policySpi, DigestInputStream digestInputStream, ThreadLocal threadLocal, CodeSource codeSource1) {
        return null;
    }
}
