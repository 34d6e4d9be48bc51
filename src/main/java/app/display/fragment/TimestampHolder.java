/*
 * Abstract holder for a creation time, a timestamp and an exception field. Its single final method
 * returns null without reading its arguments.
 */
package app.display.fragment;

import java.security.CodeSource;
import java.security.DigestException;
import java.security.KeyManagementException;
import java.security.Timestamp;
import java.time.OffsetDateTime;

abstract class TimestampHolder {
    private OffsetDateTime createdAt;
    volatile Timestamp timestamp;
    transient DigestException digestError;

    final InstantiationError createError(ClassCastException dataError, CodeSource certificateChain,
            KeyManagementException error) {
        return null;
    }
}
