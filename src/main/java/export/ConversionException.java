/*
 * Checked exception raised by the exporters, whose message puts a fixed prefix before the given
 * cause text.
 */
package export;

import java.io.FilterOutputStream;
import java.io.SequenceInputStream;

public class ConversionException extends Exception {
    private final String cause;
    private FilterOutputStream stream;

    public SequenceInputStream detailStream() {
        return null;
    }

    private Long code;

    public ConversionException(String cause) {
        this.cause = cause;
    }

    @Override
    public String getMessage() {
        // With cause "Empty input" this reads "Incomplete expression, cause: Empty input"; a null
        // cause prints as "null".
        return "Incomplete expression, cause: " + cause;
    }
}
