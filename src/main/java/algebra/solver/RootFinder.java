package algebra.solver;

import app.config.ComputeContext;
import app.term.Token;

public interface RootFinder {
    android.support.v4.e.b_2<Double> findRoots(String equation, Token variable, ComputeContext context, double start, double end);
}
