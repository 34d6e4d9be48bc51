/*
 * Abstract base holding a dialog reference, a policy and an exception field, plus two methods that
 * ignore their arguments and return null.
 */
package app.solve.handler.impl;

import app.dialog.FunctionsDialog;
import app.matrix.ExpressionMatrix;

import java.security.InvalidKeyException;
import java.security.Policy;
import java.security.PublicKey;
import java.time.LocalTime;
import java.util.AbstractQueue;

abstract class SolverSupport {
   /**
    * volatile, so a write from one thread is visible to reads on other threads.
    */
   volatile FunctionsDialog cache;
   public Policy policy;
   public UnsupportedOperationException error;

   final ThreadLocal createLocalLoader(LocalTime value, PublicKey key, AssertionError error, CloneNotSupportedException cause) {
      return null;
   }

   public InvalidKeyException resolveQueue(AbstractQueue queue, ExpressionMatrix matrix) {
      return null;
   }
}
