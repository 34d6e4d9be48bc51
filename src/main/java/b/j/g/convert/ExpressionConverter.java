/*
 * Converts Symja expressions produced by evaluation into the calculator's Result objects and token
 * lists, and decides whether an expression is simple enough to keep. toResult and toNodeResult
 * route a node by its kind. Doubles become decimal or complex results, exact fractions become
 * FractionResult, and matrices and vectors become matrix-backed results. Anything else becomes
 * tokens through expr.ExpressionConverter.parseNode. Matrix and vector elements pass through
 * toFunctionArg, which recurses so nested lists become nested matrix holders. isSimplifiable walks
 * the tree against fixed tables of accepted heads and reads the ComputeContext angle unit for
 * trigonometric and hyperbolic calls.
 */
package b.j.g.convert;

import app.config.AngleUnit;
import app.config.ComputeContext;
import app.result.ComplexResult;
import app.result.MatrixResult;
import app.result.Result;
import app.result.StatLabel;
import app.result.WrappedResult;
import b.j.g.fraction.FractionResult;
import app.matrix.TermList;
import app.term.Token;
import app.linalg.matrix.AbstractMatrix;
import app.linalg.matrix.MatrixFactory;
import app.value.NumberToken;
import app.calc.token.VectorVariables;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.Num;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IComplex;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;

public class ExpressionConverter {
    /**
     * Heads that isSimplifiable accepts in any angle mode: arithmetic, logical and comparison
     * operators.
     */
    private static final IExpr[] functionsA = {F.Sqrt, F.Times, F.Plus, F.Nand, F.Divide,
            F.Power, F.And, F.Or, F.Xor, F.Not, F.Equal, F.Unequal, F.Less, F.LessEqual,
            F.Greater, F.GreaterEqual};
    // Functions that are only accepted in radian mode or when their arguments contain an identifier
    private static final IExpr[] functionsB = {
            F.Sin, F.Cos, F.Tan, F.Cot,
            F.Sec, F.Csc, F.ArcSin, F.ArcCos, F.ArcTan, F.ArcCot,
            F.ArcSec, F.ArcCsc,
            F.Sinh, F.Cosh, F.Tanh, F.Coth,
            F.Sech, F.Csch, F.ArcSinh, F.ArcCosh, F.ArcTanh, F.ArcCoth, F.ArcSech, F.ArcCsch,
    };
    /**
     * Further heads accepted without conditions: logarithm, list, rule, absolute value and
     * piecewise.
     */
    private static final IExpr[] functionsC = {F.Log, F.List, F.Rule, F.Abs, F.Piecewise};
    /**
     * Atoms that isSimplifiable accepts as a whole expression, compared by equality with the root
     * before any head lookup.
     */
    private static final IExpr[] functionsD = {F.True, F.False, F.DirectedInfinity, F.Infinity, F.ComplexInfinity, F.Indeterminate};

    /**
     * Matches a letter or underscore followed by letters, digits or underscores. Callers use
     * String.matches, which needs the whole name to match, so "x1" passes and "1x" fails.
     */
    private static final java.util.regex.Pattern identifierPattern =
            java.util.regex.Pattern.compile(("[A-Za-z_]"
                    + "[A-Za-z_0-9]"
                    + "*"));

    /**
     * Chooses the Result by the runtime type of output; input is kept alongside the value only in
     * the double and complex cases.
     */
    public static Result toResult(TermList input, IExpr output) {
        Result result;
        if (output instanceof Num) {
            // The double is printed through BigDecimal so no exponent or trailing zeros remain:
            // 100.0 becomes 1E+2 after stripTrailingZeros and then "100" through toPlainString,
            // and 1.0E-5 becomes "0.00001". The token goes into app.result.FractionResult, not the
            // fraction-package FractionResult imported above.
            TermList tokens = new TermList(new Token[]{
                    new NumberToken(java.math.BigDecimal.valueOf(((Num) output).doubleValue()).stripTrailingZeros().toPlainString())});
            result = new app.result.FractionResult(input, tokens);
        } else if (output instanceof ComplexNum) {
            // ComplexResult receives reDoubleValue as its second argument and imDoubleValue as its
            // third; the locals named real and imaginary hold the opposite parts.
            ComplexNum complex = (ComplexNum) output;
            double real = complex.imDoubleValue();
            double imaginary = complex.reDoubleValue();
            result = new ComplexResult(input, imaginary, real);
        } else if (isMatrix(output) || output.isVector() > 0) {
            result = toNodeResult(output);
        } else {
            // parseNode belongs to the class with the same simple name in package expr; it is not
            // a call back into this class.
            TermList outputTokens = expr.ExpressionConverter.parseNode(output);
            result = new StatLabel(outputTokens);
        }
        return result;
    }

    public static MatrixResult toLayout(IAST withMatrixLayout) {
        return new MatrixResult(ExpressionConverter.toMatrix(withMatrixLayout), withMatrixLayout);
    }

