/*
 * Wraps the term list in the token from BuiltinFunctions.expandAll, which ExprEvaluator then
 * evaluates in symbolic mode; the four fields are never read here.
 */
package app.evaluator;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;

import app.math.function.BuiltinFunctions;
import app.term.Token;

public class FallbackEvaluator extends ExprEvaluator {
  public NumberFormatException exception;
  protected FileNotFoundException notFoundException;
  protected Short shortValue;
  private DataOutputStream errorMode;

  @Override
  protected Token createExpression() {
    return BuiltinFunctions.expandAll();
  }
}
