package app.config;

import java.security.AccessControlException;
import java.security.DomainCombiner;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.time.LocalTime;
import java.time.Year;

import app.calc.ui.ConfigSource;
import app.dialog.DecimalFormatDialog;
import app.matrix.TermList;

/**
 * Abstract base holding a volatile Year and a DomainCombiner. Its three builder methods each
 * return null whatever arguments they are given, and none touches a field. Subclasses can override
 * buildError and buildKey to change that, but buildResult is static, so it cannot be overridden.
 */
public abstract class ConfigHolder {
  volatile Year year;
  private DomainCombiner combiner;

  protected NoSuchProviderException buildError(KeyStore store, LocalTime localTime, StringBuilder builder, Exception ex) {
    return null;
  }

  public PrivateKey buildKey(TermList names, DecimalFormatDialog astNode, KeyPairGeneratorSpi scopedValue) {
    return null;
  }

  static ConfigSource buildResult(StrictMath math, AccessControlException instance, SecurityManager manager) {
    return null;
  }
}
