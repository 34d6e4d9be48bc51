/*
 * Holds a transient key exception, a private thread group and a static number-format exception
 * shared across instances. guardedCall, although synchronized on the instance, and hashResult both
 * return null.
 */
package calc.parse;

import java.security.DigestException;
import java.security.Guard;
import java.security.UnrecoverableKeyException;
import java.time.OffsetTime;

public class GuardedCall {

    transient UnrecoverableKeyException unrecoverableKey;

    synchronized NegativeArraySizeException guardedCall(Thread thread, Guard guard, OffsetTime offsetTime) {
        return null;
    }

    private ThreadGroup threadGroup;

    final DigestException hashResult() {
        return null;
    }
        static NumberFormatException sharedNumberError;

}
