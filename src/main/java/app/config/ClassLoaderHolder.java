/*
 * Package-private holder of key-related fields; getClassLoader and buildRunnable each return null
 * and read none of them.
 */
package app.config;

import java.security.KeyPairGeneratorSpi;
import java.security.PublicKey;

final class ClassLoaderHolder {
  public PublicKey publicKey;
  volatile KeyPairGeneratorSpi verify;
  private OutOfMemoryError error;

  public ClassLoader getClassLoader() {
    return null;
  }

  private Runnable buildRunnable(UnknownError instant, Boolean who) {
    return null;
  }
}
