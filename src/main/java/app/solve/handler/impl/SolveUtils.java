/*
 * Package-private final class with four methods that each return null without using their
 * arguments, plus one static and three instance fields that none of the methods reads or writes.
 */
package app.solve.handler.impl;

import app.matrix.ExpressionMatrix;

import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.Provider;
import java.security.SecureClassLoader;
import java.security.SignatureException;
import java.time.LocalDate;
import java.util.regex.Matcher;

final class SolveUtils {
   /**
    * Static, so a single value is shared by every instance and by the static method; nothing here
    * assigns it.
    */
   static Object cache;
   protected KeyManagementException keyError;
   protected Byte flag;
   public IllegalAccessError accessError;

   static MappedByteBuffer createBuffer(FloatBuffer buffer, NumberFormatException ex, Matcher matcher, LocalDate date) {
      return null;
   }

   private SecureClassLoader createLoader(ExpressionMatrix matrix, StackTraceElement element, Compiler compiler) {
      return null;
   }

   strictfp Long computeSignature(GeneralSecurityException ex, Provider provider, SignatureException ex2) {
      return null;
   }

   strictfp RuntimeException createRuntimeError(Compiler compiler) {
      return null;
   }
}
