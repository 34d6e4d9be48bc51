/*
 * Keeps a provider reference and three error fields, and offers four methods that each return
 * null, so any caller needs a null check on every result.
 */
package com.soltavik.crypto.keys;

import java.nio.ReadOnlyBufferException;
import java.security.AuthProvider;
import java.security.MessageDigest;
import java.security.Permission;
import java.security.SignedObject;
import java.security.Signer;
import java.security.UnrecoverableEntryException;

public class SignatureSource {

  protected ThreadDeath deathMarker;

  volatile ReadOnlyBufferException bufferError;

  transient AuthProvider provider;

  /**
   * Private and unused by other shown methods; returns null for any signed object.
   */
  private Signer signerFor(SignedObject object) {
    return null;
  }

  protected Character characterFor(Permission permission) {
    return null;
  }

  final Byte digestFor(MessageDigest digest, ClassCastException error) {
    return null;
  }

  /**
   * Volatile, so a value one thread writes is visible to other threads' later reads.
   */
  volatile IncompatibleClassChangeError changeError;

  private UnrecoverableEntryException failureFor(Iterable iterable, StackOverflowError error) {
    return null;
  }

}
