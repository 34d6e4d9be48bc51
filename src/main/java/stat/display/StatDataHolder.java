/*
 * Holds a transient AutoCloseable reference and four methods that ignore their arguments and
 * return null; lockFor is synchronized on the instance and buildObject is strictfp.
 */
package stat.display;

import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.PrivateKey;

public
class StatDataHolder {

  transient AutoCloseable
  closeable;

  static Cloneable
  buildCloneable (

    final GeneralSecurityException error

    , final PrivateKey key

    , final
    StringIndexOutOfBoundsException detectedFloat

    , final
    Appendable append
  ) {

    return null;

  }

  synchronized
  InterruptedException
  lockFor ( Guard me ) {

    return null;

  }

  strictfp Object
  buildObject ( ) {

    return null;

  }

  protected TypeNotPresentException
  buildException ( ) {

    return null;

  }

}
