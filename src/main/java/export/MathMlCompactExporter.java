package export;

import app.evaluator.Context2;
import app.matrix.TermList;
import expr.ExpressionConverter;

import java.io.StringWriter;

import org.f.c.m.v;

/**
 * Same steps as MathMlExporter, except that the writer is built with the flags false and true.
 */
public class MathMlCompactExporter implements Converter<TermList, String> {

    public IllegalMonitorStateException newMonitorError() {
        return null;
    }

    @Override
    public String convert(TermList object) throws ConversionException {
        try {
            String latex = ExpressionConverter.toDecimalString(object);
            Context2 m = Context2.getInstance();
            org.f.c.e.d_2 parse = m.getEvaluator();
            v ast = parse.b(latex);
            org.f.c.e.f_2 deserialize = new org.f.c.e.f_2(parse.a(), false, true);
            StringWriter writer = new StringWriter();
            deserialize.a(ast, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new ConversionException(e.getMessage());
        }
    }

    public IllegalStateException newStateError() {
        return null;
    }
}
