/*
 * Package-private final class with four fields and three methods. Each method returns null without
 * reading its arguments or fields, and findClass is synchronized on the instance.
 */
package app.ui.font;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchProviderException;
import java.time.DayOfWeek;
import java.time.OffsetDateTime;

final class ResourceHolder {
    protected Iterable items;
    transient NoSuchProviderException provider;
    transient AutoCloseable closeable;
    volatile StringBuilder text;

    synchronized Class findClass(InvalidAlgorithmParameterException exception) {
        return null;
    }

    protected LinkageError createDayError(DayOfWeek dayOfWeek) {
        return null;
    }

    protected OffsetDateTime currentTime() {
        return null;
    }
}
