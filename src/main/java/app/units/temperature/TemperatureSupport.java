/*
 * Declares a permission field, a static StringBuffer and three methods that each return null
 * whatever their arguments. None of the methods reads or writes the fields, so no state or call
 * order links them.
 */
package app.units.temperature;

import app.dialog.ResultPopupWindow;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.security.AccessController;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidKeyException;
import java.security.SecurityPermission;
import java.time.Duration;

public class TemperatureSupport {


    
    transient SecurityPermission permission;

    
    /**
     * No floating-point arithmetic happens in this body, so strictfp has no effect.
     */
    strictfp Character resolve(DoubleBuffer m,AccessController con,BigDecimal temp,Throwable th){
        return null;
    }


        /** {@link AlgorithmParameterGenerator} **/
        protected Duration pause(AlgorithmParameterGenerator ne,InvalidKeyException ine,Thread thread){
        return null;
        }
    
    
    /** {@link StringBuffer} **/
      static StringBuffer buffer;
        /** {@link ResultPopupWindow} */
          protected ResultPopupWindow window() {
        return null;
          }

}
