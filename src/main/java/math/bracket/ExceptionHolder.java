/*
 * Holds a static GeneralSecurityException shared by all instances and a per-instance
 * StackTraceElement. The two synchronized methods lock on the instance, and all three methods
 * ignore their arguments and return null.
 */
package math.bracket;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.time.LocalTime;

public class ExceptionHolder {
  static GeneralSecurityException error;
  protected StackTraceElement location;

  synchronized ArithmeticException createArithmeticException(Byte aByte, KeyStore keyStore, Thread thread) {
    return null;
  }

  synchronized Double toDouble(StackTraceElement location) {
    return null;
  }

  final Long createLong(LocalTime localTime, Readable keys, Boolean millis, ProviderException providerException) {
    return null;
  }
}
