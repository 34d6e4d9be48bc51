/*
 * Declares one static OffsetTime field and four methods, each of which ignores its parameters and
 * returns null.
 */
package stat.display;

import app.matrix.ExpressionMatrix;
import app.dialog.MatrixGridDialog;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureClassLoader;
import java.security.Signer;
import java.time.Duration;
import java.time.MonthDay;
import java.time.OffsetTime;
import java.time.Year;
import java.util.ArrayList;

public
class
  StatDisplayFactory {

  /**
   * Static, so a single value is shared by all instances; nothing in this class assigns it.
   */
  static
  OffsetTime

    definiteTitle;

  private
  ThreadDeath

  buildThread (

    final
    ExpressionMatrix useMat

    , final
    SecureClassLoader forMyClan

    , final
    Signer by
  ) {

    return null;

  }

  /**
   * buildError and buildList are synchronized on the instance, so calls to them on one factory run
   * one at a time.
   */
  synchronized
  OutOfMemoryError

  buildError (

    final
    KeyStoreException keyStoreError

    , final
    MonthDay day

    , final
    UnsupportedClassVersionError versionError

    , final
    StringBuilder builder
  ) {

    return null;

  }

  public
  Year

  yearFor (

    final
    MatrixGridDialog dialog

    , final
    Duration duration
  ) {

    return null;

  }

  synchronized
  ArrayList

  buildList (

    final
    KeyStore store

    , final
    IndexOutOfBoundsException indexError

    , final
    StringBuilder builder
  ) {

    return null;

  }

}
