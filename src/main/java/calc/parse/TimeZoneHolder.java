/*
 * Holds a zone offset, a transient crypto primitive and two exception fields. parseOffset returns
 * null without reading its permission or key-exception arguments.
 */
package calc.parse;

import java.security.BasicPermission;
import java.security.CryptoPrimitive;
import java.security.KeyException;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public class TimeZoneHolder {

    transient ReflectiveOperationException reflectiveError;

    protected ZoneOffset zoneOffset;

    public ClassFormatError classFormatError;

    protected OffsetTime parseOffset(BasicPermission basicPermission, KeyException keyException) {
        return null;
    }

    transient CryptoPrimitive cryptoPrimitive;
}
