/*
 * Solves one-variable polynomial inequalities with Symja and renders the answer as token lists.
 * The general path parses both sides and finds the real roots with Solve and N, then sorts them.
 * It pads the list with points 1000 below the first and above the last root and tests the midpoint
 * of every gap against the inequality. Each passing gap is recorded as a Term, isolated roots are
 * added for non-strict inequalities, and touching closed intervals are merged into a VectorResult
 * or a text result. solveQuadratic is a separate closed-form path that uses the discriminant and
 * the sign of the leading coefficient instead of root testing. The evaluator's variable binding is
 * shared state, which the root-testing path sets and clears again.
 */
package algebra.solver;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

import app.mode.InequalityMode;
import expr.ExpressionConverter;
import app.config.ComputeContext;
import app.evaluator.Context2;
import parser.errors.BlockValidator;
import parser.errors.WrappedParseException;
import app.result.ExpressionResult;
import app.result.Result;
import app.result.VectorResult;
import app.matrix.TermList;
import app.linalg.matrix.MatrixFactory;
import app.token2.OperatorFactory;
import app.term.StringToken;
import app.term.Token;
import app.symbol.SymbolToken;
import app.symbol.Variables;

public class PolynomialInequalitySolver {

	private static final String SOLVER_NAME = "PolynomialInequalitySol";

	/**
	 * The operator must parse to a relation head such as Less or GreaterEqual. Any other head
	 * makes solveFromRoots throw UnsupportedOperationException once at least one real root is
	 * found.
	 */
	public static Result solve(String polynomial, String operator, String number, String var) {
		Context2 ctx2 = Context2.getInstance();
		IExpr r1 = ctx2.parse(polynomial);
		IExpr r2 = ctx2.parse(operator);
		IExpr r3 = ctx2.parse(number);
		ISymbol parent = F.symbol(var);

		return solveFromRoots(r1, r2, r3, parent);
	}

	/**
	 * Compares the polynomial against 0 in the variable x, using pow as the relation head.
	 */
	public static Result solve(String polynomial, org.matheclipse.core.interfaces.IBuiltInSymbol pow) {
		Context2 ctx2 = Context2.getInstance();
		IExpr r1 = ctx2.parse(polynomial);
		ISymbol parent = F.symbol("x");

		return solveFromRoots(r1, pow, ctx2.parse("0"), parent);
	}

	/**
	 * Works in place on the given list. Two neighbours join only when both have LessEqual as
	 * middle bound and the first ends at exactly the key where the second starts. For example, if
	 * (x-1)^2>=0 yields the single root 1, the gaps (-∞,1] and [1,∞) both pass and merge into one
	 * term from -∞ to ∞.
	 */
	public static Result mergeIntervals(List<Term> intervals) {
		for (int i = 1; i < intervals.size(); i++) {
			Term previous = intervals.get(i - 1);
			Term current = intervals.get(i);

			if (previous.middleBound == F.LessEqual && current.middleBound == F.LessEqual && previous.rightBound != null && current.lhs != null && previous.rightBound.equals(current.lhs)) {
				// Removing twice at the same index drops both neighbours. The joined term takes
				// its left side from previous and its right side from current. The i-- below
				// cancels the loop increment, so the joined term at i-1 is next compared with the
				// new element at i.
				intervals.remove(i - 1);
				intervals.remove(i - 1);
				intervals.add(i - 1, new Term(previous.lhs, previous.leftTerms, previous.outerBound, previous.outerToken, previous.relation, previous.symbol,
						current.middleBound, current.middleToken, current.rightBound, current.rightTerms));
				// check the merged term against the next one
				i--;
			}
		}

		// A single term from -∞ to ∞ covers every real number. In the (x-1)^2>=0 case above, this
		// returns the text result instead of an interval.
		if (intervals.size() == 1) {
			Term term = intervals.get(0);
			if (term.lhs != null && term.rightBound != null && term.lhs.equals(F.CNInfinity) && term.rightBound.equals(F.CInfinity)) {
				TermList all = new TermList(new StringToken("All Real Numbers"));

				return new ExpressionResult(all);
			}
		}

		ArrayList<IExpr> exprList = new ArrayList<IExpr>();
		List<TermList[]> termList = new ArrayList<TermList[]>();

		// Each remaining term yields both a Symja relation and its five-part token row, kept in
		// the same order.
		for (int i = 0; i < intervals.size(); i++) {
			Term t = intervals.get(i);

			exprList.add(t.toExpression());
			termList.add(t.toIntervals());
		}

		TermList[][] array = new TermList[termList.size()][];
		termList.toArray(array);

		return new VectorResult(exprList, new TermList(MatrixFactory.wrap(array)));
	}


