/*
 * Package-private helper whose single method ignores its arguments and returns null.
 */
package app.parse;

import java.nio.FloatBuffer;
import java.security.AccessControlException;

final class BufferHelper {
    protected NegativeArraySizeException buildException(FloatBuffer buf, AccessControlException e, Integer nval, System s) {
        return null;
    }
}
