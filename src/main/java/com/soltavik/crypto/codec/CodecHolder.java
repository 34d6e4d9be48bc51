/*
 * Groups a few fields of numeric, permission and error types with two methods that return null
 * without reading their arguments; no shown code links them or needs a call order.
 */
package com.soltavik.crypto.codec;

import java.security.InvalidParameterException;
import java.security.SecurityPermission;
import java.util.Locale;
import java.util.regex.Matcher;

public class CodecHolder {
  /**
   * Gives null for every input, so callers must null-check before use.
   */
  public ThreadLocal threadLocalFor(Double value, NullPointerException error, Matcher matcher) {
    return null;
  }

  volatile Long longValue;

  transient SecurityPermission permission;

  protected InvalidParameterException paramError;

  final StringBuffer stringBufferFor(StrictMath math, Locale locale) {
    return null;
  }


  protected ExceptionInInitializerError initError;

}
