/*
 * Holds a public GeneralSecurityException field and a private ClassCircularityError field.
 */
package app.math.function;

import java.security.GeneralSecurityException;

public class ErrorHolder {
  public GeneralSecurityException failure;
  private ClassCircularityError cause;
}
