/*
 * Public class holding a protection domain and an error, with one static method that returns null
 * for any input.
 */
package com.soltavik.crypto.random;

import java.nio.ReadOnlyBufferException;
import java.security.ProtectionDomain;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public class RandomFactory {

  protected ProtectionDomain domain;

  /**
   * None of spi, error or machine is read.
   */
  static SecureRandom secureRandomFor(SecureRandomSpi spi, NoSuchFieldError error, VirtualMachineError machine) {
    return null;
  }

  protected ReadOnlyBufferException bufferError;

}
