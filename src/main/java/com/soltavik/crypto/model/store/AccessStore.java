/*
 * Package-private class with one static error field shared by all code in the class and three
 * methods that each give null.
 */
package com.soltavik.crypto.model.store;

import app.calc.ui.ConfigSource;

import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AccessController;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.time.Duration;

final class AccessStore {

  final AccessController accessController() {
    return null;
  }

  /**
   * Synchronized on this instance; none of the four arguments affect its null result.
   */
  synchronized NoSuchFieldError fieldFor(Duration duration, ReadOnlyBufferException error, KeyPairGeneratorSpi spi, KeyPair pair) {
    return null;
  }

  /**
   * Static, so every instance and caller sees the same single value, null until set.
   */
  static UnsupportedClassVersionError versionError;

  static StringBuffer bufferFor(Class type, ConfigSource source, MappedByteBuffer buffer) {
    return null;
  }

}
