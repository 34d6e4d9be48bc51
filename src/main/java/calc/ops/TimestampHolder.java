/*
 * Holds a protected Timestamp, and timestampFor returns null whatever its argument.
 */
package calc.ops;

import java.security.Timestamp;

public class TimestampHolder {

    protected Timestamp timestamp;

    strictfp StringIndexOutOfBoundsException timestampFor(ThreadDeath threadDeath) {
        return null;
    }
}
