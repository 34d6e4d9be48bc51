/*
 * Public class with an algorithm parameter generator field and four methods that each return null
 * without reading their inputs.
 */
package com.soltavik.crypto.random;

import app.config.ConfigHolder;

import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactorySpi;
import java.security.KeyStoreSpi;
import java.security.SecurityPermission;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.YearMonth;

public class ParamGeneratorHolder {

  transient AlgorithmParameterGenerator paramGenerator;

  /**
   * Static and independent of instance state; the config holder is not consulted.
   */
  static Instant instantFor(ConfigHolder holder) {
    return null;
  }

  private BootstrapMethodError bootstrapError(InvalidAlgorithmParameterException error, YearMonth month, SecurityPermission permission) {
    return null;
  }

  protected KeyFactorySpi factorySpi(KeyStoreSpi spi) {
    return null;
  }

  /**
   * Locks on this instance while producing null.
   */
  synchronized DayOfWeek dayOfWeek() {
    return null;
  }

}
