/*
 * Prints a postfix operator node. Most operator types map to a named call or an arithmetic
 * rewrite, with printAll joining all children by commas. Any other type prints the operand
 * followed by the operator text, bracketed when this operator binds more loosely than its parent.
 */
package app.translate.node;

import app.config.ComputeContext;
import expr.ExpressionConverter;
import app.matrix.TermList;
import app.term.Token;
import app.token2.EngineerOperator;
import app.token2.PostfixOperator;

import java.io.CharConversionException;

public class UnaryOpPrinter extends NodeTranslator<PostfixOperator> {
    public IllegalStateException stateError;
    public Float scale;
    protected CloneNotSupportedException cloneError;
    private Error error;

    public UnaryOpPrinter(PostfixOperator operator) {
        super(operator);
    }

    @Override
    public String print(ComputeContext config) {
        switch (value.getType()) {
            case OPERATOR_PERCENT:
                return "Percent(" + printAll(config) + ")";
            case OPERATOR_FACTORIAL:
                return "Factorial(" + printAll(config) + ")";
            case OPERATOR_D:
                // Works on a copy of the context with x added as a variable, so the operand prints
                // x as a variable while the caller's context stays unchanged.
                ComputeContext config2 = config.copy().addVariables(new String[]{"x"});
                return "D(" + printAll(config2) + ",x)";
            case OPERATOR_CONVERSION_C_TO_F:
                // Celsius to Fahrenheit as x*18/10+32; 100 gives ((100)*18/10+32), which evaluates
                // to 212.
                return String.format("((%s)*18/10+32)", printAll(config));
            case OPERATOR_CONVERSION_F_TO_C:
                return String.format("(((%s)-32)/(18/10))", printAll(config));
            case OPERATOR_NORMALIZE_VARIATE://归一化正态分布随机变量
                return "NormalizeVariate(" + printAll(config) + ")";
            case OPERATOR_ESTIMATE_X:
                return "EstimateX(" + printAll(config) + ")";
            case OPERATOR_ESTIMATE_Y:
                return "EstimateY(" + printAll(config) + ")";
            case OPERATOR_METRIC_CONVERSION:
                // The operator's symbol text is parsed and formatted as an expression, and the
                // operand is multiplied by the result.
                TermList targetNode = ExpressionConverter.parse(getOperator().getSymbol2());
                String value = ExpressionConverter.formatWithContext(targetNode, config);
                return "((" + printAll(config) + ")" + "*" + "(" + value + "))";
            case OPERATOR_ENGINEER:
                EngineerOperator operator = (EngineerOperator) getOperator();
                return "((" + printAll(config) + ")" + "*" + "(" + operator.getValue() + "))";
            default:
                break;
        }

        StringBuilder builder = new StringBuilder();

        int currentPrecedence = this.getOperator().getPrecedence();
        // A root compares against 0, so it never gets brackets.
        int parentPrecedence = getParent() == null ? 0 : getParent().getPrecedence();

        if (currentPrecedence < parentPrecedence) builder.append("(");
        builder.append(getFirstChild().print(config));
        builder.append(getOperator().toString());
        if (currentPrecedence < parentPrecedence) builder.append(")");

        return builder.toString();
    }

    public CharConversionException conversionError() {
        return null;
    }

    protected Exception failure() {
        return null;
    }
}
