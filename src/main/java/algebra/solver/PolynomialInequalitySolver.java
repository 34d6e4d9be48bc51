package algebra.solver;

import java.util.ArrayList;
import java.util.List;

import org.f.c.e.d_2;
import org.f.c.f.aa;
import org.f.c.m.av;
import org.f.c.m.c_2;
import org.f.c.m.v;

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

	public static Result solve(String polynomial, String operator, String number, String var) {
		Context2 ctx2 = Context2.getInstance();
		v r1 = ctx2.parse(polynomial);
		v r2 = ctx2.parse(operator);
		v r3 = ctx2.parse(number);
		av parent = aa.g(var);

		return solveFromRoots(r1, r2, r3, parent);
	}

	public static Result solve(String polynomial, org.f.c.m.j pow) {
		Context2 ctx2 = Context2.getInstance();
		v r1 = ctx2.parse(polynomial);
		av parent = aa.g("x");

		return solveFromRoots(r1, pow, ctx2.parse("0"), parent);
	}

	public static Result mergeIntervals(List<Term> intervals) {
		for (int i = 1; i < intervals.size(); i++) {
			Term previous = intervals.get(i - 1);
			Term current = intervals.get(i);

			if (previous.middleBound == aa.gz && current.middleBound == aa.gz && previous.rightBound != null && current.lhs != null && previous.rightBound.equals(current.lhs)) {
				intervals.remove(i - 1);
				intervals.remove(i - 1);
				intervals.add(i - 1, new Term(previous.lhs, previous.leftTerms, previous.outerBound, previous.outerToken, previous.relation, previous.symbol,
						current.middleBound, current.middleToken, current.rightBound, current.rightTerms));
				// check the merged term against the next one
				i--;
			}
		}

		if (intervals.size() == 1) {
			Term term = intervals.get(0);
			if (term.lhs != null && term.rightBound != null && term.lhs.equals(aa.rr) && term.rightBound.equals(aa.rp)) {
				TermList all = new TermList(new StringToken("All Real Numbers"));

				return new ExpressionResult(all);
			}
		}

		ArrayList<v> exprList = new ArrayList<v>();
		List<TermList[]> termList = new ArrayList<TermList[]>();

		for (int i = 0; i < intervals.size(); i++) {
			Term t = intervals.get(i);

			exprList.add(t.toExpression());
			termList.add(t.toIntervals());
		}

		TermList[][] array = new TermList[termList.size()][];
		termList.toArray(array);

		return new VectorResult(exprList, new TermList(MatrixFactory.wrap(array)));
	}


	public static Result solveFromRoots(v r1, v r2, v r3, av parent) {
		d_2 ctx = Context2.getInstance().getEvaluator();

		v compare = aa.K(r1, r3);

		c_2 poly = (c_2) ctx.a(aa.bk(compare, parent));
		c_2 derivative = (c_2) ctx.a(aa.bq(poly));

		ArrayList<v> terms = new ArrayList<v>();
		ArrayList<v> keys = new ArrayList<v>();

		// find roots
		for (int i = 1; i < derivative.G(); i++) {
			v node = derivative.a(i);

			v term = poly.a(i);

			v power = ctx.a(aa.aP(node.k(1).k(2)));

			if (aa.d(power.cc())) {
				terms.add(node.k(1).k(2).F());
				keys.add(term.k(1).k(2));
			}
		}

		org.f.c.m.d_2 chooseSet = aa.a(r2, r1, r3);

		TermList solution = new TermList(new StringToken("No Solution"));
		TermList all = new TermList(new StringToken("All Real Numbers"));

		if (terms.size() == 0 && derivative.G() > 0) {


			// Check if it's an always true
			ctx.a(parent, aa.qG);
			if (ctx.a(aa.a(r2, r1, r3)).bD_()) {
				// general solution set for an all true
				ctx.a(parent, null);

				return new ExpressionResult(all);
			} else {
				// no solution

				ctx.a(parent, null);
				return new ExpressionResult(solution);
			}
		}

		sortByValue(keys, terms);

		List<Term> intervals = new ArrayList<Term>();

		terms.add(0, ctx.a(aa.bq(terms.get(0), aa.e(1000.0))));

		keys.add(0, aa.rr);

		terms.add(ctx.a(aa.aO(terms.get(terms.size() - 1), aa.e(1000.0))));
		keys.add(aa.rp);

		Token oper;
		org.f.c.m.j relation;

		if (aa.eM.equals(r2) || aa.gy.equals(r2)) {
			oper = OperatorFactory.lessOperator();
			relation = aa.gy;

		} else if (aa.eN.equals(r2) || aa.gz.equals(r2)) {
			oper = OperatorFactory.lessEqualOperator();
			relation = aa.gz;

		} else {
			ctx.a(parent, null);

			throw new UnsupportedOperationException(r2.toString());
		}
		boolean lastValid = false;
		for (int i = 1; i < terms.size(); i++) {
			ctx.a(parent, aa.B(aa.aO(terms.get(i - 1), terms.get(i)), aa.qI));

			if (ctx.a(chooseSet).bD_()) {
				// valid range
				if (i == 1) {
					// first
					intervals.add(new Term(keys.get(i - 1), null, parent, Variables.variableR(), keys.get(i),
							ExpressionConverter.parseNode(terms.get(i)), relation, oper.copy()));
				} else if (i == terms.size() - 1) {
					// last
					intervals.add(new Term(keys.get(i - 1), ExpressionConverter.parseNode(terms.get(i - 1)), parent, Variables.variableR(), keys.get(i), null, relation, 
							oper.copy()));
				} else {
					// middle
					intervals.add(new Term(keys.get(i - 1), ExpressionConverter.parseNode(terms.get(i - 1)), parent, Variables.variableR(), keys.get(i),
							ExpressionConverter.parseNode(terms.get(i)), relation, oper.copy()));
				}

				lastValid = true;
			} else {
				if (!lastValid && i != 1) {
					// corner case for fully valid regions
					if (r2 == aa.gz || r2 == aa.eN) {
						ctx.a(parent, terms.get(i - 1));
						v eval = ctx.a(aa.K(r1, r3));

						if (eval.bD_()) {
							intervals.add(new Term(null, null, parent, Variables.variableR(), keys.get(i),
									ExpressionConverter.parseNode(terms.get(i - 1)), aa.dh, OperatorFactory.equalOperator()));
						}
					}
				}
				lastValid = false;
			}
		}

		ctx.a(parent, null);
		if (intervals.isEmpty()) {
			ctx.a(parent, null);

			return new ExpressionResult(solution);
		} else {
			ctx.a(parent, null);

			// merge contiguous blocks
			return mergeIntervals(intervals);
		}
	}

	public static Result solveRational(TermList[] array, InequalityMode mode, ComputeContext context) {
		String equation = EquationSolver.polynomialString(array, context.getSubContext().getParentContext(), "x");

		return solve(equation, mode.getComparator());
	}

	public static ExpressionResult solveQuadratic(TermList[] array, boolean outside, boolean equal, ComputeContext context) {
		BlockValidator.validate(array[0]);
		BlockValidator.validate(array[1]);
		BlockValidator.validate(array[2]);

		String topA = ExpressionConverter.formatWithContext(array[0], context);
		String topB = ExpressionConverter.formatWithContext(array[1], context);
		String topC = ExpressionConverter.formatWithContext(array[2], context);

		String delta = topB + "*" + topB + "-4*(" + topA + ")*(" + topC + ")";
		String rootR = "(-(" + topB + ")+Sqrt(" + delta + "))/(2*(" + topA + "))";
		String rootL = "(-(" + topB + ")-Sqrt(" + delta + "))/(2*(" + topA + "))";

		String test = "(" + topA + ")<0";
		String check = "(" + topA + ")==0.0";

		Context2 constext = Context2.getInstance();

		boolean inner = constext.evaluate(test).bD_();

		boolean aZero = constext.evaluate(check).bD_();

		if (aZero) {
			throw new WrappedParseException(topA + " = 0, a must be != 0");
		}

		v delta2 = constext.evaluate(delta);

		System.out.println("delta = " + delta2);

		boolean neg = constext.simplify(delta2.I(aa.e(0.0))).bD_();
		boolean im = delta2.D();


		if (!neg && !im) {
			// real solution
			v left = constext.evaluate(rootR);
			v right = constext.evaluate(rootL);

			if (constext.simplify(left.B(right)).bD_()) {
				// if reversed swap them
				v temp = left;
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
			boolean reversed = delta2.D();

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

	public static void sortByValue(ArrayList<v> keys, ArrayList<v> values) {
		for (int i = 0, len = values.size(); i < len; i++) {
			for (int j = 0; j < i; j++) {
				v a = values.get(j);
				v b = values.get(i);

				if (a.cc() > b.cc()) {
					v temp = values.get(j);
					values.set(j, values.get(i));
					values.set(i, temp);

					v temp2 = keys.get(i);
					keys.set(i, keys.get(j));
					keys.set(j, temp2);
				}
			}
		}
	}

	static class Term {
		final v lhs;
		final TermList leftTerms;
		final v middleBound;
		final Token middleToken;
		final v rightBound;
		final TermList rightTerms;
		final v outerBound;
		final Token outerToken;
		private final av relation;
		private final SymbolToken symbol;

		/**
		 * Outer and middle bound share the same value and token.
		 */
		Term(v left, TermList leftTerms, av relation, SymbolToken symbol, v right, TermList rightTerms, v middle, Token middleToken) {
			this(left, leftTerms, middle, middleToken, relation, symbol, middle, middleToken, right, rightTerms);
		}

		Term(v lhs, TermList leftTerms, v outerBound, Token outerToken, av relation1, SymbolToken symbol, v middleBound, Token middleToken, v rhs, TermList rightTerms) {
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

		c_2 toExpression() {
			if (lhs == null || lhs.equals(aa.rr)) {
				return aa.a(middleBound, relation, rightBound);
			} else if ((rightBound != null && !rightBound.equals(aa.rp))) {
				return aa.a(outerBound, lhs, aa.a(middleBound, relation, rightBound));
			} else {
				return aa.a(outerBound, lhs, relation);
			}
		}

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
