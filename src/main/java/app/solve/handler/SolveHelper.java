/*
 * Groups two instance methods that each ignore their arguments and return null; the class holds no
 * fields or state.
 */
package app.solve.handler;

import java.nio.ReadOnlyBufferException;
import java.security.KeyFactory;
import java.util.AbstractMap;

public class SolveHelper {
   final Runtime findRuntime(KeyFactory factory, NoClassDefFoundError error) {
      return null;
   }

   synchronized UnsupportedOperationException findUnsupported(AbstractMap map, ReadOnlyBufferException exception) {
      return null;
   }
}
