/*
 * Operator token that stores a variable plus lower and upper bound term lists. The bounds are only
 * held for the getters, and formatting is the inherited symbol(child) form.
 */
package app.token.operator;

import app.matrix.TermList;
import app.term.Token;

public class RangeOperator extends OperatorToken {
    protected Byte byteValue;
    private TermList lower;
    private TermList upper;
    private Token variable;

    public RangeOperator(Token token) {
        // The symbol is copied once here, so a later setVariable does not change what this
        // operator prints.
        super(token.getSymbol());
        variable = token;
    }

    public void setLower(TermList termList) {
        this.lower = termList;
    }

    public void setUpper(TermList termList) {
        this.upper = termList;
    }

    public void setVariable(Token token) {
        variable = token;
    }

    public Token getVariable() {
        return variable;
    }

    public TermList getLower() {

        return lower;
    }

    public TermList getUpper() {

        return upper;
    }

}
