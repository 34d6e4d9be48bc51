/*
 * The string overload parses the text through the shared Context2 instance and passes the parsed
 * expression to the IExpr overload. That overload returns null here, so subclasses that do not
 * override it get null results.
 */
package app.evaluator;

import java.io.BufferedInputStream;
import java.math.RoundingMode;

import org.matheclipse.core.interfaces.IExpr;

import app.config.ComputeContext;
import app.result.Result;

public abstract class BaseEvaluator implements Evaluator {
  protected BufferedInputStream inputStream;
  public VerifyError verifyError;
  private Float floatObj;
  private RoundingMode mode;

  @Override
  public Result evaluate(String expression, ComputeContext config) {
    return evaluate(Context2.getInstance().parse(expression), config);
  }

  @Override
  public Result evaluate(IExpr node, ComputeContext config) {
    return null;
  }
}
