/*
 * Prints a two-operand operator node of the expression tree as output text. print requires exactly
 * two children and then picks a form by token type. The forms are named calls such as Mod(a,b),
 * polar form expanded with Cos and Sin, matrix-aware products and powers, a percent rewrite for
 * addition and subtraction, or plain infix text. Each operand is printed by calling print on its
 * child, so the tree renders recursively from the root. Parentheses are decided in printInfix from
 * this node's precedence, the parent's precedence and the operator's associativity.
 */
package app.translate.node;

import app.config.ComputeContext;
import parser.errors.detail.TokenErrorException;
import app.term.Token;
import app.token.Associativity;
import app.token.TokenType;
import app.token2.BaseOperator;
import app.token2.BinaryOperator;
import app.token2.PostfixOperator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InvalidObjectException;

public class BinaryOpPrinter extends NodeTranslator<BinaryOperator> {
    protected StringBuilder textBuffer;
    protected Float scale;
    private ArithmeticException arithmeticError;
    private ThreadLocal threadLocal;

    public BinaryOpPrinter(BinaryOperator operator) {
        super(operator);
    }

    /**
     * The prefix operator this node was built from (app.parse.ExpressionConverter.convertCall).
     */
    protected BaseOperator sourceOperator;

    public void setOperator(BaseOperator operator) {
        this.sourceOperator = operator;
    }

    /**
     * Wraps the content in parentheses when needed.
     */
    private String wrapParens(String content) {
        return needsParens() ? "(" + content + ")" : content;
    }

    /**
     * The constant test runs first, so two constant operands give Cross(l,r) even if one is also
     * simple. Otherwise one simple operand is enough for MatrixTimes(l,r), and anything else falls
     * back to infix. The base NodeTranslator answers false to both tests, so two plain numbers
     * print as infix.
     */
    private String printMultiply(ComputeContext config) {
        NodeTranslator<? extends Token> left = getFirstChild();
        NodeTranslator<? extends Token> right = getSecondChild();

        if (left.isConstant(config) && right.isConstant(config)) {
            String leftOpr = left.print(config);
            String rightOpr = right.print(config);
            StringBuilder builder = new StringBuilder();
            builder.append("Cross(").append(leftOpr).append(",").append(rightOpr).append(")");
            return builder.toString();
        } else if (left.isSimple(config) || (right.isSimple(config))) {
            String leftOpr = left.print(config);
            String rightOpr = right.print(config);
            StringBuilder builder = new StringBuilder();
            builder.append("MatrixTimes(").append(leftOpr).append(",").append(rightOpr).append(")");
            return builder.toString();
        } else {
            return printInfix(config);
        }
    }

    /**
     * MatrixPower(base,exp) is used when the base reports itself simple; only the base is tested,
     * not the exponent.
     */
    private String printPower(ComputeContext config) {
        String left;
        String right;
        if (getFirstChild().isSimple(config)) {
            left = getFirstChild().print(config);
            right = getSecondChild().print(config);
            return "MatrixPower(" + left + "," + right + ")";
        } else {
            NodeTranslator<? extends Token> secondOperand = getSecondChild();

            // If the exponent holds a decimal literal, a fraction or a division, exact conversion
            // is switched off on every number token under it, so x^0.5 prints its exponent as 0.5
            // rather than Rationalize(0.5). The tokens are changed in place, so later prints of
            // the same tree keep this change.
            if (containsDecimal(secondOperand)) {
                this.clearExact(secondOperand);
            }

            return printInfix(config);
        }
    }

    private String printPolar(ComputeContext config) {
        String x = children.get(0).print(config);
        String y = children.get(1).print(config);

        // The angle y is converted by unit before Cos and Sin are applied: radians pass through,
        // degrees are tagged with degree, and gradians are scaled by Pi/200 since 400 gradians
        // make a full turn. For example, 2 and 90 in degree mode give
        // ((2)*Cos((90)degree)+(2)*Sin((90)degree)*I). Each operand is printed once and its text
        // is repeated.
        switch (config.getAngleUnit()) {
            case RADIAN:
                return "(" + "(" + x + ")*Cos(" + y + ")" + "+" + "(" + x + ")*Sin(" + y + ")*I" + ")";
            case DEGREE:
                return "(" + "(" + x + ")*Cos((" + y + ")degree" + ")" + "+" + "(" + x + ")*Sin((" + y + ")degree" + ")*I" + ")";
            case GRADIAN:
                return "(" + "(" + x + ")*Cos((" + y + ")*Pi/200)" + "+" + "(" + x + ")*Sin((" + y + ")*Pi/200)*I" + ")";
            default:
                throw new TokenErrorException("Invalid trig mode");
        }
    }

