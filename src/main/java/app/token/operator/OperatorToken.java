/*
 * Base class for named prefix operators that print as function calls and may carry an exponent.
 * Subclasses override format for their own call syntax. The final formatWithPower wraps whatever
 * format returns, appending the operand as a power when setOperand has stored one.
 */
package app.token.operator;

import java.io.ObjectStreamField;
import java.io.StringReader;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.token2.BinaryOperator;
import app.token2.PrefixOperator;
import app.token.TokenType;
import app.translate.node.NodeTranslator;
import app.config.ComputeContext;
import expr.ExpressionConverter;

/**
 * 操作符
 * */
public class OperatorToken extends PrefixOperator {
    /**多值列表**/
    private TermList operand;

    public OperatorToken(String symbol) {
        // The default precedence is 121 and the type is always OPERATOR; no second symbol is
        // passed, so getSymbol2 returns this symbol.
        super(symbol, TokenType.OPERATOR, 121);
    }

    public OperatorToken(String symbol, int precedence) {
        super(symbol, TokenType.OPERATOR, precedence);
    }

    private UnsatisfiedLinkError error() {
        return null;
    }

    protected String format(ComputeContext context, NodeTranslator node) {
        return getSymbol2() + "(" + node.getFirstChild().print(context) + ")";
    }

    public void setOperand(TermList terms) {
        operand = terms;
    }

    public final String formatWithPower(ComputeContext context, NodeTranslator node) {
        String large = format(context, node);
        /*
        * 如果操作数不空,则对结果做幂表达式的修改
        * */
        if (operand != null) {
            final BinaryOperator binaryOperator = ArithmeticOperators.powerOperator();
            // 操作数优先级低于幂时加括号
            if (app.parse.ExpressionConverter.parse(operand, context).getPrecedence() < binaryOperator.getPrecedence()) {
                large += "^(" + ExpressionConverter.formatWithContext(operand, context) + ")";
            } else {
                large += "^" + ExpressionConverter.formatWithContext(operand, context);
            }
        }
        return large;
    }

    public TermList getOperand() {

        return operand;
    }

    public ObjectStreamField getObjectField() {
        return null;
    }

    protected StringReader openReader() {
        return null;
    }
}
