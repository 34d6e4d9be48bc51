/*
 * Empty abstract subclass of FunctionBase, extended by ComplexMath, ConfluentHypergeometric and
 * LogIntegral.
 */
package math.special;

import math.FunctionBase;

public abstract class SpecialFunctionBase extends FunctionBase {

}
