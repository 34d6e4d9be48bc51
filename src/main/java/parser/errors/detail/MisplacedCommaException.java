/*
 * Token error for a misplaced comma: it flags the given token and reports either the default text
 * "Misplace comma" or a caller-supplied comment as its message.
 */
package parser.errors.detail;

import app.term.Token;
import java.io.File;

public class MisplacedCommaException extends TokenErrorException {

    private final String comment;

    protected File file;

    private Class type;

    public MisplacedCommaException(Token token) {
        this(token, "Misplace comma");
    }

    public MisplacedCommaException(Token token, String comment) {
        super(token);
        this.comment = comment;
    }

    @Override
    public String getMessage() {
        return comment;
    }

    private StringIndexOutOfBoundsException indexError() {
        return null;
    }
}
