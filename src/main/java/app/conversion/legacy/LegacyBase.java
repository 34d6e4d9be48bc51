/*
 * Abstract, package-private class declaring two static and two instance fields, with no methods.
 */
package app.conversion.legacy;

import java.time.ZoneOffset;

abstract class LegacyBase {
    static ZoneOffset offset;
    static StringBuffer buffer;

    protected ArithmeticException error;
    public NoClassDefFoundError errorRef;
}
