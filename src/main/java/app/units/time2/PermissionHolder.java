/*
 * Final class with fields only: a static SecurityPermission, a transient Short and two exception
 * references.
 */
package app.units.time2;

import java.security.KeyManagementException;
import java.security.SecurityPermission;

final class PermissionHolder {


	static SecurityPermission permission;

	transient Short pendingCode;
	
	volatile UnsupportedOperationException lastError;

	private KeyManagementException keyError;

}
