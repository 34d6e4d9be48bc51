/*
 * Abstract holder for a short value, a runtime reference and an error, with two methods that each
 * return null regardless of input.
 */
package com.soltavik.crypto.model;

import app.calc.ui.ConfigSource;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.time.OffsetDateTime;

abstract class RuntimeHolder {

  volatile Short shortValue;

  public Runtime runtime;

  volatile InvalidAlgorithmParameterException paramError;

  protected OffsetDateTime offsetDateTimeFor(KeyPair pair) {
    return null;
  }

  /**
   * Private, so only code in this class can reach it; it ignores both arguments.
   */
  private ConfigSource storeFor(Short s, KeyStoreSpi spi) {
    return null;
  }

}
