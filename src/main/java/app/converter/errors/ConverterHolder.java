/*
 * Holds a raw map, a boxed character, an assertion error and a private long buffer; its only
 * method is package-private and final and returns null whatever its arguments.
 */
package app.converter.errors;

import app.dialog.FunctionsDialog;

import java.nio.LongBuffer;
import java.util.AbstractMap;

public class ConverterHolder {
    protected AbstractMap mapping;
    protected Character characterValue;
    protected AssertionError assertionError;
    private LongBuffer longBuffer;

    final Enum placeholderEnum(IllegalAccessException illegalAccessException, LongBuffer longBuffer, FunctionsDialog functionsDialog) {
        return null;
    }
}
