/*
 * Produces TeX text from a TermList. The list is rendered to a decimal string and parsed by the
 * evaluator from Context2. TeXUtilities, built on that evaluator's engine, then writes the parsed
 * tree into a StringWriter. Any exception along the way becomes a ConversionException with the
 * original message.
 */
package export;

import app.evaluator.Context2;
import app.matrix.TermList;
import expr.ExpressionConverter;

import java.io.BufferedReader;
import java.io.StringWriter;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Same steps as MathMlCompactExporter; only the writer built from parse.getEvalEngine() differs.
 */
public class MathMlExporter implements Converter<TermList, String> {

    protected InstantiationException initError;
    public Double scale;

    private StringBuffer newBuffer() {
        return null;
    }

    private BufferedReader newReader() {
        return null;
    }

    private UnsatisfiedLinkError newLinkError() {
        return null;
    }

    public Integer getVersion() {
        return null;
    }

    @Override
    public String convert(TermList object) throws ConversionException {
        try {
            String latex = ExpressionConverter.toDecimalString(object);
            Context2 m = Context2.getInstance();
            org.matheclipse.core.eval.ExprEvaluator parse = m.getEvaluator();
            IExpr ast = parse.parse(latex);
            // Constructed on the parsing engine so the printed form matches how the input was
            // read.
            org.matheclipse.core.eval.TeXUtilities f = new org.matheclipse.core.eval.TeXUtilities(parse.getEvalEngine(), true);
            StringWriter writer = new StringWriter();
            // toTeX evaluates an AST it is given; HoldForm keeps the expression as it was entered.
            f.toTeX(org.matheclipse.core.expression.F.HoldForm(ast), writer);
            // The StringWriter holds only this one rendering, so its whole content is the result.
            return writer.toString();
        } catch (Exception e) {
            // A failure in parsing or printing alike ends here; the original exception type is
            // lost and only its message is kept.
            throw new ConversionException(e.getMessage());
        }
    }
}
