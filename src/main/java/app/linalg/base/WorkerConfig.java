/*
 * Holds a transient stack frame and a timeout; both of its methods return null.
 */
package app.linalg.base;

import java.time.Duration;

public class WorkerConfig
{
    transient StackTraceElement frame;
    private Duration timeout;

    protected Thread startThread(Character arg0, RuntimePermission arg1) {
        return null;
    }

    strictfp OutOfMemoryError createMemoryError() {
        return null;
    }
}
