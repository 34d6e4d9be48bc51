/*
 * Solves single-variable equations and polynomials by turning token lists into Symja command
 * strings and evaluating them through the shared Context2 engine. solve picks the unknown and
 * hands over to solveSymbolically. That method asks the engine for an exact Solve, and when the
 * engine gives the Solve call back unevaluated it falls back to solveNumerically. solveNumerically
 * splits [-10, 10] into four intervals, runs one NewtonRootFinder thread per interval and merges
 * their rounded roots. solveQuadratic and solvePolynomial build closed-form or Solve expressions
 * from coefficient lists. Both switch the context passed in to symbolic mode, and the flag stays
 * set after they return.
 */
package algebra.solver;

import app.config.ComputeContext;
import app.config.CalculateType;
import app.evaluator.Context2;
import app.calc.solver.result.QuadraticResult;
import app.calc.solver.result.SolutionList;
import app.matrix.TermList;
import app.result.ComplexResult;
import app.result.DecimalResult;
import app.result.Result;
import app.result.RootsResult;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.term.SeparatorToken;
import app.term.Token;
import app.value.NumberToken;
import expr.ExpressionConverter;
import expr.TokenUtils;
import java.util.ArrayList;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.Num;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.interfaces.IExpr;
import parser.errors.BlockValidator;
import parser.errors.VariableErrorException;
import parser.errors.detail.TokenErrorException;

public class EquationSolver {
    private static final String label = "Solver";

    /**
     * Expects at least three coefficient lists, read as a, b and c from indexes 0 to 2. Each is
     * formatted once and pasted inside parentheses, so an input like 1+2 keeps its grouping inside
     * products and square roots. For a=1, b=-3, c=2 the discriminant string evaluates to 9-8=1.
     * That gives roots (3-1)/2=1 and (3+1)/2=2, and a vertex at (1.5, -0.25).
     */
    public static QuadraticResult solveQuadratic(TermList[] coefficients, ComputeContext context) {
        // Sets the symbolic flag on the caller's own context object, so the change is still in
        // place after this method returns.
        context.setSymbolic(true);
        BlockValidator.validate(coefficients[0]);
        BlockValidator.validate(coefficients[1]);
        BlockValidator.validate(coefficients[2]);

        String a = ExpressionConverter.formatWithContext(coefficients[0], context);
        String b = ExpressionConverter.formatWithContext(coefficients[1], context);
        String c = ExpressionConverter.formatWithContext(coefficients[2], context);

        String discriminant = String.format("(%s)*(%s)-4*(%s)*(%s)", b, b, a, c);
        String x1 = String.format("(-(%s)-Sqrt(%s))/(2*(%s))", b, discriminant, a);
        String x2 = String.format("(-(%s)+Sqrt(%s))/(2*(%s))", b, discriminant, a);
        String vertexX = String.format("(-(%s))/(2*(%s))", b, a);
        // The vertex height is -D/(4a), which is the same value as c - b^2/(4a).
        String vertexY = String.format("(-(%s))/(4*(%s))", discriminant, a);
        String opensDownward = String.format("(%s)<0", a);

        Context2 engine = Context2.getInstance();
        Result solution1 = Context2.evaluateWith(x1, context);
        Result solution2 = Context2.evaluateWith(x2, context);
        Result tepeX = Context2.evaluateWith(vertexX, context);
        Result tepeY = Context2.evaluateWith(vertexY, context);
        // The flag is set only when the engine reduces (a)<0 to True.
        boolean outwardFacing = engine.evaluate(opensDownward).isTrue();

        return new QuadraticResult(solution1, solution2, tepeX, tepeY, outwardFacing);
    }

    /**
     * findVariable may remove a trailing separator and variable from sanitized, so the command is
     * built from the tokens that are left. A VariableErrorException is thrown when no unknown can
     * be found.
     */
    public static Result solve(TermList expression, ComputeContext context) {
        BlockValidator.validate(expression);

        TermList sanitized = new TermList(expression);
        SymbolToken variable = findVariable(sanitized);
        if (variable == null) {
            throw new VariableErrorException();
        }

        return solveSymbolically(sanitized, variable, context);
    }

