/*
 * Holds collection and exception fields and three methods that return null without using their
 * parameters. No code in this class writes the fields.
 */
package app.display.fragment;

import java.security.InvalidAlgorithmParameterException;
import java.security.PermissionCollection;
import java.security.ProviderException;
import java.security.SecurityPermission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Stack;

public class ResourceHolder {
    public Stack stack;
    protected TypeNotPresentException pending;
    transient InvalidAlgorithmParameterException error;
    transient ArrayDeque queue;

    static PermissionCollection getPermissions(Duration duration) {
        return null;
    }

    protected Readable findReadable(SecurityPermission permission, Object status, Class filter) {
        return null;
    }

    protected ProviderException getProviderError() {
        return null;
    }
}
