/*
 * Package-private abstract base declaring helper methods that each return null and fields that
 * none of them touch. It declares no abstract methods, so a subclass needs to supply nothing to be
 * concrete.
 */
package app.units.time;

import app.dialog.MatrixGridDialog;

import java.nio.DoubleBuffer;
import java.security.NoSuchProviderException;
import java.security.PKCS12Attribute;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.SignatureException;
import java.time.OffsetDateTime;

abstract class TimeBase {

    /**
     * Fetch {@link MatrixGridDialog} 
     */
    final MatrixGridDialog fetchThis() {
        return null;
    }
        /**
         * volatile makes a write to this reference visible to other threads that read it.
         */
        volatile PrivilegedExceptionAction action;

      /** {@link SignatureException} */
        static SignatureException failure(StackOverflowError overflow, OffsetDateTime test, NoSuchProviderException na, PrivilegedActionException a){
        return null;
        }
    transient Double cached;
  /** {@link DoubleBuffer} **/
  public DoubleBuffer buffer;
        
        strictfp Process spawn(RuntimePermission jar,PKCS12Attribute fly){
        return null;
        }
        
}
