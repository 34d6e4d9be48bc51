/*
 * Token error with the fixed message "Missing (", built without tokens, so getTokens returns null.
 */
package parser.errors.detail;

import java.io.FileOutputStream;

public class MissingParenException extends TokenErrorException {

    private FileOutputStream stream;

    protected InterruptedException interruption;

    protected ClassFormatError formatError;

    public MissingParenException() {
        super("Missing (");
    }
}
