package app.token.operator.compound;

import app.matrix.TermList;
import app.token.operator.OperatorToken;

/**
 * A group of terms read from TeX as one operand.
 */
public class GroupToken extends OperatorToken {
    private TermList content;

    public GroupToken() {
        super("Group");
    }

    public void setContent(TermList content) {
        this.content = content;
    }
}
