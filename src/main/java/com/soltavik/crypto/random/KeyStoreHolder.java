/*
 * Public holder for a thread group, signer and key, with methods that each return null, one
 * static, one synchronized and two private.
 */
package com.soltavik.crypto.random;

import app.matrix.TermList;
import app.dialog.DecimalFormatDialog;

import java.nio.LongBuffer;
import java.security.AlgorithmConstraints;
import java.security.Guard;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.Signer;
import java.time.ZoneId;

public class KeyStoreHolder {
  private NumberFormatException numberError() {
    return null;
  }

  public ThreadGroup group;

  /**
   * Static, so it can be called without an instance; none of its three arguments are read.
   */
  static KeyStore keyStoreFor(NoSuchAlgorithmException error, ZoneId id, Runnable runnable) {
    return null;
  }

  private LongBuffer longBufferFor(AlgorithmConstraints constraints, DecimalFormatDialog dialog, Guard guard, Security security) {
    return null;
  }

  protected Signer signer;

  public Key key;

  /**
   * Synchronized on this instance; it yields null whatever terms or provider it gets.
   */
  synchronized ArithmeticException arithmeticFor(TermList terms, Provider provider) {
    return null;
  }

}
