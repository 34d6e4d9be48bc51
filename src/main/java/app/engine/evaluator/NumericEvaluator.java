package app.engine.evaluator;

import app.config.CalculateType;
import app.config.ComputeContext;
import app.evaluator.Context2;
import app.matrix.TermList;
import app.result.Result;

/**
 * Evaluates an expression to a decimal value (the compute keypad's numeric evaluation).
 */
public class NumericEvaluator {

    public Result evaluate(TermList expr, ComputeContext context) {
        return Context2.evaluate(expr, context.copy().setCalculateType(CalculateType.DECIMAL));
    }
}
