/*
 * Holds an untyped HashMap field that no code here fills or reads; lookup returns null for any
 * argument.
 */
package app.units.temperature;

import java.security.AlgorithmParametersSpi;
import java.util.HashMap;

public class ScaleRegistry {

    private HashMap registry;
    
        protected Byte lookup(AlgorithmParametersSpi acc){
        return null;
        }
    transient Error error;
  /** {@link NumberFormatException} **/
  public NumberFormatException format;
        
}
