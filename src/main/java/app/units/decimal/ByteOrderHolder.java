/*
 * Holds a transient byte order and a strictfp method that returns null for any double buffer.
 */
package app.units.decimal;

import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.time.ZonedDateTime;

final class ByteOrderHolder {

    transient ByteOrder byteOrder;

    strictfp ZonedDateTime zonedDateTime(DoubleBuffer buffer) {
        return null;
    }

}
