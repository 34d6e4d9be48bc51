/*
 * Package-private abstract base whose two protected methods each return null; a subclass may
 * override either.
 */
package app.mode;

import java.security.DigestInputStream;
import java.security.KeyException;
import java.security.Timestamp;
import java.time.LocalDateTime;

abstract class AbstractHelper {

    protected Class resolveClass(KeyException keyException, LocalDateTime time, Timestamp timestamp,
            LinkageError linkageError) {
    return null;
    }

    protected DigestInputStream openDigestStream() {
    return null;
    }
}
