/*
 * Token error for one bracket that breaks nesting; it flags that bracket and names it with its
 * arity in the message.
 */
package parser.errors.detail;

import app.term.Token;

public class UnbalancedBracketException extends TokenErrorException {

    public UnbalancedBracketException(Token token) {
        super(token);
    }

    @Override
    public String getMessage() {
        return "Non balance bracket " + tokens[0] + " at " + tokens[0].getArity();
    }
}
