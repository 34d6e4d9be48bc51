/*
 * Parser exception with no message or cause, thrown by BlockValidator when the term list is empty;
 * it carries reader and rounding-mode fields and four helper methods that return null.
 */
package parser.errors.detail;

import parser.errors.ParserException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

public class MismatchException extends ParserException {

    protected NoSuchFieldError fieldError;

    protected RoundingMode roundingMode;

    public LineNumberReader lineReader;

    protected InputStreamReader getInputReader() {
        return null;
    }

    protected InstantiationError instantiationError() {
        return null;
    }

    private Comparable getComparable() {
        return null;
    }

    private FloatBuffer getBuffer() {
        return null;
    }
}
