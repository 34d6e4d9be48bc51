package export;

import app.evaluator.Context2;
import app.matrix.TermList;
import expr.ExpressionConverter;

import java.io.BufferedReader;
import java.io.StringWriter;

import org.f.c.m.v;

/**
 * Same steps as MathMlCompactExporter; only the writer built from parse.a() differs.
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
            // The expression is first turned into decimal text, then parsed by the evaluator of
            // the shared Context2.
            String latex = ExpressionConverter.toDecimalString(object);
            Context2 m = Context2.getInstance();
            org.f.c.e.d_2 parse = m.getEvaluator();
            v ast = parse.b(latex);
            org.f.c.e.i f = new org.f.c.e.i(parse.a(), true);
            // The whole output is collected in memory and returned as one string.
            StringWriter writer = new StringWriter();
            f.a(ast, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new ConversionException(e.getMessage());
        }
    }
}
