/*
 * Solves a linear system given as an augmented matrix whose last column holds the constants. It
 * splits the matrix into the coefficient part and a row of constants, then formats these and the
 * full matrix as Symja text. It compares the rank of the coefficient matrix with the rank of the
 * full matrix, as in the Rouché–Capelli test. Unequal ranks, a rank below the number of unknowns,
 * or an unevaluated LinearSolve each give a two-flag QuarticResult; otherwise the values from
 * LinearSolve are wrapped as four labels.
 */
package algebra.solver;

import app.config.ComputeContext;
import app.evaluator.Context2;
import app.calc.solver.result.QuarticResult;
import app.calc.token.VectorVariables;
import app.linalg.matrix.MatrixFactory;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.result.StatLabel;
import expr.ExpressionConverter;
import java.io.CharArrayReader;
import java.lang.reflect.Array;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class SystemSolver implements Solver {
    protected TypeNotPresentException error;
    private CharArrayReader reader;
    private Runnable task;

    private String toMatrixString(TermList[][] matrix, ComputeContext context) {
        return MatrixFactory.wrap(matrix).formatMatrix(context);
    }

    private String toVectorString(TermList[][] vector, ComputeContext context) {
        return VectorVariables.createFromMatrix(vector).formatMatrix(context);
    }

    /**
     * Example: for rows [1 1 | 3] and [1 -1 | 1], evenCells is the 2x2 coefficient block and
     * vector is the row [3, 1]. Both ranks are 2, which equals the 2 unknowns, so the method goes
     * on to LinearSolve.
     */
    public QuarticResult solveSystem(ExpressionMatrix matrix, ComputeContext context) {
        int[] dimensions = new int[2];
        TermList[][] cells = matrix.getCells();

        dimensions[0] = cells.length;
        // The number of unknowns is the column count of the first row minus the constants column.
        dimensions[1] = cells[0].length - 1;
        TermList[][] evenCells = (TermList[][]) Array.newInstance(TermList.class, dimensions);

        for (int i = 0; i < cells.length; ++i) {
            // Copies every cell of each row except the last one, which is the constant.
            System.arraycopy(cells[i], 0, evenCells[i], 0, cells[i].length - 1);
        }

        int constantsColumn = cells[0].length - 1;
        int[] vectorDimensions = new int[2];
        vectorDimensions[0] = 1;
        vectorDimensions[1] = cells.length;
        TermList[][] vector = (TermList[][]) Array.newInstance(TermList.class, vectorDimensions);
        for (int j = 0; j < cells.length; ++j) {
            vector[0][j] = cells[j][constantsColumn];
        }

        String matrixAStr = this.toMatrixString(evenCells, context);
        String matrixA1Str = this.toMatrixString(cells, context);
        String matrixBStr = this.toVectorString(vector, context);

        System.out.println("matrixAStr = " + matrixAStr);
        System.out.println("matrixA1Str = " + matrixA1Str);
        System.out.println("matrixBStr = " + matrixBStr);

        String rankCommandA = "MatrixRank(" + matrixAStr + ")";
        String rankCommandA1 = "MatrixRank(" + matrixA1Str + ")";

        Context2 engine = Context2.getInstance();
        IExpr rankA = engine.evaluate(rankCommandA);
        IExpr rankA1 = engine.evaluate(rankCommandA1);

        System.out.println("rankA = " + rankA);
        System.out.println("rankA1 = " + rankA1);

        // Equal ranks mean the system is consistent.
        if (rankA.equalTo(rankA1).equals(F.True)) {
            IExpr na = F.num((double) dimensions[1]);
            IExpr parametreSayisi = rankA.less(na);

            // Fewer independent rows than unknowns leaves free parameters, and that case returns
            // the (false, true) result.
            if (engine.evaluateNode(parametreSayisi).isTrue()) {
                return new QuarticResult(false, true);
            } else {
                IExpr A = engine.evaluate(matrixAStr);
                IExpr B = engine.evaluate(matrixBStr);

                IExpr solution = engine.evaluateNode(F.LinearSolve(A, B));

                org.matheclipse.core.interfaces.IAST solutionSet = (org.matheclipse.core.interfaces.IAST) solution;
                // LinearSolve comes back unevaluated when the engine finds no solution vector, and
                // this returns the same (false, true) result.
                if (solutionSet.head().equals(F.LinearSolve)) {
                    return new QuarticResult(false, true);
                }

                // Index 0 of the result list is its head, so the values start at index 1.
                IExpr x = solutionSet.get(1);
                IExpr y = solutionSet.get(2);

                IExpr z = solutionSet.get(3);
                IExpr w = solutionSet.get(4);

                return new QuarticResult(new StatLabel(ExpressionConverter.parseNode(x)), new StatLabel(ExpressionConverter.parseNode(y)), new StatLabel(ExpressionConverter.parseNode(z)), new StatLabel(ExpressionConverter.parseNode(w)));
            }
        }

        // Reached when the two ranks differ, which means the system is inconsistent.
        return new QuarticResult(true, false);
    }

    /**
     * Raw Solver implementation, so callers receive the QuarticResult typed only as Object.
     */
    @Override
    public Object solve(ExpressionMatrix expressionMatrix, ComputeContext context) {
        return this.solveSystem(expressionMatrix, context);
    }
}
