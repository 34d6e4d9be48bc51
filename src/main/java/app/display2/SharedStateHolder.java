/*
 * Declares exception-typed fields, one volatile and two static, and a synchronized resolveIdentity
 * that returns null without reading its arguments.
 */
package app.display2;

import java.security.Identity;

public class SharedStateHolder {
    volatile IllegalAccessException pendingAccess;
    static IllegalMonitorStateException sharedMonitor;
    static IllegalThreadStateException sharedThreadState;

    synchronized Identity resolveIdentity(IllegalArgumentException argExc, UnsupportedClassVersionError classVersionError, Byte aByte) {
        return null;
    }
}