	/**
	 * r2 is applied as the relation head to r1 and r3, and parent is the variable solved for. The
	 * variable binding set below is cleared before each return and before the throw.
	 */
	public static Result solveFromRoots(IExpr r1, IExpr r2, IExpr r3, ISymbol parent) {
		ExprEvaluator ctx = Context2.getInstance().getEvaluator();

		IExpr compare = F.Equal(r1, r3);

		// Solve returns a list of rule lists such as {{x->-2},{x->2}}. Applying N gives the same
		// shape with numeric values, so index i refers to the same root in both.
		IAST poly = (IAST) ctx.eval(F.Solve(compare, parent));
		IAST derivative = (IAST) ctx.eval(F.N(poly));

		ArrayList<IExpr> terms = new ArrayList<IExpr>();
		ArrayList<IExpr> keys = new ArrayList<IExpr>();

		// find roots
		for (int i = 1; i < derivative.size(); i++) {
			IExpr node = derivative.get(i);

			IExpr term = poly.get(i);

			// Only the first rule of each solution is read. Its right-hand side's imaginary part
			// is tested so that complex roots are dropped, while real roots are kept twice:
			// exactly as keys and as numeric real parts in terms.
			IExpr power = ctx.eval(F.Im(node.getAt(1).getAt(2)));

			if (F.isZero(power.evalDouble())) {
				terms.add(node.getAt(1).getAt(2).re());
				keys.add(term.getAt(1).getAt(2));
			}
		}

		org.matheclipse.core.interfaces.IASTMutable chooseSet = F.binaryAST2(r2, r1, r3);

		TermList solution = new TermList(new StringToken("No Solution"));
		TermList all = new TermList(new StringToken("All Real Numbers"));

		// With no real root the difference between the sides never changes sign, so one test with
		// the variable set to 0 decides between all reals and no solution. For example, x^2+1>0
		// gives 1>0 and therefore all reals.
		if (terms.size() == 0 && derivative.size() > 0) {


			// Check if it's an always true
			ctx.defineVariable(parent, F.C0);
			if (ctx.eval(F.binaryAST2(r2, r1, r3)).isTrue()) {
				// general solution set for an all true
				ctx.clearVariables();

				return new ExpressionResult(all);
			} else {
				// no solution

				ctx.clearVariables();
				return new ExpressionResult(solution);
			}
		}

		// Sorts the numeric roots in ascending order and moves the exact keys in step, so terms
		// and keys stay paired.
		sortByValue(keys, terms);

		List<Term> intervals = new ArrayList<Term>();

		// Sentinel points 1000 below the smallest and above the largest root, keyed -∞ and ∞, turn
		// n roots into n+1 gaps. For x^2-4<0 the terms become -1002, -2, 2, 1002.
		terms.add(0, ctx.eval(F.Subtract(terms.get(0), F.num(1000.0))));

		keys.add(0, F.CNInfinity);

		terms.add(ctx.eval(F.Plus(terms.get(terms.size() - 1), F.num(1000.0))));
		keys.add(F.CInfinity);

		Token oper;
		org.matheclipse.core.interfaces.IBuiltInSymbol relation;

		// Greater and Less both map to a strict less-than token because intervals are always
		// written with the smaller bound first. GreaterEqual and LessEqual map to the non-strict
		// token in the same way.
		if (F.Greater.equals(r2) || F.Less.equals(r2)) {
			oper = OperatorFactory.lessOperator();
			relation = F.Less;

		} else if (F.GreaterEqual.equals(r2) || F.LessEqual.equals(r2)) {
			oper = OperatorFactory.lessEqualOperator();
			relation = F.LessEqual;

		} else {
			ctx.clearVariables();

			throw new UnsupportedOperationException(r2.toString());
		}
		boolean lastValid = false;
		// Each gap is tested at its midpoint. For x^2-4<0 the midpoints -502, 0 and 502 give
		// false, true, false, so only the middle gap produces the term -2<x<2. The first and last
		// gaps get null token lists on their infinite side.
		for (int i = 1; i < terms.size(); i++) {
			ctx.defineVariable(parent, F.Divide(F.Plus(terms.get(i - 1), terms.get(i)), F.C2));

			if (ctx.eval(chooseSet).isTrue()) {
				// valid range
				if (i == 1) {
					// first
					intervals.add(new Term(keys.get(i - 1), null, parent, Variables.variableX(), keys.get(i),
							ExpressionConverter.parseNode(terms.get(i)), relation, oper.copy()));
				} else if (i == terms.size() - 1) {
					// last
					intervals.add(new Term(keys.get(i - 1), ExpressionConverter.parseNode(terms.get(i - 1)), parent, Variables.variableX(), keys.get(i), null, relation, 
							oper.copy()));
				} else {
					// middle
					intervals.add(new Term(keys.get(i - 1), ExpressionConverter.parseNode(terms.get(i - 1)), parent, Variables.variableX(), keys.get(i),
							ExpressionConverter.parseNode(terms.get(i)), relation, oper.copy()));
				}

				lastValid = true;
			} else {
				// Two failing gaps in a row can still share a root that satisfies a non-strict
				// inequality. For (x-1)^2<=0 both gaps around 1 fail, so x=1 is checked with Equal
				// and added as a single-point term. The i != 1 test skips the left sentinel, which
				// is not a root.
				if (!lastValid && i != 1) {
					// corner case for fully valid regions
					if (r2 == F.LessEqual || r2 == F.GreaterEqual) {
						ctx.defineVariable(parent, terms.get(i - 1));
						IExpr eval = ctx.eval(F.Equal(r1, r3));

						if (eval.isTrue()) {
							intervals.add(new Term(null, null, parent, Variables.variableX(), keys.get(i - 1),
									ExpressionConverter.parseNode(terms.get(i - 1)), F.Equal, OperatorFactory.equalOperator()));
						}
					}
				}
				lastValid = false;
			}
		}

		ctx.clearVariables();
		if (intervals.isEmpty()) {
			ctx.clearVariables();

			return new ExpressionResult(solution);
		} else {
			ctx.clearVariables();

			// merge contiguous blocks
			return mergeIntervals(intervals);
		}
	}

