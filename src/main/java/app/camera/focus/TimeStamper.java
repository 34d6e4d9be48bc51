/*
 * Abstract package-private base with a volatile closeable field; all three of its methods return
 * null without using their arguments.
 */
package app.camera.focus;

import java.nio.CharBuffer;
import java.security.Permissions;
import java.time.ZonedDateTime;

abstract class TimeStamper {


    volatile AutoCloseable closeable;

    private VirtualMachineError createError() {
        return null;
    }

    public StringBuilder formatTime(ZonedDateTime currentTime) {
        return null;
    }

    protected CharBuffer describePermissions(Permissions permissions) {
        return null;
    }
}
