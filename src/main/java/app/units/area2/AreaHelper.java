/*
 * Holds four helper methods that each return null whatever arguments they receive; the class keeps
 * no fields, so no call depends on another or on call order.
 */
package app.units.area2;

import java.security.MessageDigest;
import java.security.PrivilegedAction;
import java.time.OffsetTime;
import java.util.HashMap;

public class AreaHelper {

    private BootstrapMethodError bootstrapError(OffsetTime time, MessageDigest digest, String text) {
        return null;
    }

    protected ArrayIndexOutOfBoundsException indexError() {
        return null;
    }

    synchronized Character character(Appendable appendable, Exception e, HashMap map) {
        return null;
    }

    synchronized Readable readable(StackTraceElement element, PrivilegedAction action, Object o, Short value) {
        return null;
    }
}
