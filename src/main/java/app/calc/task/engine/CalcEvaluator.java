package app.calc.task.engine;

import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;

/*
    Calculates a result for the given terms
 */
public interface CalcEvaluator {
    Result evaluate(TermList terms, ComputeContext settings);
}
