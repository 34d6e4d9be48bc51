package com.d.a;

/**
 * Stand-in for the operator type of the bit-width expression evaluator that calc/ops/MathEvaluator
 * calls under the scrambled package com.d.a (shaped like EvalEx, but its operators and functions
 * also take a bit width; no served library has that API). Written from its callers.
 */
public abstract class c_2 {
  final String oper;
  final int precedence;
  final boolean leftAssoc;

  protected c_2(String oper, int precedence, boolean leftAssoc) {
    this.oper = oper;
    this.precedence = precedence;
    this.leftAssoc = leftAssoc;
  }
}
