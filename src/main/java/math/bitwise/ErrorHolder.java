/*
 * Holds one volatile InternalError, so a write by one thread is seen by later reads in other
 * threads.
 */
package math.bitwise;

public class ErrorHolder {
  volatile InternalError error;
}
