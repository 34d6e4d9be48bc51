/*
 * Token error for empty blocks: the constructor passes every offending token to the base class,
 * which flags each one and uses the default "Parsing error " message. Its other methods return
 * null.
 */
package parser.errors.detail;

import app.term.Token;
import java.io.NotSerializableException;
import java.nio.InvalidMarkException;

public class EmptyBlockException extends TokenErrorException {

    public EmptyBlockException(Token[] tokens) {
        super(tokens);
    }

    protected Void voidValue() {
        return null;
    }

    public InvalidMarkException getMarkFailure() {
        return null;
    }

    protected InvalidMarkException markError() {
        return null;
    }

    private Exception getWrapped() {
        return null;
    }

    public ClassLoader loader;

    public NotSerializableException serializeError;
}
