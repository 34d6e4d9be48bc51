package app.evaluator;

import android.support.v4.util.ArraySet;

import java.io.InvalidObjectException;

import app.config.CalculateType;
import app.config.ComputeContext;
import app.matrix.TermList;
import app.result.Result;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.term.Token;
import math.bracket.BracketFactory;
import parser.errors.detail.MismatchException;

/**
 * Evaluates a term list, wrapping it in a call when a subclass supplies one. If createExpression
 * returns a token, evaluate copies the context and the list, adds every unassigned variable plus x
 * and y to the kept set, and forces symbolic mode. It then builds token ( terms ) and passes that
 * to Context2.evaluate. When the token is null, the list goes to Context2.evaluate unchanged with
 * the caller's context.
 */
public abstract class ExprEvaluator extends BaseEvaluator implements Evaluator {

  @Override
  public Result evaluate(TermList names, ComputeContext config) {
    // An empty list throws MismatchException before any work is done.
    if (names.isEmpty()) {
      throw new MismatchException();
    }
    Token expression = createExpression();
    if (expression != null) {
      // Working on copies leaves the caller's context and term list unchanged.
      config = config.copy();
      TermList evaluateNodes = names.copy();
      final ArraySet<String> tobeKept = collectVariables(names);
      tobeKept.add("x");
      tobeKept.add("y");
      config.addVariableSet(tobeKept);
      config.setCalculateType(CalculateType.SYMBOLIC);
      // The head goes in at index 0 first, so the open parenthesis lands at index 1; for example,
      // the terms 2 x with head f become f ( 2 x ).
      evaluateNodes.add(0, expression);
      evaluateNodes.add(1, BracketFactory.openParenthesis());
      evaluateNodes.add(BracketFactory.closeParenthesis());
      return Context2.evaluate(evaluateNodes, config, false);
    }
    return Context2.evaluate(names, config, false);
  }

  private static ArraySet<String> collectVariables(TermList names) {
    ArraySet<String> tobeKept = new ArraySet<>();
    for (Token token : names) {
      if (token instanceof SymbolToken) {
        SymbolToken name = (SymbolToken) token;
        // Only variable symbols whose evaluate() gives an empty result are collected, so variables
        // that already hold a value are not added.
        if (Variables.isVariableToken(name) && name.evaluate().isEmpty()) {
          tobeKept.add(name.getSymbolName());
        }
      }
    }
    return tobeKept;
  }

  /**
   * create Expression.
   */
  protected abstract Token createExpression();

  public ThreadDeath createThreadDeath() {
    return null;
  }

  public IllegalArgumentException createIllegalArgument() {
    return null;
  }

  protected IllegalThreadStateException createIllegalThreadState() {
    return null;
  }

  public InvalidObjectException createInvalidObject() {
    return null;
  }
}
