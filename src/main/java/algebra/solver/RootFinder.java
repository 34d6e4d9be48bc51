package algebra.solver;

import app.calc.context.ComputeContext;
import app.term.Token;

public interface RootFinder {
    android.support.v4.util.ArraySet<Double> findRoots(String equation, Token variable, ComputeContext context, double start, double end);
}
