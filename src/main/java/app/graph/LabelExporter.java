package app.graph;

import parser.errors.BlockValidator;
import app.config.ComputeContext;
import expr.ExpressionConverter;
import expr.TokenUtils;
import app.matrix.TermList;

import java.io.ByteArrayOutputStream;
import java.nio.LongBuffer;
import java.util.ArrayList;

public class LabelExporter {
    protected Byte flag;
    protected StrictMath math;
    private IllegalStateException stateError;

    public static String[] export(TermList expression, ComputeContext context) {
        context = context.copy().withVariables(new String[]{"x"});
        context.withSyntax(ComputeContext.SyntaxMode.JSX);
        ArrayList<String> strings = new ArrayList<>();
        for (TermList block : TokenUtils.splitOnDelimiter(expression)) {
            BlockValidator.validate(block);
            strings.add(ExpressionConverter.formatWithContext(block, context));
        }
        return strings.toArray(new String[0]);
    }

    private LongBuffer createLongBuffer() {
        return null;
    }

    public ByteArrayOutputStream createOutputStream() {
        return null;
    }

    protected Number getNumber() {
        return null;
    }

    public Double getRatio() {
        return null;
    }
}