	/**
	 * Builds the polynomial text in x using a copy of the context. It then solves that text
	 * against 0, with the mode's comparator as the relation head.
	 */
	public static Result solveRational(TermList[] array, InequalityMode mode, ComputeContext context) {
		String equation = EquationSolver.polynomialString(array, context.copy(), "x");

		return solve(equation, mode.getComparator());
	}

	/**
	 * Reads a, b and c from the first three lists. Across all branches, the result is the set
	 * where ax^2+bx+c is positive when outside is true and negative when it is false; equal makes
	 * the bounds non-strict. A zero a is rejected with WrappedParseException.
	 */
	public static ExpressionResult solveQuadratic(TermList[] array, boolean outside, boolean equal, ComputeContext context) {
		BlockValidator.validate(array[0]);
		BlockValidator.validate(array[1]);
		BlockValidator.validate(array[2]);

		String topA = ExpressionConverter.formatWithContext(array[0], context);
		String topB = ExpressionConverter.formatWithContext(array[1], context);
		String topC = ExpressionConverter.formatWithContext(array[2], context);

		// Each coefficient text is wrapped in parentheses so that signs and compound terms
		// substitute correctly into b^2-4ac and the two root formulas.
		String delta = "(" + topB + ")*(" + topB + ")-4*(" + topA + ")*(" + topC + ")";
		String rootR = "(-(" + topB + ")+Sqrt(" + delta + "))/(2*(" + topA + "))";
		String rootL = "(-(" + topB + ")-Sqrt(" + delta + "))/(2*(" + topA + "))";

		String test = "(" + topA + ")<0";
		String check = "(" + topA + ")==0.0";

		Context2 constext = Context2.getInstance();

		// inner records a negative leading coefficient, which flips the side of the roots on which
		// the quadratic is positive.
		boolean inner = constext.evaluate(test).isTrue();

		boolean aZero = constext.evaluate(check).isTrue();

		if (aZero) {
			throw new WrappedParseException(topA + " = 0, a must be != 0");
		}

		IExpr delta2 = constext.evaluate(delta);

		System.out.println("delta = " + delta2);

		// The real-root branch runs when delta is neither shown negative nor zero. Note that im
		// holds the zero test, not an imaginary-part test.
		boolean neg = constext.simplify(delta2.lessThan(F.num(0.0))).isTrue();
		boolean im = delta2.isZero();


		if (!neg && !im) {
			// real solution
			IExpr left = constext.evaluate(rootR);
			IExpr right = constext.evaluate(rootL);

			// Orders the roots ascending. For a=1, b=0, c=-4, rootR is 2 and rootL is -2, so they
			// are swapped and left becomes -2; with negative a they already come in order.
			if (constext.simplify(left.greater(right)).isTrue()) {
				// if reversed swap them
				IExpr temp = left;
				left = right;
				right = temp;
			}

			TermList rl = Context2.toTerms(left, context);
			TermList rr = Context2.toTerms(right, context);

			if (inner) {
				// inner area

				if (outside) {
					// <area

					TermList res = new TermList();
					res.addAll(rl);
					res.add(equal ? new StringToken("≤x≤") : new StringToken("<x<"));
					res.addAll(rr);

					return new ExpressionResult(res);
				} else {
					// >area

					TermList res = new TermList();
					res.add(equal ? new StringToken("x≤") : new StringToken("x<"));
					res.addAll(rl);
					res.add(new StringToken(";"));
					res.addAll(rr);
					res.add(equal ? new StringToken("≤x") : new StringToken("<x"));

					return new ExpressionResult(res);
				}
			} else {
				// outer area

				if (outside) {
					// <area

					TermList res = new TermList();

					res.add(equal ? new StringToken("x≤") : new StringToken("x<"));
					res.addAll(rl);
					res.add(new StringToken(";"));
					res.addAll(rr);
					res.add(equal ? new StringToken("≤x") : new StringToken("<x"));

					return new ExpressionResult(res);

				} else {
					// >area
					TermList res = new TermList();

					res.addAll(rl);
					res.add(equal ? new StringToken("≤x≤") : new StringToken("<x<"));
					res.addAll(rr);

					return new ExpressionResult(res);
				}
			}
		} else {
			// Here delta is either zero (one double root) or negative (no real root). With a
			// double root the quadratic reaches zero only at that point, so each answer is that
			// point, all reals except it, all reals, or no solution.
			boolean reversed = delta2.isZero();

			TermList nosol = new TermList(new StringToken("No solution"));
			TermList unlim = new TermList(new StringToken("All Real Numbers"));

			if (inner) {
				if (reversed) {
					// inner area
					if (outside) {
						// <area
						if (equal) {
							TermList root = Context2.toTerms(constext.parse(rootR), context);
							TermList res = new TermList(new StringToken("x="));
							res.addAll(root);

							return new ExpressionResult(res);
						} else {
							// no solution
							return new ExpressionResult(nosol);
						}
					} else {
						// >area
						if (equal) {
							return new ExpressionResult(unlim);
						} else {
							TermList root = Context2.toTerms(constext.parse(rootR), context);
							TermList res = new TermList(new StringToken("x≠"));
							res.addAll(root);

							return new ExpressionResult(res);
						}
					}
				} else {
					if (outside) {
						// <area
						return new ExpressionResult(nosol);
					} else {
						return new ExpressionResult(unlim);
					}
				}

			} else {
				// outer area
				if (reversed) {
					if (outside) {
						// <area
						if (equal) {
							return new ExpressionResult(unlim);
						} else {
							TermList root = Context2.toTerms(constext.parse(rootR), context);
							TermList res = new TermList(new StringToken("x≠"));
							res.addAll(root);

							return new ExpressionResult(res);
						}
					} else {
						// >area
						if (equal) {
							TermList root = Context2.toTerms(constext.parse(rootR), context);
							TermList res = new TermList(new StringToken("x="));
							res.addAll(root);

							return new ExpressionResult(res);
						} else {
							return new ExpressionResult(nosol);
						}
					}
				} else {
					if (outside) {
						// <area
						return new ExpressionResult(unlim);
					} else {
						return new ExpressionResult(nosol);
					}
				}
			}
		}
	}

