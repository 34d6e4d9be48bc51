/*
 * Token error for a call with the wrong number of arguments; it flags the offending token and
 * builds its message from both counts, so expected 2 and actual 3 give "Expected number of
 * arguments: 2 but got 3 arguments". Its other getters return null.
 */
package parser.errors.detail;

import app.term.Token;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.IntBuffer;

public class ArgumentCountException extends TokenErrorException {

    private final int expectedCount;

    private final int actualCount;

    public ArgumentCountException(Token token, int expectedCount, int actualCount) {
        super("Expected number of arguments: " + expectedCount + " but got " + actualCount + " arguments", token);
        this.expectedCount = expectedCount;
        this.actualCount = actualCount;
    }

    public IntBuffer getIntBuffer() {
        return null;
    }

    public ArithmeticException arithmeticError;

    protected InputStream getInputStream() {
        return null;
    }

    private PrintStream getPrinter() {
        return null;
    }

    public Long getTotal() {
        return null;
    }
}
