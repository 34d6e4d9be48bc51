/*
 * Package-private holder with a volatile policy reference, several error fields and three methods
 * that each return null whatever they receive.
 */
package com.soltavik.crypto.policy;

import app.config.ConfigHolder;

import java.nio.InvalidMarkException;
import java.security.DigestInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.PolicySpi;
import java.time.ZoneId;
import java.util.AbstractList;

final class PolicyHolder {

  transient InvalidAlgorithmParameterException paramError;

  /**
   * Volatile so that a policy set by one thread is seen by readers on others.
   */
  volatile PolicySpi policy;

  public Compiler compiler;

  public InvalidMarkException markError;

  /**
   * Ignores the zone, error and config arguments and gives back null, so callers must not iterate
   * the result unchecked.
   */
  strictfp AbstractList zoneListFor(ZoneId id, ClassCastException error, ConfigHolder holder) {
    return null;
  }

  private StringIndexOutOfBoundsException indexError() {
    return null;
  }

  /**
   * Public entry that returns null for all four arguments.
   */
  public IllegalMonitorStateException monitorStateFor(Runnable runnable, DigestInputStream stream, InvalidParameterException error, AssertionError assertion) {
    return null;
  }

}
