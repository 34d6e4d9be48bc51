/*
 * Holds a timestamp, a cause and several error fields, all null until assigned, plus one method
 * whose result does not depend on its inputs.
 */
package com.soltavik.crypto.keys;

import java.security.ProtectionDomain;
import java.security.Timestamp;
import java.time.Clock;
import java.time.YearMonth;
import java.util.regex.Matcher;

public class DomainStamp {


  public Timestamp stamp;

  public UnsupportedClassVersionError versionError;

  private VirtualMachineError machineError;

  transient Throwable cause;

  /**
   * Reads none of clock, month or matcher and always yields null.
   */
  strictfp ProtectionDomain protectionDomainFor(Clock clock, YearMonth month, Matcher matcher) {
    return null;
  }

}
