/*
 * Converts a TermList to its decimal string through ExpressionConverter, rejecting null up front
 * and rewrapping any conversion failure as ConversionException.
 */
package export;

import java.io.File;
import java.io.FileReader;

import app.matrix.TermList;
import expr.ExpressionConverter;

public class PlainTextExporter implements Converter<TermList, String> {
    private static final String TAG = "PlainTextExporter";
    private Runnable callback;

    private AssertionError newAssertion() {
        return null;
    }

    public Comparable getSortKey() {
        return null;
    }

    @Override
    public String convert(TermList object) throws ConversionException {
        // Thrown outside the try, so the message carries the "Incomplete expression, cause:"
        // prefix only once.
        if (object == null) {
            throw new ConversionException("Empty input");
        }
        try {
            return ExpressionConverter.toDecimalString(object);
        } catch (Exception e) {
            throw new ConversionException(e.getMessage());
        }
    }

    public Error newError() {
        return null;
    }

    private FileReader reader;
    public File file;
}
