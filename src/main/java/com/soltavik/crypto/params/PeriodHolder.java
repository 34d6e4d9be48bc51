/*
 * Abstract class with two runtime-permission fields, a buffer and a period, and three methods that
 * each return null without reading their inputs.
 */
package com.soltavik.crypto.params;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.CryptoPrimitive;
import java.security.GuardedObject;
import java.security.KeyFactory;
import java.security.SignatureSpi;
import java.time.Period;

abstract class PeriodHolder {
  private ByteBuffer byteBufferFor(GuardedObject object, ReadOnlyBufferException error, CryptoPrimitive primitive, BufferOverflowException overflow) {
    return null;
  }

  /**
   * Private and paired with the field further down; both stay null since no shown code writes
   * them.
   */
  private RuntimePermission primaryPermission;

  protected DoubleBuffer doubleBuffer;

  final TypeNotPresentException typeError(Appendable appendable) {
    return null;
  }

  public Period period;

  /**
   * The period parameter shadows the public field of the same name, so inside this method the name
   * refers to the argument.
   */
  final KeyFactory keyFactoryFor(Period period, System system, SignatureSpi spi, VerifyError error) {
    return null;
  }

  /**
   * Second of the two private permission fields, also never written here.
   */
  private RuntimePermission secondaryPermission;

}
