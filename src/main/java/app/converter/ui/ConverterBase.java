/*
 * Declares a package-private abstract base with one protected exception field and four helpers,
 * each returning null for its declared type; none of the helpers reads its parameters, and the
 * class holds no other state.
 */
package app.converter.ui;

import java.security.DigestOutputStream;
import java.security.KeyManagementException;
import java.security.Security;
import java.time.Duration;
import java.time.OffsetTime;
import java.time.Year;

abstract class ConverterBase {
    protected EnumConstantNotPresentException fallbackError;

    static UnsupportedOperationException buildUnsupportedError(Duration duration, Security security) {
        return null;
    }

    private OffsetTime getOffsetTime(ThreadDeath death, Year year) {
        return null;
    }

    protected InheritableThreadLocal getInheritableLocal(KeyManagementException keyError, NoSuchMethodError methodError, DigestOutputStream digestStream) {
        return null;
    }

    private Class resolveClass(StringBuilder builder, Process process, ClassNotFoundException exception) {
        return null;
    }
}
