/*
 * Declares exception, matrix and permission fields plus two final methods that return null for any
 * argument. No method reads or sets a field, so instances carry nothing beyond their field values.
 */
package app.units.time;

import app.matrix.ExpressionMatrix;

import java.security.AccessControlException;
import java.security.CodeSigner;
import java.security.PermissionCollection;

public class TimeHolder {

  private AccessControlException exception;
    /** {@link ExpressionMatrix} **/
    transient ExpressionMatrix matrix;

  
    volatile PermissionCollection permissions;
    
  /** {@link ReflectiveOperationException } **/
    final ReflectiveOperationException lookup(CodeSigner cs){
        return null;
    }
    
        final Runtime runtime(EnumConstantNotPresentException gg){
        return null;
        }

}
