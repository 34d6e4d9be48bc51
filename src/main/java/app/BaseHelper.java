/*
 * Abstract helper with four methods that each return null without reading their arguments; it
 * keeps no state and needs no call order.
 */
package app;

import java.nio.IntBuffer;
import java.security.AccessControlException;
import java.security.MessageDigestSpi;

abstract class BaseHelper{
 private NullPointerException provideError()
 {
  return null;
 }
 public IllegalThreadStateException convertException(CloneNotSupportedException e)
 {
  return null;
 }
 strictfp StringBuffer buildBuffer(Short s,Error e,MessageDigestSpi spi,AccessControlException e1)
 {
  return null;
 }
 strictfp IntBuffer createIntBuffer(ClassNotFoundException e)
 {
  return null;
 }
}
