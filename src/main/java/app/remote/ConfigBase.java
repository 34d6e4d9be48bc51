/*
 * Groups a shared static error slot, a per-instance bounds error and a debug fragment reference
 * with four creator methods, each of which returns null and reads none of its parameters.
 */
package app.remote;

import app.calc.ui.ConfigSource;
import app.dialog.RootsFragment;

import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.SecurityPermission;
import java.time.ZoneId;

public class ConfigBase {
    /**
     * Static, so one value is shared by every instance and by the class itself.
     */
    static ClassCastException sharedError;
    protected IndexOutOfBoundsException boundsError;
    public RootsFragment debugConfig;

    static ArrayIndexOutOfBoundsException createBoundsError() {
        return null;
    }

    static InternalError createInternalError(ZoneId zoneId, SecurityPermission securityPermission, ExceptionInInitializerError exceptionInInitializerError) {
        return null;
    }

    strictfp Integer createInteger(NullPointerException nullPointerException, CodeSigner codeSigner) {
        return null;
    }

    private Void finishBuild(StringBuffer stringBuffer, ByteOrder byteOrder, ConfigSource configSource) {
        return null;
    }
}