	/**
	 * An exchange sort in which pass i leaves the first i+1 values ascending; for example, 3,1,2
	 * becomes 1,3,2 and then 1,2,3. Values are compared through evalDouble, and every swap is
	 * mirrored in keys.
	 */
	public static void sortByValue(ArrayList<IExpr> keys, ArrayList<IExpr> values) {
		for (int i = 0, len = values.size(); i < len; i++) {
			for (int j = 0; j < i; j++) {
				IExpr a = values.get(j);
				IExpr b = values.get(i);

				if (a.evalDouble() > b.evalDouble()) {
					IExpr temp = values.get(j);
					values.set(j, values.get(i));
					values.set(i, temp);

					IExpr temp2 = keys.get(i);
					keys.set(i, keys.get(j));
					keys.set(j, temp2);
				}
			}
		}
	}

	/**
	 * One solution interval. It holds the exact bounds lhs and rightBound (null or infinite on an
	 * open side), their display lists, and the comparison heads for each side.
	 */
	static class Term {
		final IExpr lhs;
		final TermList leftTerms;
		final IExpr middleBound;
		final Token middleToken;
		final IExpr rightBound;
		final TermList rightTerms;
		final IExpr outerBound;
		final Token outerToken;
		/**
		 * Every constructor call in this class passes the solved-for variable here, and
		 * toExpression places it between the bounds.
		 */
		private final ISymbol relation;
		private final SymbolToken symbol;

