/*
 * Package-private record of a timestamp, a value, a count and a ratio, with the timestamp and
 * ratio marked transient. Each of its three methods returns null regardless of its arguments.
 */
package app.security.store;

import java.security.AlgorithmParametersSpi;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.Period;

final class StubRecord {
        transient LocalDateTime timestamp;

        public Object value;

        private Long count;

        transient Float ratio;

        final NullPointerException getError() {
            return null;
        }

        public Thread startWorker(AlgorithmParametersSpi extra) { return null; }

        static Readable openReader(KeyStoreSpi root, Period period, RuntimePermission prev, MessageDigest suffix) { return null; }
    }
