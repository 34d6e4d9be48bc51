/*
 * Final package-private class with a static Timestamp field, a NoSuchMethodError field and two
 * methods that return null without reading their arguments.
 */
package app;

import java.security.GeneralSecurityException;
import java.security.KeyFactorySpi;
import java.security.SecureRandom;
import java.security.Timestamp;

final class StateHolder
{
 static Timestamp timestamp;
 protected NoSuchMethodError error;

 private GeneralSecurityException obtainException(ExceptionInInitializerError initError,ThreadLocal local,LinkageError linkError)
 {
  return null;
 }
 strictfp SecureRandom createSecureRandom(KeyFactorySpi spi,Double value)
 {
  return null;
 }
}