    public static Result solveSymbolically(TermList expression, SymbolToken variable, ComputeContext context) {
        ComputeContext solverContext = ComputeContext.copyOf(context);
        // solverContext names the chosen symbol as the variable and is used only to build the
        // command. The original context goes to the numeric fallback and decides the symbolic
        // flag.
        String command = buildSolveCommand(expression, variable,
                solverContext.withVariables(new String[]{variable.getSymbol3()}));

        Context2 engine = Context2.getInstance();
        org.matheclipse.core.expression.AbstractAST solution = (org.matheclipse.core.expression.AbstractAST) engine.evaluate(command);
        ExpressionConverter.nodeToString(solution);
        // Symja returns the Solve call itself when it cannot solve the equation, so a head of
        // Solve sends the work to the numeric interval search.
        if (solution.head().equals(F.Solve)) {
            return solveNumerically(expression, variable, context);
        }

        RootsResult result = new RootsResult(variable);

        // Solve answers with rule lists such as {{x->1},{x->2}}. Index 0 is the head, and
        // get(1).get(2) takes the right-hand side of the first rule in each entry.
        for (int index = 1; index < solution.size(); ++index) {
            IExpr root = ((org.matheclipse.core.interfaces.IAST) ((org.matheclipse.core.interfaces.IAST) solution.get(index)).get(1)).get(2);
            // Each root is stored twice: the exact expression, and its numeric value from N(root)
            // parsed back into tokens.
            IExpr simplified = Context2.getInstance().evaluate(F.N(root));
            TermList numeric = ExpressionConverter.parseNode(simplified);
            for (Token token : numeric) {
                // an engine value, not a typed decimal: it prints as it is, never as Rationalize(...)
                if (token instanceof NumberToken) ((NumberToken) token).setRationalize(false);
            }
            result.addRoot(ExpressionConverter.parseNode(root), numeric);
        }
        result.setSymbolic(context.getMode() == CalculateType.SYMBOLIC);
        return result;
    }

    /**
     * Returns the first root, in the set's iteration order, that solveNumerically found in [-10,
     * 10]. The casts hold because solveNumerically always builds a RootsResult whose root lists
     * each contain one NumberToken.
     */
    static NumberToken extractRoot(TermList expression, SymbolToken variable, TermList unused, ComputeContext context) {
        Result solution = solveNumerically(expression, variable, context);
        RootsResult variableResult = (RootsResult) solution;
        if (variableResult.getNumericRoots().isEmpty()) {
            return null; // no real root between -10 and 10
        }
        TermList rootExpr = (TermList) variableResult.getNumericRoots().get(0);
        return (NumberToken) rootExpr.get(0);
    }

    /**
     * Three rules are tried in order: an explicit trailing variable, then any symbol named x, then
     * the single distinct variable symbol.
     */
    private static SymbolToken findVariable(TermList expression) {
        Token second;
        Token first;
        // Rule one applies when the list ends with a separator followed by a variable symbol, as
        // in an input like x^2-4 , y. Both tokens are removed so that only the equation remains.
        // If the final symbol is not a variable, the list is left unchanged.
        if (expression.size() >= 2 && (first = (Token) expression.get(expression.size() - 1)) instanceof Token && (second = (Token) expression.get(expression.size() - 2)) instanceof SeparatorToken && first instanceof SymbolToken) {
            SymbolToken variable = (SymbolToken) first;
            if (Variables.isVariableToken(variable)) {
                expression.remove(expression.size() - 1);
                expression.remove(expression.size() - 1);
                return variable;
            }
        }

        // A symbol named x is taken even when other variables appear in the list.
        for (Token token : expression) {
            if (!(token instanceof SymbolToken)) continue;
            SymbolToken candidate = (SymbolToken) token;
            if (!candidate.getSymbol3().equals("x")) continue;
            return candidate;
        }

        SymbolToken found = null;

        // Repeated uses of the same name are allowed. A second, different variable name raises
        // TokenErrorException, and null comes back when there is no variable at all.
        for (Token token : expression) {
            if (!(token instanceof SymbolToken)) continue;
            SymbolToken candidate = (SymbolToken) token;
            if (!Variables.isVariableToken(candidate)) continue;

            if (found != null && !found.getSymbol3().equals(candidate.getSymbol3())) throw new TokenErrorException("Variable error");

            found = candidate;
        }

        return found;
    }

    /**
     * Coefficients run from the highest power down to the constant term. For [2, empty, -5] the
     * loop goes through powers 2, 1 and 0, skips the empty middle list without validating it, and
     * produces (2)*x^2+(-5).
     */
    public static String polynomialString(TermList[] coefficients, ComputeContext context, String variableName) {
        context.setSymbolic(true);
        StringBuilder stringBuilder = new StringBuilder();

        for (int power = coefficients.length - 1; power >= 0; power--) {
            // coefficients are ordered from the highest power down
            TermList term = coefficients[coefficients.length - power - 1];
            if (term.isEmpty()) continue;

            BlockValidator.validate(term);
            String expr = ExpressionConverter.formatWithContext(term, context);

            if (stringBuilder.length() != 0) {
                stringBuilder.append("+");
            }

            stringBuilder.append("(");
            stringBuilder.append(expr);
            stringBuilder.append(")");

            if (power == 0) continue;
            stringBuilder.append("*");
            stringBuilder.append(variableName);

            if (power == 1) continue;
            stringBuilder.append("^");
            stringBuilder.append(power);
        }

        return stringBuilder.toString();
    }

