/*
 * Carries a Permissions field and a raw AbstractMap field; the static createException ignores both
 * arguments and returns null.
 */
package math.bitwise;

import java.nio.InvalidMarkException;
import java.security.DigestException;
import java.security.Permissions;
import java.util.AbstractMap;

public class ResourceHolder {
  protected Permissions permissions;
  public AbstractMap map;

  static Exception createException(DigestException exception, InvalidMarkException invalidMarkException) {
    return null;
  }
}
