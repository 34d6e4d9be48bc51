/*
 * Package-private factory whose four methods each return null without consulting their arguments;
 * the two static ones can be called without an instance.
 */
package com.soltavik.crypto.model;

import app.matrix.TermList;
import app.dialog.DecimalFormatDialog;

import java.security.KeyRep;
import java.security.PKCS12Attribute;
import java.security.Permissions;
import java.security.PolicySpi;
import java.security.SecureClassLoader;

final class ClassLoaderFactory {
  strictfp TermList contextFor() {
    return null;
  }

  strictfp SecureClassLoader classLoaderFor(Byte b, PolicySpi spi, StrictMath math) {
    return null;
  }

  /**
   * Static and stateless, so it is callable from any thread without an instance, but its result is
   * always null.
   */
  static KeyRep keyRepFor(PKCS12Attribute attribute, RuntimePermission permission) {
    return null;
  }

  static Permissions permissionsFor(Thread thread, DecimalFormatDialog dialog) {
    return null;
  }

}
