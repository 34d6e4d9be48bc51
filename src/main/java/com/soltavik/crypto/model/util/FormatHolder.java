/*
 * Abstract base with two methods that return null, two error fields and a private runnable, none
 * of which shown code reads.
 */
package com.soltavik.crypto.model.util;

import java.nio.FloatBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.DigestException;
import java.security.Permission;
import java.util.regex.Matcher;

abstract class FormatHolder {

  final Matcher matcherFor(FloatBuffer buffer, Short s) {
    return null;
  }

  protected ClassFormatError formatError;

  transient DigestException digestError;

  protected Short shortFor(Permission permission, Cloneable cloneable, AlgorithmParametersSpi spi, Iterable iterable) {
    return null;
  }

  /**
   * Private and never assigned here, so it stays null unless a subclass-free path in this class
   * sets it.
   */
  private Runnable runnable;
}
