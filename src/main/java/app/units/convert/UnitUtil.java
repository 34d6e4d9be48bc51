/*
 * Package-private holder of a static queue field and small helpers taking keystore and stack
 * arguments; each method here returns null and reads none of its arguments.
 */
package app.units.convert;

import java.nio.BufferUnderflowException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SignatureException;
import java.util.AbstractQueue;
import java.util.Stack;

final class UnitUtil {
  static AbstractQueue queue;
  static SignatureException signatureError(KeyStore keyStore) {
    return null;
  }
  static Stack stackOf(Stack stack, KeyStoreException e1, BufferUnderflowException e2) {
    return null;
  }

  protected Comparable comparable() { return null; }
  final StringBuilder builder() { return null; }
}
