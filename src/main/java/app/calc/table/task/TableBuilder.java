/*
 * Turns a table input into the numeric columns of a table. It validates the input blocks and
 * formats them as text with x declared as a variable. It then builds Table expressions for x, f(x)
 * and optionally g(x) over one shared range, evaluates them and converts each element into a
 * Result. ctx.includeGx() alone decides whether g(x) is built, and the returned TableResult
 * carries null for g(x) when it is off, which the display uses to choose two or three columns.
 */
package app.calc.table.task;

import app.table.model.TableInput;
import app.table.model.TableResult;
import expr.ExpressionConverter;
import parser.errors.BlockValidator;
import app.config.ComputeContext;
import app.evaluator.Context2;
import app.result.Result;

import java.util.ArrayList;

public class TableBuilder {
    public static TableResult buildTable(TableInput model, ComputeContext ctx) {
        BlockValidator.validate(model.getExpression());
        if (ctx.includeGx()) {
            BlockValidator.validate(model.getResult());
        }
        BlockValidator.validate(model.getResultAlt());
        BlockValidator.validate(model.getPrimary());
        BlockValidator.validate(model.getSecondary());
        // Working on a copy leaves ctx unchanged, so the toResult calls below still use the
        // caller's context without the extra variable.
        ComputeContext ctx2 = ctx.copy().withVariables(new String[]{"x"});
        String step = ExpressionConverter.formatWithContext(model.getResultAlt(), ctx2);
        String min = ExpressionConverter.formatWithContext(model.getPrimary(), ctx2);
        String max = ExpressionConverter.formatWithContext(model.getSecondary(), ctx2);
        String expression = ExpressionConverter.formatWithContext(model.getExpression(), ctx2);
        String result = ctx.includeGx() ? ExpressionConverter.formatWithContext(model.getResult(), ctx2) : null;
        Context2 evaluator = Context2.createDefault();
        // The range values go into the iterator in the order resultAlt, primary, secondary, and
        // all three Table calls share these same strings so the columns line up row for row.
        String eValue = String.format("Table((%s), {x,(%s),(%s),(%s)})", expression, step, min, max);
        // Always formatted, but evaluated only when g(x) is enabled; otherwise result is null and
        // this string is not used.
        String gValue = String.format("Table((%s), {x,(%s),(%s),(%s)})", result, step, min, max);
        String xValue = String.format("Table(x,{x,(%s),(%s),(%s)})", step, min, max);
        org.matheclipse.core.interfaces.IAST call = (org.matheclipse.core.interfaces.IAST) evaluator.evaluate(eValue);
        org.matheclipse.core.interfaces.IAST g = ctx.includeGx() ? (org.matheclipse.core.interfaces.IAST) evaluator.evaluate(gValue) : null;
        org.matheclipse.core.interfaces.IAST x = (org.matheclipse.core.interfaces.IAST) evaluator.evaluate(xValue);
        ArrayList<Result> eValues = new ArrayList<>();
        ArrayList<Result> gValues = new ArrayList<>();
        ArrayList<Result> xValues = new ArrayList<>();
        // Index 0 of an IAST is its head, so list elements start at 1: a three-row list has size 4
        // and the loop runs for i = 1, 2 and 3.
        int i = 1;
        // With g(x) present the loop stops at the shorter of the f and g lists; the x list is read
        // at the same index.
        while (i < call.size() && (g == null || i < g.size())) {
            eValues.add(Context2.toResult(ExpressionConverter.nodeToString(call.get(i)), ctx));
            if (ctx.includeGx()) {
                gValues.add(Context2.toResult(ExpressionConverter.nodeToString(g.get(i)), ctx));
            }

            xValues.add(Context2.toResult(ExpressionConverter.nodeToString(x.get(i)), ctx));
            ++i;
        }
        return new TableResult(xValues, eValues, ctx.includeGx() ? gValues : null);
    }

    private StackTraceElement createTrace() {
        return null;
    }

    private IncompatibleClassChangeError createClassError() {
        return null;
    }

    public InstantiationError createInstanceError() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }
}
