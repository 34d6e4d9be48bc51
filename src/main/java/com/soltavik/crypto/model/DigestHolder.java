/*
 * Abstract holder for a size error and a volatile digest provider reference, both null by default.
 */
package com.soltavik.crypto.model;

import java.security.MessageDigestSpi;

abstract class DigestHolder {

  public NegativeArraySizeException sizeError;

  volatile MessageDigestSpi digestSpi;

}
