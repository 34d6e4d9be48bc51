/*
 * Token error for a symbol that has been used as a loop value: the symbol is flagged as an error
 * token, and its string form goes into a message of the form "Variable ... has been loop value".
 */
package parser.errors.detail;

import app.symbol.SymbolToken;
import java.io.File;
import java.io.InvalidClassException;

public class LoopVariableException extends TokenErrorException {

    private final SymbolToken info;

    public InvalidClassException classError;

    public LoopVariableException(SymbolToken info) {
        super(info);
        this.info = info;
    }

    public ClassCircularityError getCircularityError() {
        return null;
    }

    private File getFile() {
        return null;
    }

    protected Class getValueClass() {
        return null;
    }

    @Override
    public String getMessage() {
        return "Variable " + info + " has been loop value";
    }
}
