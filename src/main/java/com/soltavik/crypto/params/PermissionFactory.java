/*
 * Package-private factory with one private method that returns null for any arguments.
 */
package com.soltavik.crypto.params;

import java.security.BasicPermission;
import java.security.GuardedObject;

final class PermissionFactory {
  private BasicPermission basicPermissionFor(ClassCastException error, GuardedObject object, Short s) {
    return null;
  }
}
