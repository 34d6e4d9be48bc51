/*
 * Operator token with symbol "D" and OperatorToken's default precedence. It prints a derivative
 * call naming its variable, which setVariable can replace and which format reads on every call.
 */
package app.token.operator;

import java.io.BufferedOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import app.symbol.SymbolToken;
import app.translate.node.NodeTranslator;
import app.config.ComputeContext;

public class DifferentialOperator extends OperatorToken {
    /**
     * 运行时错误
     * */
    public RuntimeException errorField;
    protected FileWriter writer;
    private BufferedOutputStream outputStream;
    private SymbolToken variable;

    public DifferentialOperator(SymbolToken var) {
        super("D");
        variable = var;
    }

    private IOException ioError() {
        return null;
    }

    @Override
    protected String format(ComputeContext context, NodeTranslator node) {
        // String concatenation calls the variable's toString, and a null variable prints as
        // "null". For example, a child printed as x^2 with variable x gives D(x^2,x).
        return "D(" + node.getFirstChild().print(context) + "," + variable + ")";
    }

    public void setVariable(SymbolToken token) {
        variable = token;
    }

    public SymbolToken getVariable() {
        return variable;
    }
}
