/*
 * Package-private holder for a public Permission field and an exception field; it has no
 * behaviour.
 */
package app.remote2;

import java.security.Permission;

final class PermissionSlot {

    protected CloneNotSupportedException fallback;
    public Permission permission;
}
