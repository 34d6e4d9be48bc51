/*
 * createExpression returns null, so ExprEvaluator evaluates the term list as it is, without
 * wrapping it in a call.
 */
package app.evaluator;

import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;

import app.term.Token;

public class SymjaEvaluator extends ExprEvaluator {
  private ObjectStreamException streamException;

  @Override
  protected Token createExpression() {
    return null;
  }

  private OutputStreamWriter createWriter() {
    return null;
  }
}
