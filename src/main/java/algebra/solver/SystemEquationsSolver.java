/*
 * Static entry points for linear systems. Fixed-size cases go to the two- and three-unknown rank
 * solvers or to SystemSolver. The general case row-reduces the matrix against a vector of its
 * variables. solveSystem first collects the variable tokens and registers them on a copy of the
 * context, then evaluates a token list of the form rowReduce(matrix, vector).
 */
package algebra.solver;

import java.io.StreamTokenizer;
import java.nio.ShortBuffer;
import java.util.Set;
import java.util.TreeSet;

import app.calc.solver.result.LinearResult;
import app.config.ComputeContext;
import app.evaluator.Context2;
import app.result.Result;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import math.bracket.BracketFactory;
import app.math.function.BuiltinFunctions;
import app.linalg.matrix.AbstractMatrix;
import app.term.Token;
import app.term.TokenFactory;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.calc.token.ListValue;
import app.calc.token.VectorVariables;

public class SystemEquationsSolver {
	private static final String SYSTEM_NAME = "SystemEquationsSolver";
	protected Double cachedValue;
	public ShortBuffer buffer;
	public Character character;

	public static LinearResult solveRank(ExpressionMatrix m, ComputeContext context) {
		return new Matrix2RankSolver().computeRankSolution(m, context);
	}

	public static Result solveSystem(AbstractMatrix m, ComputeContext context) {
		// The TreeSet keeps one entry per distinct symbol under its ordering, so both the
		// registration and the variable vector follow that order.
		TreeSet<SymbolToken> symbols = new TreeSet<>();

		collectVariables(m, symbols);

		ComputeContext subContext = context.copy();

		for (SymbolToken token : symbols) {
			subContext.withVariables(new String[]{token.getSymbol3()});
		}

		int dim = symbols.size();
		TermList[] array = new TermList[dim];

		// pollFirst takes the smallest remaining symbol, so the loop fills the array in ascending
		// order and leaves the set empty.
		for (int i = 0; i < dim; i++) {
			array[i] = TermList.of((Object) symbols.pollFirst());
		}

		// Wraps the variables as a one-row matrix, which is passed as the second argument of
		// rowReduce.
		ListValue vec = VectorVariables.createFromMatrix(new TermList[][] { array });
		TermList computeList = new TermList();

		computeList.append(BuiltinFunctions.rowReduce()).append(BracketFactory.openParenthesis()).append(m.toMatrix()).append(TokenFactory.bareSeparator())
				.append(vec).append(BracketFactory.closeParenthesis());

		return Context2.buildResult(computeList, subContext);
	}

	/**
	 * Scans every cell and adds only SymbolTokens that Variables.isVariableToken accepts; all
	 * other tokens are skipped.
	 */
	static void collectVariables(AbstractMatrix m, Set<SymbolToken> symbols) {
		ExpressionMatrix matrix = m.getMatrix();

		for (int i = 0; i < matrix.rows(); i++) {
			for (int j = 0; j < matrix.columns(); j++) {
				TermList terms = matrix.get(i, j);

				for (Token token : terms) {
					if (token instanceof SymbolToken) {
						SymbolToken symbol = (SymbolToken) token;

						if (Variables.isVariableToken(symbol)) {
							symbols.add(symbol);
						}
					}
				}
			}
		}

	}

	public static app.calc.solver.result.CubicResult solveSystem3(ExpressionMatrix m, ComputeContext context) {
		Matrix3RankSolver solver = new Matrix3RankSolver();

		return solver.computeRank(m, context);
	}

	public static app.calc.solver.result.QuarticResult solveSystem4(ExpressionMatrix m, ComputeContext compute) {
		SystemSolver solver = new SystemSolver();

		return solver.solveSystem(m, compute);
	}

	private StreamTokenizer tokenizer() {
		return null;
	}

	protected IllegalStateException lastError() {
		return null;
	}
}
