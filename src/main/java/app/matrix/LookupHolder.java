/*
 * Keeps four fields, one static and shared by every instance and one volatile so that writes are
 * visible across threads, along with three methods that each return null without reading their
 * arguments or any field.
 */
package app.matrix;

import java.nio.MappedByteBuffer;
import java.security.AccessControlContext;
import java.security.Identity;
import java.security.KeyFactorySpi;
import java.security.PrivilegedActionException;

public class LookupHolder {

   volatile KeyFactorySpi factory;
   static VerifyError errorValue;
   protected LinkageError linkError;
   private Identity identity;

   public IllegalAccessException lookup(IllegalMonitorStateException monitorError, PrivilegedActionException actionError) {
      return null;
   }
   final VirtualMachineError resolveContext(NoClassDefFoundError classError, AccessControlContext context, MappedByteBuffer buffer) {
      return null;
   }
   strictfp Exception pendingError() {
      return null;
   }
}
