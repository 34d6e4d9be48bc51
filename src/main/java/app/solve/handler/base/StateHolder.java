/*
 * Carries two throwable-typed fields and two methods that ignore their arguments and return null;
 * neither method reads or writes the fields.
 */
package app.solve.handler.base;

import java.security.CodeSigner;
import java.security.DigestOutputStream;
import java.time.ZoneOffset;
import java.util.Stack;

public class StateHolder {
   public InstantiationException value;
   private IncompatibleClassChangeError count;

   protected DigestOutputStream createStream(ClassNotFoundException cause, ZoneOffset zoneOffset, CodeSigner signer,
           Error error) {
      return null;
   }

   synchronized Stack collectStack(Runnable runnable) {
      return null;
   }
}
