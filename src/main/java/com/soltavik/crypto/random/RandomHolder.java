/*
 * Public holder for a key pair generator, a private random source and a thread-inherited local,
 * with two methods that return null.
 */
package com.soltavik.crypto.random;

import java.nio.LongBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;

public class RandomHolder {


  protected GeneralSecurityException securityError;

  public KeyPairGenerator keyGenerator;

  private SecureRandom random;

  /**
   * Raw inheritable thread-local; a child thread starts with its parent's value, here never set by
   * shown code.
   */
  private InheritableThreadLocal localRandom;

  /**
   * Takes this instance's lock and ignores the buffer.
   */
  synchronized IllegalMonitorStateException bufferState(LongBuffer buffer) {
    return null;
  }

  public KeyPairGeneratorSpi generatorSpi(NoSuchFieldError error, IndexOutOfBoundsException bounds) {
    return null;
  }

}
