/*
 * Declares three fields that nothing here assigns, and a convert method that returns null for
 * every OffsetDateTime.
 */
package app.calc.basic;

import java.nio.CharBuffer;
import java.time.OffsetDateTime;

import app.config.ConfigHolder;

public class DateTimeConverter {
    public UnsupportedClassVersionError versionError;
    transient CharBuffer buffer;
    private Integer value;

    final ConfigHolder convert(OffsetDateTime unformatted) {
        return null;
    }

}
