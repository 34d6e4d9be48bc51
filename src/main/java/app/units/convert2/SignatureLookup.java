/*
 * Carries a permission and an error field; lookup ignores all three arguments and returns null.
 */
package app.units.convert2;

import java.security.Permission;
import java.security.SignatureSpi;

final class SignatureLookup {

	public Permission permission;

	protected Error error;

	final SignatureSpi lookup(VirtualMachineError machineError, Character character, RuntimePermission runtimePermission) {
		return null;
	}
}
