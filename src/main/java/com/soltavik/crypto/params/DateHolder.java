/*
 * Public class holding a date-time, an int buffer and a thread reference, with four methods that
 * each return null regardless of their arguments, so none of them can be relied on for a value.
 */
package com.soltavik.crypto.params;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.Identity;
import java.security.KeyManagementException;
import java.security.Principal;
import java.security.SecureClassLoader;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Collections;

public class DateHolder {
  /**
   * Locks on this instance while returning null.
   */
  synchronized OutOfMemoryError outOfMemoryFor(InternalError error, KeyManagementException keyError, UnknownError unknown) {
    return null;
  }

  /**
   * Static; the principal argument is not read.
   */
  static Collections collectionsFor(Principal principal) {
    return null;
  }

  protected ExceptionInInitializerError initErrorFor(SecureClassLoader loader, Principal principal) {
    return null;
  }

  public FloatBuffer floatBufferFor(Instant instant, Identity identity, Process process, IllegalArgumentException error) {
    return null;
  }


  transient LocalDateTime dateTime;

  private IntBuffer intBuffer;

  /**
   * Public and mutable, so any caller may replace the referenced thread at any time.
   */
  public Thread thread;
}
