/*
 * Classifies and solves a system of three linear equations in three unknowns, read from a 3×4
 * matrix whose last column holds the constants. It builds Symja list text for the coefficient
 * matrix, the augmented matrix and the constant column, then compares the MatrixRank of the first
 * two. Equal full ranks lead to LinearSolve and a result holding three values. Equal lower ranks
 * and unequal ranks each give a two-flag result with different flags.
 */
package algebra.solver;

import java.io.InvalidObjectException;
import java.math.BigDecimal;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

import expr.ExpressionConverter;
import app.config.ComputeContext;
import app.evaluator.Context2;
import app.result.ExpressionResult;
import app.matrix.ExpressionMatrix;

class Matrix3RankSolver implements Solver {
	protected BigDecimal scale;

	private InvalidObjectException lastError() {
		return null;
	}

	/**
	 * For x+y+z=6, x-y=0, z=2 the rows are 1,1,1,6 / 1,-1,0,0 / 0,0,1,2 and both ranks are 3.
	 * LinearSolve on the coefficient text and {6,0,2} then yields {2,2,2}.
	 */
	public app.calc.solver.result.CubicResult computeRank(ExpressionMatrix matrix, ComputeContext context) {
		final StringBuilder sbLeft = new StringBuilder();
		final StringBuilder sbRight = new StringBuilder();
		final StringBuilder sbRestRight = new StringBuilder();

		sbLeft.append("{");

		sbLeft.append("{");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(0, 0), context));
		sbLeft.append(",");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(0, 1), context));
		sbLeft.append(",");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(0, 2), context));
		sbLeft.append("}");

		sbLeft.append(",");

		sbLeft.append("{");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(1, 0), context));
		sbLeft.append(",");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(1, 1), context));
		sbLeft.append(",");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(1, 2), context));

		sbLeft.append("}");

		sbLeft.append(",");

		sbLeft.append("{");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(2, 0), context));
		sbLeft.append(",");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(2, 1), context));
		sbLeft.append(",");
		sbLeft.append(ExpressionConverter.formatWithContext(matrix.get(2, 2), context));

		sbLeft.append("}");

		sbLeft.append("}");

		sbRight.append("{");
		// r1
		sbRight.append("{");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(0, 0), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(0, 1), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(0, 2), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(0, 3), context));
		sbRight.append("}");

		sbRight.append(",");

		// r2
		sbRight.append("{");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(1, 0), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(1, 1), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(1, 2), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(1, 3), context));
		sbRight.append("}");

		sbRight.append(",");

		// r3
		sbRight.append("{");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(2, 0), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(2, 1), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(2, 2), context));
		sbRight.append(",");
		sbRight.append(ExpressionConverter.formatWithContext(matrix.get(2, 3), context));
		sbRight.append("}");

		sbRight.append("}");

		sbRestRight.append("{");
		sbRestRight.append(ExpressionConverter.formatWithContext(matrix.get(0, 3), context));
		sbRestRight.append(",");
		sbRestRight.append(ExpressionConverter.formatWithContext(matrix.get(1, 3), context));
		sbRestRight.append(",");
		sbRestRight.append(ExpressionConverter.formatWithContext(matrix.get(2, 3), context));
		sbRestRight.append("}");

		// The rank calls are built by plain concatenation, so each text becomes
		// MatrixRank({{...},{...},{...}}). Both are evaluated through the shared Context2
		// instance.
		final String formatString = "MatrixRank(";
		String formatExpr1 = formatString + sbLeft + ")";
		String formatExpr2 = formatString + sbRight + ")";
		String str1 = sbLeft.toString();
		String str2 = sbRestRight.toString();

		Context2 ctx = Context2.getInstance();

		IExpr left = ctx.evaluate(formatExpr1);
		IExpr right = ctx.evaluate(formatExpr2);

		// compare the ranks of the coefficient and the augmented matrix
		boolean cmp = left.equalTo(right) == F.True;

		// The rank comparison is tested by reference against Symja's True constant. Any other
		// evaluation outcome, including an undecided one, takes the unequal-rank branch.
		if (cmp) {
			// This test runs through simplify rather than evaluate. Equal ranks below 3 mean
			// infinitely many solutions; for example, three copies of x+y+z=1 give rank 1 for both
			// matrices.
			boolean free = ctx.simplify(left.less(F.num(3.0))).isTrue();

			if (free) {
				return new app.calc.solver.result.CubicResult(false, true);
			} else {
				IExpr cLeft = ctx.evaluate(str1);
				IExpr cRight = ctx.evaluate(str2);

				IExpr res = F.LinearSolve(cLeft, cRight);

				// Index 0 of the IAST is its head, so the three values are at indexes 1 to 3. A
				// LinearSolve result that does not evaluate to an IAST makes the cast throw
				// ClassCastException.
				IAST intermediate = (IAST) ctx.evaluate(res, context);

				IExpr x1 = intermediate.get(1);
				IExpr x2 = intermediate.get(2);
				IExpr x3 = intermediate.get(3);

				return new app.calc.solver.result.CubicResult(new ExpressionResult(ExpressionConverter.parseNode(x1)), new ExpressionResult(ExpressionConverter.parseNode(x2)), new ExpressionResult(ExpressionConverter.parseNode(x3)));
			}
		} else {
			// Reached when the augmented matrix has higher rank than the coefficient matrix. For
			// example, rows x+y+z=1, x+y+z=1, x+y+z=2 give ranks 1 and 2.
			return new app.calc.solver.result.CubicResult(true, false);
		}
	}

	public BigDecimal getScale() {
		return null;
	}

	@Override
	public Object solve(ExpressionMatrix expression, ComputeContext context) {
		return computeRank(expression, context);
	}
}
