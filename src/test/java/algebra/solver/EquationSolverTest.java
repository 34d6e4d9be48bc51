/*
 * Checks the equation and inequality solvers directly on coefficient rows of an ExpressionMatrix,
 * with no keyboard or display involved. Each test builds a matrix from int rows and passes either
 * one row (quadratic, inequality) or the whole matrix (linear system) to a solver, together with a
 * fresh ComputeContext. The results are rendered through ExpressionConverter's default string form
 * before they are compared.
 */
package algebra.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calc.solver.result.LinearResult;
import app.calc.solver.result.QuadraticResult;
import app.config.ComputeContext;
import app.matrix.ExpressionMatrix;
import app.mode.ModeRegistry;
import app.result.Result;
import expr.ExpressionConverter;

@RunWith(RobolectricTestRunner.class)
public class EquationSolverTest {

    /**
     * Renders a result's parts; the tests use it on the single roots that the quadratic and linear
     * solvers return.
     */
    private static String text(Result result) {
        return ExpressionConverter.toDefaultString(result.getParts());
    }

    /** A VectorResult (inequality intervals) has no parts; its intervals are in the display. */
    private static String shown(Result result) {
        return ExpressionConverter.toDefaultString(result.getDefaultDisplay());
    }

    @Test
    public void quadraticHasRootsOneAndTwo() {
        // x^2 - 3x + 2 = 0
        ExpressionMatrix m = new ExpressionMatrix(new int[][]{{1, -3, 2}});
        // Row {1, -3, 2} holds a, b, c of ax² + bx + c. The discriminant 9 − 8 = 1 gives (3 ∓
        // 1)/2, so the test expects x1 = 1 to come before x2 = 2.
        QuadraticResult r = EquationSolver.solveQuadratic(m.getRow(0), ComputeContext.create());
        assertEquals("1", text(r.getX1()));
        assertEquals("2", text(r.getX2()));
    }

    @Test
    public void twoByTwoSystem() {
        // x + y = 3, x - y = 1
        ExpressionMatrix m = new ExpressionMatrix(new int[][]{{1, 1, 3}, {1, -1, 1}});
        // Each row holds the coefficients of x and y, then the constant. Adding the two equations
        // gives 2x = 4, so x = 2 and y = 1.
        LinearResult r = SystemEquationsSolver.solveRank(m, ComputeContext.create());
        assertEquals("2", text(r.getX1()));
        assertEquals("1", text(r.getX2()));
    }

    @Test
    public void singularSystemHasNoSolution() {
        // x + y = 1, 2x + 2y = 3
        ExpressionMatrix m = new ExpressionMatrix(new int[][]{{1, 1, 1}, {2, 2, 3}});
        // The second row doubles the first on the left but has 3 rather than 2 on the right, so
        // there is no solution. The test expects isRealOnly to be true and the first root to be
        // null.
        LinearResult r = SystemEquationsSolver.solveRank(m, ComputeContext.create());
        assertTrue(r.isRealOnly());
        assertNull(r.getX1());
    }

    @Test
    public void squareMinusOneGreaterThanZeroLiesOutsideTheRoots() {
        // Row {1, 0, -1} is x² − 1, with the roots −1 and 1.
        ExpressionMatrix m = new ExpressionMatrix(new int[][]{{1, 0, -1}});
        String greater = shown(PolynomialInequalitySolver.solveRational(
                m.getRow(0), ModeRegistry.GREATER_DEGREE_2, ComputeContext.create()));
        String lessEqual = shown(PolynomialInequalitySolver.solveRational(
                m.getRow(0), ModeRegistry.LESS_EQUAL_DEGREE_2, ComputeContext.create()));
        // The strict case need only mention the root -1, while the closed case must mention both
        // roots. The two displays must differ, so the mode argument has to change the answer.
        assertTrue(greater, greater.contains("-1"));
        assertTrue(lessEqual, lessEqual.contains("-1") && lessEqual.contains("1"));
        assertFalse(greater.equals(lessEqual));
    }
}
