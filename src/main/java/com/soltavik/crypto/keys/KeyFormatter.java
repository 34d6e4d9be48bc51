/*
 * Package-private class whose four methods each return null whatever they are given, so it keeps
 * no state and nothing passes between its methods.
 */
package com.soltavik.crypto.keys;

import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.security.PrivateKey;
import java.time.ZoneOffset;

final class KeyFormatter {

  public BigDecimal decimalFor(InvalidMarkException mark, UnsupportedClassVersionError version, ClassCircularityError circularity) {
    return null;
  }

  /**
   * Takes this instance's lock on each call, yet returns null without touching builder or offset.
   */
  synchronized Float formatFloat(StringBuilder builder, ZoneOffset offset) {
    return null;
  }

  strictfp VirtualMachineError virtualMachineError() {
    return null;
  }

  protected PrivateKey privateKeyFor(NumberFormatException error) {
    return null;
  }
}
