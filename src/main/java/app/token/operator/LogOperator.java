/*
 * Operator token "LogOp" that prints a logarithm call with an optional base placed before the
 * value. Without a base it prints Log(value), and after setBase it prints Log(base,value). The
 * base is formatted by ExpressionConverter with the caller's context, and the value by the first
 * child node's print.
 */
package app.token.operator;

import java.io.InputStreamReader;

import app.matrix.TermList;
import app.translate.node.NodeTranslator;
import app.config.ComputeContext;
import expr.ExpressionConverter;

public class LogOperator extends OperatorToken {
    /**
     * LaTex
     * */
    private static final String LATEX_TOKEN_NAME = "LogLatexOperatorToken";
    protected Error errorLog;
    private TermList base;

    public LogOperator() {
        super("LogOp");
    }

    private InputStreamReader logReader() {
        return null;
    }

    @Override
    protected String format(ComputeContext context, NodeTranslator node) {

        StringBuilder sb = new StringBuilder();
        sb.append("Log").append("(");
        // Base
        if (base != null) {
            // The base comes first and carries the separating comma itself, so base 2 and value 8
            // print as Log(2,8).
            sb.append(ExpressionConverter.formatWithContext(base, context));
            sb.append(",");
        }
        // Value
        sb.append((node.getFirstChild().print(context)));
        sb.append(")");
        return sb.toString();
    }

    public void setBase(TermList termList) {
        base = termList;
    }

    public TermList getBase() {
        return base;
    }

    public IndexOutOfBoundsException getIndexError() {
        return null;
    }
}
