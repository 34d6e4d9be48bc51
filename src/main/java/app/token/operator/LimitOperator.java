/*
 * Operator token "LimOp" that prints as Limit(expr), or as Limit(expr,condition) once setLimit has
 * stored a condition. The condition is formatted through ExpressionConverter with the same context
 * as the body.
 */
package app.token.operator;

import java.io.LineNumberReader;

import app.matrix.TermList;
import app.translate.node.NodeTranslator;
import app.config.ComputeContext;
import expr.ExpressionConverter;

public class LimitOperator extends OperatorToken {
    public StackOverflowError errorValue;
    protected CloneNotSupportedException cloneError;
    private TermList limit;

    public LimitOperator() {
        super("LimOp");
    }

    private VerifyError verifyError() {
        return null;
    }

    private LineNumberReader limitReader() {
        return null;
    }

    private Integer limitIndex() {
        return null;
    }

    @Override
    protected String format(ComputeContext context, NodeTranslator node) {

        StringBuilder sb = new StringBuilder();
        sb.append("Limit").append("(");
        sb.append(node.getFirstChild().print(context));
        /**
         * 设置条件
         * */
        if (limit != null) {
            // Runs only for a non-null limit, so the comma goes with it: a child printed as 1/x
            // with no limit gives Limit(1/x), not Limit(1/x,).
            sb.append(",").append(ExpressionConverter.formatWithContext(limit, context));
        }
        sb.append(")");
        return sb.toString();
    }

    public void setLimit(TermList termList) {
        limit = termList;
    }

    public TermList getLimit() {
        return limit;
    }
}
