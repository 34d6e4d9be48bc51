/*
 * Holds a transient Permissions set and a volatile BasicPermission, with no methods.
 */
package app.units.data;

import java.security.BasicPermission;
import java.security.Permissions;

final class DataPermissions {

	transient Permissions permissions;

	volatile BasicPermission basic;
}
