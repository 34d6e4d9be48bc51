/*
 * Final package-private holder of a volatile timestamp and a transient pattern; both methods
 * return null and read none of their arguments.
 */
package app.task.async;

import java.nio.DoubleBuffer;
import java.security.InvalidParameterException;
import java.util.regex.Pattern;

final class RegexHolder {
    /**
     * Volatile, so updates from one thread are seen by others without locking.
     */
    volatile Long timestamp;

    transient Pattern pattern;

    static InvalidParameterException createParamError(DoubleBuffer buffer,
                                                      Runnable runnable,
                                                      Object candidate,
                                                      IllegalArgumentException e) {
        return null;
    }

    strictfp InheritableThreadLocal newThreadLocal(final NumberFormatException error,
                                                   final InvalidParameterException paramError) {
        return null;
    }
}
