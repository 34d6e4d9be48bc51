package app.evaluator;

import org.matheclipse.core.interfaces.IExpr;

import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;

/**
 * Contract for evaluating an expression given as text, as a term list or as a parsed Symja
 * expression, each under a ComputeContext.
 */
public interface Evaluator {
  Result evaluate(String input, ComputeContext config);

  /**
   * 对表达式进行计算.
   */
  Result evaluate(TermList nodes, ComputeContext config);

  Result evaluate(IExpr node, ComputeContext config);
}
