/*
 * Abstract holder of two static fields and two instance fields.
 */
package app.parser;

import java.nio.ByteBuffer;
import java.util.AbstractMap;

abstract class SharedRegistry {

    static AbstractMap cache;

    static Double cachedDouble;

    public ByteBuffer buffer;

    public Number number;

}
