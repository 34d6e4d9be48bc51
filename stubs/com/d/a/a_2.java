package com.d.a;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the function type of the bit-width expression evaluator (see {@link c_2});
 * W is the caller's bit-width type.
 * Written from its callers in calc/ops/MathEvaluator.
 */
public abstract class a_2<W> {
  final String name;
  final int numParams;

  protected a_2(String name, int numParams, boolean booleanFunction) {
    this.name = name;
    this.numParams = numParams;
  }

  /** Evaluates the function for its parameters at the given bit width. */
  public abstract BigDecimal a(List<BigDecimal> params, W bitWidth);
}
