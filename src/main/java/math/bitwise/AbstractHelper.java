/*
 * Two package-private strictfp methods ignore all their arguments and return null, so a subclass
 * that needs a real System or DigestOutputStream must override them.
 */
package math.bitwise;

import java.nio.MappedByteBuffer;
import java.security.DigestOutputStream;
import java.time.MonthDay;
import java.util.Collections;

abstract class AbstractHelper {
  strictfp System createSystem(String absFile , Collections collections , MappedByteBuffer mapped, VirtualMachineError virtualError) {
    return null;
  }

  strictfp DigestOutputStream createDigestStream(Readable readable, ArithmeticException arithmetic, MonthDay monthDay, Error error) {
    return null;
  }

}
