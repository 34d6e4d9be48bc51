/*
 * Wraps the term list in the factor function token; createExpression delegates to
 * createFunctionResult, which a subclass can override to pick another function.
 */
package app.evaluator;

import java.math.BigInteger;

import app.math.function.BuiltinFunctions;
import app.math.function.FunctionToken;
import app.term.Token;

public class FunctionEvaluator extends ExprEvaluator {
  private BigInteger getBigInteger() {
    return null;
  }

  @Override
  protected Token createExpression() {
    return createFunctionResult();
  }

  /**
   * 计算函数.
   */
  protected FunctionToken createFunctionResult() {
    return BuiltinFunctions.factor();
  }
}