		/**
		 * Outer and middle bound share the same value and token.
		 */
		Term(IExpr left, TermList leftTerms, ISymbol relation, SymbolToken symbol, IExpr right, TermList rightTerms, IExpr middle, Token middleToken) {
			// The third argument goes to the relation field regardless of its parameter name, and
			// middle fills both comparison heads.
			this(left, leftTerms, middle, middleToken, relation, symbol, middle, middleToken, right, rightTerms);
		}

		Term(IExpr lhs, TermList leftTerms, IExpr outerBound, Token outerToken, ISymbol relation1, SymbolToken symbol, IExpr middleBound, Token middleToken, IExpr rhs, TermList rightTerms) {
			this.lhs = lhs;
			this.leftTerms = leftTerms;
			this.outerBound = outerBound;
			this.outerToken = outerToken;
			this.relation = relation1;
			this.symbol = symbol;
			this.middleBound = middleBound;
			this.middleToken = middleToken;
			this.rightBound = rhs;
			this.rightTerms = rightTerms;
		}

		/**
		 * With lhs -2 and rightBound 2 for illustration: an absent or -∞ lower bound yields
		 * Less(x,2), a finite upper bound yields the chained Less(-2,x,2), and otherwise the
		 * result is Less(-2,x).
		 */
		IAST toExpression() {
			if (lhs == null || lhs.equals(F.CNInfinity)) {
				return F.binaryAST2(middleBound, relation, rightBound);
			} else if ((rightBound != null && !rightBound.equals(F.CInfinity))) {
				return F.ternaryAST3(outerBound, lhs, relation, rightBound);
			} else {
				return F.binaryAST2(outerBound, lhs, relation);
			}
		}

		/**
		 * Returns five lists in order: left value, left operator, variable, right operator, right
		 * value. An unbounded side gets empty lists.
		 */
		TermList[] toIntervals() {
			if (leftTerms == null) {
				// left unlimited
				return new TermList[] {new TermList(), new TermList(), new TermList(symbol), new TermList(middleToken), rightTerms};
			} else if (rightTerms == null) {
				return new TermList[] {leftTerms, new TermList(middleToken), new TermList(symbol), new TermList(), new TermList()}; // right unlimited
			} else {
				return new TermList[] {leftTerms, new TermList(outerToken), new TermList(symbol), new TermList(middleToken), rightTerms};

			}
		}
	}
}
