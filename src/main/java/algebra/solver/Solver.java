package algebra.solver;

import app.calc.context.ComputeContext;
import app.matrix.ExpressionMatrix;

interface Solver<T> {
    T solve(ExpressionMatrix matrix, ComputeContext context);
}
