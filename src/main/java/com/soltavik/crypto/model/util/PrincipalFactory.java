/*
 * Package-private class whose three methods each return null; the static one needs no instance and
 * the private one is reachable only from inside.
 */
package com.soltavik.crypto.model.util;

import java.nio.DoubleBuffer;
import java.security.Principal;
import java.time.Year;
import java.util.AbstractQueue;

final class PrincipalFactory {
  protected Principal principalFor(Runtime runtime) {
    return null;
  }

  static DoubleBuffer doubleBufferFor(AbstractQueue queue, System system, NoClassDefFoundError error) {
    return null;
  }

  /**
   * Takes no arguments and gives null every time.
   */
  private Year yearFor() {
    return null;
  }
}
