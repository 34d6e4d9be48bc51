/*
 * Contract for finding the real roots of an equation string within a numeric range.
 */
package algebra.solver;

import app.config.ComputeContext;
import app.term.Token;

public interface RootFinder {
    android.support.v4.util.ArraySet<Double> findRoots(String equation, Token variable, ComputeContext context, double start, double end);
}
