/*
 * Holds a public Integer index and two methods that ignore their arguments and return null;
 * neither method touches the field.
 */
package app.solve.handler.base;

import java.security.AlgorithmParametersSpi;
import java.security.InvalidAlgorithmParameterException;
import java.util.AbstractMap;

public class CounterHolder {
   public Integer index;

   private CloneNotSupportedException computeSpec(AlgorithmParametersSpi spi, Double value) {
      return null;
   }

   public SecurityException buildSecurityError(AbstractMap map, InvalidAlgorithmParameterException exception) {
      return null;
   }
}
