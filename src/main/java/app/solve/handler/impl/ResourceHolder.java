/*
 * Holds a volatile System reference and two methods that ignore any arguments and return null.
 */
package app.solve.handler.impl;

import java.security.SecureClassLoader;

public class ResourceHolder {
   volatile System systemRef;

   private Readable createReadable(SecureClassLoader loader, VirtualMachineError error, Boolean flag, Byte value) {
      return null;
   }

   synchronized NoSuchFieldError getError() {
      return null;
   }
}
