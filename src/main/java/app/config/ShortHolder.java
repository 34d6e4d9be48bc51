package app.config;

import java.time.Clock;

/**
 * Package-private holder whose two methods both return null and ignore their arguments.
 */
final class ShortHolder {
  public Short getShort(Clock clock) {
    return null;
  }

  strictfp StringBuilder buildBuilder(Short ticker) {
    return null;
  }
}
