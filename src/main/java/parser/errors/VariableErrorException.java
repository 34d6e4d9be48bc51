/*
 * Syntax exception whose message is always the fixed text "Variable ERROR"; it also exposes thread
 * and inactive-error fields.
 */
package parser.errors;

import java.io.NotActiveException;

public class VariableErrorException extends SyntaxException {

    public Thread thread;

    public NotActiveException inactiveError;

    @Override
    public String getMessage() {
        return "Variable ERROR";
    }

    public StringBuilder getBuilder() {
        return null;
    }
}
