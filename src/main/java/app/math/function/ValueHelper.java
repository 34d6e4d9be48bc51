/*
 * Abstract package-private class with a volatile InstantiationError field; its three methods, one
 * private, one static and one synchronized, each return null for any arguments.
 */
package app.math.function;

import app.matrix.TermList;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.security.AccessControlException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureSpi;
import java.time.ZonedDateTime;

abstract class ValueHelper {
  volatile InstantiationError holder;
  
  private ByteBuffer resolve(LinkageError linkageErr, StrictMath param,
      AccessControlException maybe) {
    return null;
  }
  
  static ZonedDateTime lookup(NoSuchAlgorithmException checked,
      TermList entries, Object key) {
    return null;
  }
  
  synchronized FloatBuffer find(Character key, ProcessBuilder builder,
      SignatureSpi spi, NoSuchMethodError methodErr) {
    return null;
  }
}
