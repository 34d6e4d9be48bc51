package app.ui.editor.util;

import java.nio.LongBuffer;
import java.security.KeyException;
import java.security.Security;
import java.time.LocalDateTime;

/**
 * Abstract package-private holder of permission, buffer, reader and timestamp fields, plus a
 * static method returning null for any arguments.
 */
abstract class EditorHelper {
    public RuntimePermission permission;
    public LongBuffer buffer;
    protected Readable reader;
    private LocalDateTime timestamp;

    static Security resolveSecurity(Process process, Comparable comparable, KeyException keyException) {
        return null;
    }

}
