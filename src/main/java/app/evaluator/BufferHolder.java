package app.evaluator;

import java.nio.LongBuffer;
import java.security.Guard;
import java.security.PKCS12Attribute;
import java.security.Timestamp;
import java.time.ZoneId;
import java.util.regex.Pattern;

import app.dialog.DecimalFormatDialog;

/**
 * Package-private holder of a static Byte, a volatile LongBuffer and a Guard. Its four methods
 * each return null and ignore their arguments. getException is synchronized on the instance.
 */
final class BufferHolder {
  static Byte defaultByte;
  volatile LongBuffer buffer;
  private Guard guard;

  final ZoneId getZoneId(PKCS12Attribute attribute, Timestamp timestamp) {
    return null;
  }

  synchronized Exception getException() {
    return null;
  }

  protected ArrayStoreException buildException(StringBuilder builder, ArithmeticException cause) {
    return null;
  }

  protected DecimalFormatDialog buildEvaluator(Pattern pattern, StackOverflowError error, Pattern otherPattern, IllegalStateException exception) {
    return null;
  }
}
