/*
 * Searches one interval for real roots of an equation string by calling Symja's FindRoot with
 * Newton's method on consecutive small sub-ranges. The constructor stores the equation, the
 * interval and the step width. run, which EquationSolver uses as a thread body, calls findRoots to
 * walk the interval. For each sub-range, checkRoot keeps a candidate only if substituting it back
 * gives a value near zero, rounds it to six decimals and adds it to this instance's own roots set.
 * getRoots then reads that set.
 */
package algebra.solver;

import app.config.ComputeContext;
import app.term.Token;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import org.matheclipse.core.interfaces.IExpr;

class NewtonRootFinder implements RootFinder, Runnable {
    private static final double tolerance = 0.001;
    private static final int maxDepth = 7;
    private static final String methodName = "NewtonSolver";
    protected Long stamp;
    private final double start;
    private final double end;
    private final double step;
    private final DecimalFormat formatter;
    private final android.support.v4.util.ArraySet<Double> roots;
    private final Token variable;
    private final String equation;
    private final ComputeContext context;

    NewtonRootFinder(String equation, Token variable, ComputeContext context, double s, double e, double st) {
        this.equation = equation;
        this.variable = variable;
        this.context = context;
        this.start = s;
        this.end = e;
        this.step = st;
        // Locale.US fixes '.' as the decimal separator so that Double.valueOf can parse the
        // formatted text. The pattern #.###### keeps at most six decimals.
        this.formatter = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
        this.roots = new android.support.v4.util.ArraySet<>();
    }


    /**
     * For equation x^2-4, variable x and the range 1.0 to 1.02, this builds
     * FindRoot(x^2-4==0.0,{x,1.0,1.02},Method->Newton).
     */
    private String buildFindRootCommand(double start, double end, String variable, String equation, String method) {
        String command;
        Object[] args;
        if (this.hasEquality(equation)) {
            command = "FindRoot(%s,{%s,%s,%s},Method->%s)";
            args = new Object[]{equation, variable, start, end, method};
        } else {
            command = "FindRoot(%s==0.0,{%s,%s,%s},Method->%s)";
            args = new Object[] {equation, variable, start, end, method};
        }
        return String.format(command, args);
    }

    /**
     * Each sub-range is [start, start+step], moving forward until start passes end. Bisection is
     * off, so each sub-range gets exactly one FindRoot call.
     */
    private void scanInterval(String equation, String variable, double start, double end) {
        while (start <= end) {
            double current = start;
            start += step;
            checkRoot(equation, variable, current, start, 0, false);
        }
    }

    private void checkRoot(String equation, String variable, double start, double end, int depth, boolean bisect) {
        try {
            String command = buildFindRootCommand(start, end, variable, equation, "Newton");
            IExpr rawSolution = new org.matheclipse.core.eval.ExprEvaluator().eval(command);

            // an unevaluated FindRoot means no root was found
            if (!rawSolution.toString().startsWith("FindRoot")) {
                // FindRoot returns a rule list such as {x->2.0}; get(1) is the rule and arg2 is
                // its value.
                double root = ((org.matheclipse.core.interfaces.IAST) ((org.matheclipse.core.interfaces.IAST) rawSolution).get(1)).arg2().evalDouble();
                org.matheclipse.core.eval.ExprEvaluator evalScope = new org.matheclipse.core.eval.ExprEvaluator();
                evalScope.defineVariable(variable, root);

                // Newton's method can stop near a point that is not a root, so the value is
                // substituted back. An equation such as x^2==4 is first rewritten as x^2-(4), and
                // the root is kept only if the absolute result is below 0.001.
                String expr = equation;
                if (equation.contains("==")) {
                    expr = equation.replace("==", "-(") + ")";
                }
                if (evalScope.eval(expr).abs().evalDouble() < tolerance) {
                    // Rounding to six decimals lets near-equal hits from neighbouring sub-ranges,
                    // such as 1.9999999 and 2.0000001, both become 2.0.
                    Double rounded = Double.valueOf(formatter.format(root));
                    this.roots.add(rounded);
                }
            }
        } catch (Exception e) {
            // suppress and continue
        }

        // With bisection on, both halves are searched again, leaving a gap of 2*tolerance around
        // the midpoint. Recursion depth runs from 0 up to maxDepth+1.
        if (bisect && depth <= maxDepth) {
            double middle = (start + end) / 2.0;
            checkRoot(equation, variable, start, middle - tolerance, depth + 1, bisect);
            checkRoot(equation, variable, middle + tolerance, end, depth + 1, bisect);
        }
    }

    private boolean hasEquality(String equation) {
        return equation.contains("==");
    }

    private BigDecimal toDecimal() {
        return null;
    }

    public android.support.v4.util.ArraySet<Double> getRoots() {
        return this.roots;
    }

    @Override
    public android.support.v4.util.ArraySet<Double> findRoots(String equation, Token variable, ComputeContext context, double start, double end) {
        scanInterval(equation, variable.getSymbol(), start, end);

        if (roots.isEmpty()) {
            return null;
        }

        return roots;
    }


    public ArrayStoreException getError() {
        return null;
    }

    @Override
    public void run() {
        findRoots(equation, variable, context, start, end);
    }
}
