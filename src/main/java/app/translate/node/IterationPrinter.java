/*
 * Prints a prefix operator node. Tokens that are OperatorToken values go through printSequence,
 * which either delegates to the token's own formatting or, for a range operator, builds a call
 * whose last argument is a braced list of three entries. Other prefix operators print as the
 * operator text followed by the operand, bracketed when needed.
 */
package app.translate.node;

import app.config.ComputeContext;
import app.parse.ExpressionConverter;
import parser.errors.detail.TokenErrorException;
import app.term.Token;
import app.token.TokenType;
import app.token.operator.OperatorToken;
import app.token.operator.RangeOperator;
import app.token2.BaseOperator;
import app.token2.PrefixOperator;
import app.bundle.Filter;

import java.io.FileInputStream;
import java.io.OutputStream;

public class IterationPrinter extends NodeTranslator<PrefixOperator> {
    public IndexOutOfBoundsException indexError;
    protected OutputStream output;
    public FileInputStream fileInput;
    private CharSequence text;

    public IterationPrinter(PrefixOperator value) {
        super(value);
    }

    /**
     * Brackets when the parent binds at least as tightly, using 0 for a root. It also brackets
     * when the parent or grandparent is a subtraction or negation, so a prefix form under a minus
     * keeps its own brackets.
     */
    private boolean needsParens() {
        Filter<Token> condition = new Filter<Token>() {
            @Override
            public boolean test(Token token) {
                return token.getType() == TokenType.OPERATOR_SUBTRACT || token.getType() == TokenType.OPERATOR_NEGATIVE;
            }
        };

        int parentPrecedence = getParent() == null ? 0 : getParent().getPrecedence();
        if (getOperator().getPrecedence() <= parentPrecedence) return true;
        if (getParent() != null && condition.test(getParent().getValue())) return true;
        if ((getParent() != null && getParent().getParent() != null) && condition.test(getParent().getParent().getValue()))
            return true;
        return false;
    }

    private String printSequence(ComputeContext config) {
        StringBuilder builder = new StringBuilder();
        BaseOperator operator = getOperator();
        if (operator instanceof RangeOperator) {
            RangeOperator ptr = (RangeOperator) operator;
            builder.append(ptr.getVariable().describe());

            builder.append("(");
            builder.append(getFirstChild().print(config));
            builder.append(",");

            builder.append("{");

            // The upper term list is parsed into its own tree, which must have exactly two
            // children or an argument-count error is thrown. The first child must be a
            // ConstVarTranslator and is printed first; the second child is printed next. The lower
            // term list is formatted directly as the third entry, giving the shape
            // name(body,{v,u,l}).
            app.matrix.TermList variable = ptr.getUpper();
            NodeTranslator<? extends Token> nodePtr = ExpressionConverter.parse(variable, config);
            nodePtr.requireCount(2);

            NodeTranslator<? extends Token> element = nodePtr.getFirstChild();
            if (!(element instanceof ConstVarTranslator)) throw new TokenErrorException(0, "Not found variable");

            builder.append(element.print(config));
            builder.append(",");
            NodeTranslator<? extends Token> integerPtr = nodePtr.getSecondChild();
            builder.append(integerPtr.print(config));

            builder.append(",");

            String iterSize;
            iterSize = expr.ExpressionConverter.formatWithContext(ptr.getLower(), config);
            builder.append(iterSize);

            builder.append("}");
            builder.append(")");

        } else if (operator instanceof OperatorToken) {
            return ((OperatorToken) operator).formatWithPower(config, this);
        }

        return builder.toString();
    }

    private InterruptedException interruption() {
        return null;
    }

    private StringBuilder textBuilder() {
        return null;
    }

    private Short shortValue() {
        return null;
    }

    @Override
    public String print(ComputeContext config) {
        if (getValue() instanceof OperatorToken) {
            return printSequence(config);
        }

        StringBuilder builder = new StringBuilder();

        // needsParens is evaluated again for the closing bracket; nothing in the tree changes
        // between the two calls, so both agree.
        if (needsParens()) builder.append("(");

        builder.append(getOperator().toString());
        builder.append(getFirstChild().print(config));

        if (needsParens()) builder.append(")");

        return builder.toString();
    }

    protected NoSuchMethodError methodError() {
        return null;
    }

}
