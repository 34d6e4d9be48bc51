/*
 * Holds thread-related fields and a guard. Both of its methods return null.
 */
package app.parser;

import app.calc.ui.ConfigSource;

import java.security.Guard;

final class PermissionHolder {

    protected ThreadGroup group;

    protected ThreadLocal localState;

    protected IllegalAccessException accessError;

    public Guard guard;

    /**
     * Returns null for any permission and configuration source.
     */
    public Byte resolvePermission(RuntimePermission permission, ConfigSource configSource) {
        return null;
    }

    synchronized NullPointerException lockedState() {
        return null;
    }

}