    /**
     * Solves the polynomial for x. originals keeps every exact answer, but results only keeps
     * answers whose numeric value is a real Num or a ComplexNum. Any other answer appears only in
     * originals, so the two lists can differ in length.
     */
    public static SolutionList solvePolynomial(TermList[] coefficients, ComputeContext context) {
        String equation = polynomialString(coefficients, context, "x");
        String command = String.format("Solve(%s==0, x)", equation);

        Context2 engine = Context2.getInstance();
        org.matheclipse.core.interfaces.IAST solution = (org.matheclipse.core.interfaces.IAST) engine.evaluate(command);
        int root = solution.size();

        ArrayList<Result> results = new ArrayList<>();
        ArrayList<IExpr> originals = new ArrayList<>();

        for (int i = 1; i < root; ++i) {
            org.matheclipse.core.expression.AbstractAST item = (org.matheclipse.core.expression.AbstractAST) solution.get(i);
            IExpr answer = ((org.matheclipse.core.expression.AbstractAST) item.get(1)).get(2);

            originals.add(answer);

            IExpr simplified = Context2.getInstance().evaluate(F.N(answer));
            if (simplified instanceof Num) {
                results.add(new DecimalResult(((Num) simplified).doubleValue()));
                continue;
            }
            if (!(simplified instanceof ComplexNum)) {
                continue;
            }
            ComplexNum complex = (ComplexNum) simplified;
            results.add(new ComplexResult(complex.reDoubleValue(), complex.imDoubleValue()));
        }

        return new SolutionList(results, originals);
    }

    public static Result solveNumerically(TermList expression, SymbolToken variable, ComputeContext context) {
        // These ticks split [-10, 10] into four intervals, each 5 wide. step is 20/1024, about
        // 0.0195, so each interval is scanned in about 256 sub-ranges.
        double[] tick = {-10.0, -5.0, 0.0, 5.0, 10.0};

        double step = (tick[tick.length - 1] - tick[0]) / 1024.0;
        BlockValidator.validate(expression);

        // A null context is accepted and replaced by a freshly created one. Either way, the chosen
        // symbol is set as the variable.
        ComputeContext numericContext = context == null
                ? ComputeContext.create().withVariables(new String[]{variable.getSymbol3()})
                : ComputeContext.copyOf(context).withVariables(new String[]{variable.getSymbol3()});

        String cleanExpression = ExpressionConverter.formatWithContext(expression, numericContext);

        ArrayList<NewtonRootFinder> finders = new ArrayList<>();
        for (int j = 0; j < tick.length - 1; j++) {
            finders.add(new NewtonRootFinder(cleanExpression, variable, numericContext, tick[j], tick[j + 1], step));
        }

        ArrayList<Thread> threads = new ArrayList<>();
        for (NewtonRootFinder finder : finders) {
            threads.add(new Thread(finder));
        }
        // Every thread is started before any join so that the four scans run at the same time.
        // Each finder writes only to its own roots set, and that set is read only after its thread
        // has been joined.
        for (Thread t : threads) {
            t.start();
        }
        for (Thread t : threads) {
            try {
                t.join();
            } catch (InterruptedException e) {
                // ignored
            }
        }

        // Finders round roots to six decimals, so a root found twice collapses to one Double here.
        // An example is 5.0, which lies in both [0,5] and [5,10] because each scan includes its
        // end point.
        android.support.v4.util.ArraySet<Double> uniqueRoots = new android.support.v4.util.ArraySet<>();
        for (NewtonRootFinder finder : finders) {
            uniqueRoots.addAll(finder.getRoots());
        }

        RootsResult result = new RootsResult(variable);
        for (Double root : (Iterable<Double>) uniqueRoots) {
            // No exact form exists for a numeric root, so the same one-number list serves as both
            // the exact and the numeric form.
            TermList rootExpr = new TermList(new Token[]{new NumberToken(root)});
            result.addRoot(rootExpr, rootExpr);
        }

        return result;
    }

    private static String buildSolveCommand(TermList expression, SymbolToken variable, ComputeContext context) {
        String expr = ExpressionConverter.formatWithContext(expression, context);
        String varName = variable.getSymbol3();

        // Text that already contains an equals sign is used unchanged; otherwise ==0 is appended.
        // For example, if the tokens format as x^2-4, the command becomes Solve(x^2-4==0,x).
        return String.format(
                TokenUtils.hasEquals(expression) ? "Solve(%s,%s)" : "Solve(%s==0,%s)",
                new Object[]{expr, varName}
        );
    }
}
