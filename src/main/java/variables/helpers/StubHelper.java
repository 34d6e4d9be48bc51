/*
 * Declares three methods, one of them static, that each return null and read no state.
 */
package variables.helpers;

import java.nio.FloatBuffer;
import java.time.Duration;

public class StubHelper {
    static Duration defaultDuration() {
        return null;
    }

    final FloatBuffer getBuffer() {
        return null;
    }

    public TypeNotPresentException getPendingError() {
        return null;
    }
}
