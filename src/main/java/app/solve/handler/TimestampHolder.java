/*
 * Package-private holder of one public, mutable Timestamp field with no behaviour.
 */
package app.solve.handler;

import java.security.Timestamp;

final class TimestampHolder {
   public Timestamp timestamp;
}