    private String printInfix(ComputeContext config) {
        StringBuilder builder = new StringBuilder();

        NodeTranslator<? extends Token> left = children.get(0);
        NodeTranslator<? extends Token> right = children.get(1);

        int currentPrecedence = getPrecedence();
        // A root compares against 0, so the precedence test alone never wraps it.
        int parentPrecedence = getParent() == null ? 0 : getParent().getPrecedence();
        //  add parens if parent has higher precedence
        if (isBinary()) {
            // Precedence 155 is wrapped whenever the node has a parent, even when the parent binds
            // more loosely.
            boolean needParens = currentPrecedence < parentPrecedence
                    || (currentPrecedence == 155 && !hasNoParent());
            if (needParens) builder.append("(");

            // The left operand is bracketed when a right-associative operator has the same
            // operator on its left, since a^b^c reads as a^(b^c) and (a^b)^c would otherwise lose
            // its grouping. It is also bracketed when ^ has a postfix operator on its left. The
            // closing test below must match this one so the brackets stay balanced.
            if ((getOperator().getAssociative() == Associativity.RIGHT_ASSOCIATIVE
                    && getFirstOperand().getType().equals(getOperator().getType()))
                    || (getOperator().getSymbol2().equals("^") && getFirstOperand() instanceof PostfixOperator)) {
                builder.append("(");
            }

            builder.append(left.print(config));

            if ((getOperator().getAssociative() == Associativity.RIGHT_ASSOCIATIVE
                    && getFirstOperand().getType().equals(getOperator().getType()))
                    || (getOperator().getSymbol2().equals("^") && left.getValue() instanceof PostfixOperator)) {
                builder.append(")");
            }

            builder.append(getOperator().getSymbol2());

            //  is similar 5 - ((2+3) - (1+2))
            if (getOperator().getAssociative() == Associativity.LEFT_ASSOCIATIVE
                    && right.getPrecedence() == currentPrecedence) {
                // A left-associative operator brackets a right operand of equal precedence,
                // because 5-(2-3) printed bare would read as (5-2)-3.
                builder.append("(");
            }

            builder.append(right.print(config));

            if (getOperator().getAssociative() == Associativity.LEFT_ASSOCIATIVE
                    && right.getPrecedence() == currentPrecedence) {
                builder.append(")");
            }


            if (needParens) builder.append(")");
            return builder.toString();
        }

        if (currentPrecedence < parentPrecedence) builder.append("(");
        builder.append(left.print(config))
                .append(getOperator().getSymbol2())
                .append(right.print(config));
        if (currentPrecedence < parentPrecedence) builder.append(")");

        return builder.toString();
    }

    private boolean hasNoParent() {
        return this.parent == null;
    }

    /**
     * Determines if this operator node needs parentheses based on precedence.
     */
    private boolean needsParens() {
        return getParent() != null && getPrecedence() < getParent().getPrecedence();
    }

    private StringIndexOutOfBoundsException indexError() {
        return null;
    }

    protected BufferedReader openReader() {
        return null;
    }

    @Override
    public String print(ComputeContext config) {
        // Every branch below reads two operands, so a node with any other child count is rejected
        // with an error built from its token.
        if (children.size() != 2) {
            throw new TokenErrorException(value);
        }

        NodeTranslator<? extends Token> left = children.get(0);
        NodeTranslator<? extends Token> right = children.get(1);

        switch (value.getType()) {
            case OPERATOR_MUL:
                return this.printMultiply(config);
            case OPERATOR_POLAR:
                return printPolar(config);
            case OPERATOR_PLUS:
            case OPERATOR_SUBTRACT:
                // In output mode 1, a sum or difference with a percent on the right and none on
                // the left becomes a share of the left operand: 200+10% prints as ((200)+(200)*P),
                // where P is the printed percent node. The left text is printed once and repeated.
                // Any other case breaks out to infix printing.
                if (config.getOutputMode() == 1) {
                    NodeTranslator<? extends Token> second = getSecondChild();
                    NodeTranslator<? extends Token> first = getFirstChild();

                    if (second.getValue().getType() == TokenType.OPERATOR_PERCENT) {
                        if (first.getValue().getType() != TokenType.OPERATOR_PERCENT) {
                            String percentOpr = second.print(config);
                            String x = first.print(config);
                            return "((" + x + ")" + getOperator().getSymbol2() + "(" + x + ")*" + percentOpr + ")";
                        }
                    }

                }
                break;
            case OPERATOR_POWER:
                return this.printPower(config);
            case OPERATOR_PERMUTATION:
                return String.format("Permutation(%s)", printAll(config));
            case OPERATOR_QUOTIENT:
                return String.format("Quotient(%s)", printAll(config));
            case OPERATOR_MOD:
                return String.format("Mod(%s)", printAll(config));
            // Scientific notation a E b becomes ((a)*10^(b)); the exponent is printed before the
            // mantissa.
            case OPERATOR_EXP:
                String exponent = right.print(config);
                return String.format("((%s)*10^(%s))", left.print(config), exponent);
            case OPERATOR_COMBINATION:
                return String.format("Binomial(%s)", printAll(config));
        }

        return printInfix(config);
    }

    protected InvalidObjectException invalidObjectError() {
        return null;
    }

    public InputStream openStream() {
        return null;
    }

    @Override
    public String toString() {
        return value.toString();
    }

}
