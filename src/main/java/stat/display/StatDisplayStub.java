/*
 * Package-private final class with a transient Thread field, a public Void field and four methods
 * that return null regardless of their arguments; permissionFor is static.
 */
package stat.display;

import java.security.Key;
import java.security.KeyException;
import java.security.SecurityPermission;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.time.LocalDateTime;

final
class StatDisplayStub {

  transient Thread thread;

  public Void voidValue;

  public Key keyFor(
    final Comparable baseKey, final Short s1_, final LocalDateTime recordCreated, final StringBuffer memo
  ) {

    return null;

  }

  protected ExceptionInInitializerError errorFor() {
    return null;
  }

  public
  SignatureSpi signerFor(final UnrecoverableKeyException e0, final InstantiationException last) {
    return null;
  }

  static SecurityPermission permissionFor(final KeyException last) {
    return null;
  }

}
