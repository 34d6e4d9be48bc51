/*
 * prepare returns a null Runnable and the synchronized compute returns a null ConfigSource,
 * whatever arguments are passed.
 */
package app.math.function;

import app.calc.ui.ConfigSource;

import java.security.MessageDigest;
import java.security.Security;
import java.util.Locale;

final class SyncHelper {
  
  final Runnable prepare(BootstrapMethodError initStyle, Locale loc,
      Process proc, ArithmeticException mathEx) {
    return null;
  }
  
  synchronized ConfigSource compute(VirtualMachineError vm, Security security,
      NumberFormatException nfe, MessageDigest digest) {
    return null;
  }
}