    /**
     * True only for a non-null list holding exactly one token, and only when that token is a
     * NumberToken; an empty list or a number followed by an operator gives false.
     */
    public static boolean isFractionList(TermList list) {
        return list != null && list.size() == 1 && list.get(0) instanceof NumberToken;
    }

    /**
     * Recursive search for any symbol that is not built in. The loop starts at index 0, so a
     * user-defined head such as f in f[2] counts too. Complex numbers are searched through their
     * real and imaginary parts.
     */
    public static boolean hasVariable(IExpr mathNode) {
        if (mathNode.isSymbol() && !mathNode.isBuiltInSymbol()) {
            return true;
        } else if (mathNode instanceof IAST) {
            for (int i = 0; i < mathNode.size(); i++) {
                if (ExpressionConverter.hasVariable(mathNode.getAt(i))) {
                    return true;
                }
            }
        } else if (mathNode instanceof IComplex) {
            IComplex pow = (IComplex) mathNode;
            if (ExpressionConverter.hasVariable(pow.getRealPart())
                    || ExpressionConverter.hasVariable(pow.getImaginaryPart())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts the tree when every node is a number, constant, listed atom, identifier-shaped user
     * symbol, or a call whose head is in functionsA, functionsB or functionsC and whose arguments
     * are all accepted in turn. The first check that matches returns.
     */
    public static boolean isSimplifiable(IExpr root,
            ComputeContext context) {
        if (ExpressionConverter.isSpecial(root)) {
            return true;
        }

        for (IExpr function : ExpressionConverter.functionsD) {
            if (function.equals(root)) {
                return true;
            }
        }

        // A user symbol counts only when its whole name fits identifierPattern. A built-in symbol
        // that is not a constant and not in functionsD falls through to the AST test and is
        // rejected.
        if (root instanceof ISymbol && !root.isBuiltInSymbol()) {
            String variable = ((ISymbol) root).getSymbolName();
            if (variable.matches(ExpressionConverter.identifierPattern.pattern())) {
                return true;
            }
        }

        if (!root.isAST()) {
            return false;
        }
        IExpr funcNode = root.head();
        boolean supported = false;

        for (IExpr function : ExpressionConverter.functionsA) {

            if (funcNode.equals(function)) {
                supported = true;
                break;
            }
        }
        if (!supported) {
            for (IExpr function : ExpressionConverter.functionsB) {
                if (funcNode.equals(function)) {
                    supported = true;
                    // Outside radian mode a trigonometric or hyperbolic call is kept only when an
                    // argument holds an identifier. In degree mode Sin[x] goes on to its argument
                    // checks, while Sin[1] returns false at once.
                    if (!context.getAngleUnit()
                            .equals(AngleUnit.RADIAN)
                            && !ExpressionConverter.containsIdentifier(root)) {
                        return false;
                    }
                    break;
                }
            }
        }
        if (!supported) {
            for (IExpr function : ExpressionConverter.functionsC) {
                if (funcNode.equals(function)) {
                    supported = true;
                    break;
                }
            }
        }
        if (!supported) {
            return false;
        }
        // Index 0 is the head, already checked above, so arguments start at 1; one rejected
        // argument rejects the whole tree.
        for (int i = 1; i < root.size(); i++) {
            IExpr child = root.getAt(i);
            if (!ExpressionConverter.isSimplifiable(child, context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order matters: an exact fraction is caught first, and a matrix is tested before a vector, so
     * a list of equal-length rows becomes a MatrixResult. Lists that pass neither test go to
     * toVector, and every other node becomes tokens.
     */
    public static Result toNodeResult(IExpr mathNode) {
        if (mathNode.isFraction()) {
            return new FractionResult((IFraction) mathNode);
        }
        if (ExpressionConverter.isMatrix(mathNode)) {
            return ExpressionConverter.toLayout((IAST) mathNode);
        }
        if (mathNode.isVector() > 0) {
            return ExpressionConverter.toSequence((IAST) mathNode);
        }
        if (mathNode.isList()) {
            return ExpressionConverter.toVector((IAST) mathNode);
        }
        return new StatLabel(expr.ExpressionConverter.parseNode(mathNode));
    }

    /**
     * Precondition: mathNode must be a matrix. isMatrix gives the row count in size[0] and the
     * column count in size[1]; a null result would fail at the allocation.
     */
    public static AbstractMatrix toMatrix(IAST mathNode) {
        int[] size = mathNode.isMatrix();
        TermList[][] matrixArray = new TermList[size[0]][size[1]];
        // IAST position 0 holds the head, so rows and elements sit at 1..n and are stored one
        // index lower. In {{1,2},{3,4}} the element 2 is row 1, position 2, and lands in
        // matrixArray[0][1].
        for (int i = 1; i < mathNode.size(); i++) {
            IAST row = (IAST) mathNode.get(i);
            for (int j = 1; j < row.size(); j++) {
                IExpr element = row.get(j);
                matrixArray[i - 1][j - 1] = ExpressionConverter.toFunctionArg(element);
            }
        }
        return MatrixFactory.wrap(matrixArray);
    }

    /**
     * Wraps the list as a one-row matrix together with the original node; toSequence builds the
     * same kind of result.
     */
    public static WrappedResult toVector(IAST mathNode) {
        WrappedResult useVector = new WrappedResult(toMatrixHolder(mathNode), mathNode);
        return useVector;
    }

    public static boolean isBooleanValue(IExpr mathNode) {
        return mathNode.isFalse() || mathNode.isBooleanResult() || mathNode.isComparatorFunction();
    }

    public static Result toSequence(IAST element) {
        WrappedResult result = new WrappedResult(toMatrixHolder(element), element);
        return result;
    }

    /**
     * Symja's isMatrix returns the dimensions of a rectangular list of lists and null otherwise.
     */
    public static boolean isMatrix(IExpr result) {
        int[] size = result.isMatrix();
        return size != null;
    }

    // Builds a single-row matrix from the elements of the list
    public static AbstractMatrix toMatrixHolder(IAST set) {
        // A list uses its argument count; for any other node isVector supplies the length, which
        // must be non-negative for the array below to be allocated. Each element at positions
        // 1..size goes through toFunctionArg, so an element that is itself a list becomes a nested
        // holder.
        int size;
        if (set.isList()) {
            size = set.argSize();
        } else {
            size = set.isVector();
        }
        TermList[][] matrixArray = new TermList[1][size];
        for (int i = 1; i <= size; i++) {
            IExpr mathNode = set.get(i);
            matrixArray[0][i - 1] = ExpressionConverter.toFunctionArg(mathNode);
        }
        AbstractMatrix result = VectorVariables.createFromMatrix(matrixArray);
        return result;
    }

    /**
     * An empty list counts as simple. Otherwise the node must be a rectangular matrix whose every
     * element passes isConstant, so {{1,2},{3,x}} is rejected because x is a user symbol.
     */
    public static boolean isSimpleMatrix(IExpr mathNode) {
        if (!(mathNode instanceof IAST)) {
            return false;
        }
        if (mathNode.isEmptyList()) {
            return true;
        }
        int[] size = mathNode.isMatrix();
        if (size == null) {
            return false;
        }
        for (int i = 1; i <= size[0]; i++) {
            for (int j = 1; j <= size[1]; j++) {
                IExpr element = mathNode.getAt(i).getAt(j);
                if (!isConstant(element)) {
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * True for signed numbers, strings, the empty list, symbols with the Constant attribute such
     * as Pi, and directed infinities.
     */
    public static boolean isConstant(IExpr mathNode) {
        return mathNode.isSignedNumber()
                || mathNode.isEmptyList()
                || mathNode.isString()
                || mathNode.isConstantAttribute()
                || mathNode.isDirectedInfinity();
    }

    /**
     * Reports whether any atom in the tree equals one of the trigonometric or hyperbolic symbols
     * in functionsB. Heads are included because the loop starts at 0.
     */
    public static boolean containsConstant(IExpr mathNode) {
        if (mathNode.isAST()) {
            for (int i = 0; i < mathNode.size(); i++) {
                if (ExpressionConverter.containsConstant(mathNode.getAt(i))) {
                    return true;
                }
            }
        } else {
            for (IExpr mathNode1 : ExpressionConverter.functionsB) {
                if (mathNode.equals(mathNode1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Numbers of any kind, reals and constants are accepted by isSimplifiable without looking
     * further.
     */
    private static boolean isSpecial(IExpr mathNode) {
        return mathNode.isNumber()
                || mathNode.isReal()
                || ExpressionConverter.isConstant(mathNode);
    }

    /**
     * Unlike hasVariable, the loop starts at 1, so heads are skipped and only arguments are
     * searched. A user symbol counts only when its name fits identifierPattern.
     */
    private static boolean containsIdentifier(IExpr mathNode) {
        if (mathNode.isAST()) {
            for (int i = 1; i < mathNode.size(); i++) {
                if (ExpressionConverter.containsIdentifier(mathNode.getAt(i))) {
                    return true;
                }
            }
        } else if (mathNode.isSymbol() && !mathNode.isBuiltInSymbol()) {
            String variable = ((ISymbol) mathNode).getSymbolName();
            return variable.matches(ExpressionConverter.identifierPattern.pattern());
        }
        return false;
    }

    private static boolean isVector(IExpr result) {
        return result.isVector() > 0;
    }

    /**
     * Converts one matrix or vector element. A nested matrix or vector becomes a holder wrapped
     * through TermList.of, and any other value becomes parseNode tokens. Matrix is tested before
     * vector, as in toNodeResult.
     */
    private static TermList toFunctionArg(IExpr mathNode) {
        AbstractMatrix holder;
        if (ExpressionConverter.isMatrix(mathNode)) {
            holder = ExpressionConverter.toMatrix((IAST) mathNode);
        } else if (ExpressionConverter.isVector(mathNode)) {
            holder = ExpressionConverter.toMatrixHolder((IAST) mathNode);
        } else {
            return expr.ExpressionConverter.parseNode(mathNode);
        }
        return TermList.of((Object) holder);
    }
}
