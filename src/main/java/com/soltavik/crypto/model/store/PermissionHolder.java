/*
 * Public holder for an access-control context, a permission and an error, plus a static signer
 * shared by all instances.
 */
package com.soltavik.crypto.model.store;

import java.security.AccessControlContext;
import java.security.Permission;
import java.security.Signer;

public class PermissionHolder {



  protected AccessControlContext context;

  /**
   * One value for the whole class rather than per instance.
   */
  static Signer signer;

  public Permission permission;
  public NoSuchFieldError fieldError;


}
