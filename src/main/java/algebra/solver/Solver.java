/*
 * Generic contract for solving a problem given as an expression matrix.
 */
package algebra.solver;

import app.config.ComputeContext;
import app.matrix.ExpressionMatrix;

interface Solver<T> {
    T solve(ExpressionMatrix matrix, ComputeContext context);
}
