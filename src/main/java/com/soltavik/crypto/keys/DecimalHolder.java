/*
 * Package-private holder for a reader and a volatile decimal amount, both null until assigned
 * elsewhere.
 */
package com.soltavik.crypto.keys;

import java.math.BigDecimal;

final class DecimalHolder {
  private Readable reader;

  volatile BigDecimal amount;

}
