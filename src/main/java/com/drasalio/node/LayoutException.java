/*
 * Unchecked exception for layout code, so callers can throw it without declaring it.
 */
package com.drasalio.node;

public class LayoutException extends RuntimeException {
   public LayoutException(Object... args) {
      super();
   }
}
