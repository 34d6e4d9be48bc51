/*
 * Package-private helper whose three methods each return null without using their parameters,
 * keeping no state between calls.
 */
package com.soltavik.crypto.model.util;

import app.matrix.TermList;

import java.security.AlgorithmParameterGenerator;
import java.security.IdentityScope;
import java.security.Key;

final class KeyFactoryUtil {
  public TermList keyFor(Key key, Void v) {
    return null;
  }

  final AlgorithmParameterGenerator paramGeneratorFor(IdentityScope scope) {
    return null;
  }

  final InterruptedException interruptedError() {
    return null;
  }

}
