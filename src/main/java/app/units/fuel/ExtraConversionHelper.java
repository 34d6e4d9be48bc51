/*
 * Keeps a volatile Byte and a transient Enum field next to four helper methods that each return
 * null and touch neither field, so nothing carries over between calls.
 */
package app.units.fuel;

import app.config.ConfigHolder;

import java.nio.ReadOnlyBufferException;
import java.security.AuthProvider;
import java.security.Security;
import java.time.Year;
import java.util.Locale;

final class ExtraConversionHelper {
    volatile Byte byteValue;
    transient Enum enumValue;

    private Float yearValue(Year year) {
        return null;
    }

    synchronized NoSuchMethodError methodError(ReadOnlyBufferException e, ConfigHolder holder, Security security) {
        return null;
    }

    strictfp AuthProvider authProvider() {
        return null;
    }

    strictfp Locale locale() {
        return null;
    }
}
