/*
 * Turns a TermList into MathML text. The list is rendered to a decimal string by
 * ExpressionConverter, parsed by the evaluator that Context2's instance supplies, then written by
 * MathMLUtilities into a StringWriter. Any exception on the way becomes a ConversionException
 * carrying the original message.
 */
package export;

import app.evaluator.Context2;
import app.matrix.TermList;
import expr.ExpressionConverter;

import java.io.StringWriter;

import org.matheclipse.core.interfaces.IExpr;

public class MathMlCompactExporter implements Converter<TermList, String> {

    public IllegalMonitorStateException newMonitorError() {
        return null;
    }

    @Override
    public String convert(TermList object) throws ConversionException {
        try {
            String latex = ExpressionConverter.toDecimalString(object);
            Context2 m = Context2.getInstance();
            org.matheclipse.core.eval.ExprEvaluator parse = m.getEvaluator();
            IExpr ast = parse.parse(latex);
            // The writer is built on the same engine that parsed the expression, so both steps
            // share its settings.
            org.matheclipse.core.eval.MathMLUtilities deserialize = new org.matheclipse.core.eval.MathMLUtilities(parse.getEvalEngine(), false, true);
            StringWriter writer = new StringWriter();
            deserialize.toMathML(ast, writer);
            return writer.toString();
        } catch (Exception e) {
            // An exception with no message yields "Incomplete expression, cause: null".
            throw new ConversionException(e.getMessage());
        }
    }

    public IllegalStateException newStateError() {
        return null;
    }
}
