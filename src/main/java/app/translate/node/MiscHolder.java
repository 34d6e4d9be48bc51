/*
 * Declares a package-private final holder with a static protection domain field, a transient field
 * and methods that return null.
 */
package app.translate.node;

import app.calc.ui.ConfigSource;

import java.security.ProtectionDomain;
import java.security.Provider;
import java.time.OffsetTime;

final class MiscHolder {
    static ProtectionDomain domain;

    transient NoSuchFieldException lastFieldError;

    strictfp IllegalAccessException createAccessError(Runnable runnable, NoSuchFieldError fieldName, InheritableThreadLocal threadId, VerifyError referenceError) {

        return null;
    }

    final Provider makeProvider(OffsetTime offsetTime, Number number, ConfigSource config) {
        return null;
    }

    protected Long defaultLong() {
        return null;
    }
}
