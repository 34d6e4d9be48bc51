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

import org.f.c.f.aa;
import org.f.c.f.ai;
import org.f.c.f.s;
import org.f.c.m.av;
import org.f.c.m.c_2;
import org.f.c.m.k;
import org.f.c.m.v;
import org.f.c.m.x;

public class ExpressionConverter {
    private static final v[] functionsA = {aa.lV, aa.mY, aa.ju, aa.ih, aa.cL,
            aa.jL, aa.u_2, aa.iR, aa.nZ, aa.iy, aa.dh, aa.nw, aa.gy, aa.gz,
            aa.eM, aa.eN};
    // Functions that are only accepted in radian mode or when their arguments contain an identifier
    private static final v[] functionsB = {
            aa.lF, aa.bR, aa.mK, aa.bW,
            aa.lp, aa.cb, aa.P, aa.H, aa.R, aa.J,
            aa.N, aa.L,
            aa.lJ, aa.bT, aa.mL, aa.bX,
            aa.lq, aa.cc, aa.Q, aa.I, aa.S, aa.K, aa.O, aa.M,
    };
    private static final v[] functionsC = {aa.gQ, aa.gK, aa.lh, aa.l_2, aa.jq};
    private static final v[] functionsD = {aa.ns, aa.dQ, aa.cC, aa.fz, aa.by, aa.fw};

    private static final java.util.regex.Pattern identifierPattern =
            java.util.regex.Pattern.compile(("[A-Za-z_]"
                    + "[A-Za-z_0-9]"
                    + "*"));

    public static Result toResult(TermList input, v output) {
        Result result;
        if (output instanceof ai) {
            TermList tokens = new TermList(new Token[]{
                    new NumberToken(Double.valueOf(((ai) output).bB_()))});
            result = new app.result.FractionResult(input, tokens);
        } else if (output instanceof s) {
            s complex = (s) output;
            double real = complex.d();
            double imaginary = complex.Z();
            result = new ComplexResult(input, imaginary, real);
        } else {
            TermList outputTokens = expr.ExpressionConverter.parseNode(output);
            result = new StatLabel(outputTokens);
        }
        return result;
    }

    public static MatrixResult toLayout(c_2 withMatrixLayout) {
        return new MatrixResult(ExpressionConverter.toMatrix(withMatrixLayout), withMatrixLayout);
    }

    public static boolean isFractionList(TermList list) {
        return list != null && list.size() == 1 && list.get(0) instanceof NumberToken;
    }

    public static boolean hasVariable(v mathNode) {
        if (mathNode.ch()) {
            return true;
        } else if (mathNode instanceof c_2) {
            for (int i = 0; i < mathNode.G(); i++) {
                if (ExpressionConverter.hasVariable(mathNode.k(i))) {
                    return true;
                }
            }
        } else if (mathNode instanceof k) {
            k pow = (k) mathNode;
            if (ExpressionConverter.hasVariable(pow.Z())
                    || ExpressionConverter.hasVariable(pow.e())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSimplifiable(v root,
            ComputeContext context) {
        if (ExpressionConverter.isSpecial(root)) {
            return true;
        }

        for (v function : ExpressionConverter.functionsD) {
            if (function.equals(root)) {
                return true;
            }
        }

        if (root instanceof av && !root.ce()) {
            String variable = ((av) root).ae();
            if (variable.matches(ExpressionConverter.identifierPattern.pattern())) {
                return true;
            }
        }

        if (!root.au()) {
            return false;
        }
        v funcNode = root.n();
        boolean supported = false;

        for (v function : ExpressionConverter.functionsA) {

            if (funcNode.equals(function)) {
                supported = true;
                break;
            }
        }
        if (!supported) {
            for (v function : ExpressionConverter.functionsB) {
                if (funcNode.equals(function)) {
                    supported = true;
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
            for (v function : ExpressionConverter.functionsC) {
                if (funcNode.equals(function)) {
                    supported = true;
                    break;
                }
            }
        }
        if (!supported) {
            return false;
        }
        for (int i = 1; i < root.G(); i++) {
            v child = root.k(i);
            if (!ExpressionConverter.isSimplifiable(child, context)) {
                return false;
            }
        }
        return true;
    }

    public static Result toNodeResult(v mathNode) {
        if (mathNode.ch()) {
            return new FractionResult((x) mathNode);
        }
        if (ExpressionConverter.isMatrix(mathNode)) {
            return ExpressionConverter.toLayout((c_2) mathNode);
        }
        if (mathNode.T() > 0) {
            return ExpressionConverter.toSequence((c_2) mathNode);
        }
        if (mathNode.N()) {
            return ExpressionConverter.toVector((c_2) mathNode);
        }
        return new StatLabel(expr.ExpressionConverter.parseNode(mathNode));
    }

    public static AbstractMatrix toMatrix(c_2 mathNode) {
        int[] size = mathNode.cl();
        TermList[][] matrixArray = new TermList[size[0]][size[1]];
        for (int i = 1; i < mathNode.G(); i++) {
            c_2 row = (c_2) mathNode.a(i);
            for (int j = 1; j < row.G(); j++) {
                v element = row.a(j);
                matrixArray[i - 1][j - 1] = ExpressionConverter.toFunctionArg(element);
            }
        }
        return MatrixFactory.wrap(matrixArray);
    }

    public static WrappedResult toVector(c_2 mathNode) {
        WrappedResult useVector = new WrappedResult(toMatrixHolder(mathNode), mathNode);
        return useVector;
    }

    public static boolean isBooleanValue(v mathNode) {
        return mathNode.aO() || mathNode.aw() || mathNode.aD();
    }

    public static Result toSequence(c_2 element) {
        WrappedResult result = new WrappedResult(toMatrixHolder(element), element);
        return result;
    }

    public static boolean isMatrix(v result) {
        int[] size = result.cl();
        return size != null;
    }

    // Builds a single-row matrix from the elements of the list
    public static AbstractMatrix toMatrixHolder(c_2 set) {
        int size;
        if (set.N()) {
            size = set.a();
        } else {
            size = set.T();
        }
        TermList[][] matrixArray = new TermList[1][size];
        for (int i = 1; i <= size; i++) {
            v mathNode = set.a(i);
            matrixArray[0][i - 1] = ExpressionConverter.toFunctionArg(mathNode);
        }
        AbstractMatrix result = VectorVariables.createFromMatrix(matrixArray);
        return result;
    }

    public static boolean isSimpleMatrix(v mathNode) {
        if (!(mathNode instanceof c_2)) {
            return false;
        }
        if (mathNode.O()) {
            return true;
        }
        int[] size = mathNode.cl();
        if (size == null) {
            return false;
        }
        for (int i = 1; i <= size[0]; i++) {
            for (int j = 1; j <= size[1]; j++) {
                v element = mathNode.k(i).k(j);
                if (!isConstant(element)) {
                    return false;
                }
            }
        }
        return true;

    }

    public static boolean isConstant(v mathNode) {
        return mathNode.cs()
                || mathNode.O()
                || mathNode.ct()
                || mathNode.S()
                || mathNode.bC_();
    }

    public static boolean containsConstant(v mathNode) {
        if (mathNode.au()) {
            for (int i = 0; i < mathNode.G(); i++) {
                if (ExpressionConverter.containsConstant(mathNode.k(i))) {
                    return true;
                }
            }
        } else {
            for (v mathNode1 : ExpressionConverter.functionsB) {
                if (mathNode.equals(mathNode1)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isSpecial(v mathNode) {
        return mathNode.cr()
                || mathNode.cp()
                || ExpressionConverter.isConstant(mathNode);
    }

    private static boolean containsIdentifier(v mathNode) {
        if (mathNode.au()) {
            for (int i = 1; i < mathNode.G(); i++) {
                if (ExpressionConverter.containsIdentifier(mathNode.k(i))) {
                    return true;
                }
            }
        } else if (mathNode.cv() && !mathNode.ce()) {
            String variable = ((av) mathNode).ae();
            return variable.matches(ExpressionConverter.identifierPattern.pattern());
        }
        return false;
    }

    private static boolean isVector(v result) {
        return result.T() > 0;
    }

    private static TermList toFunctionArg(v mathNode) {
        AbstractMatrix holder;
        if (ExpressionConverter.isMatrix(mathNode)) {
            holder = ExpressionConverter.toMatrix((c_2) mathNode);
        } else if (ExpressionConverter.isVector(mathNode)) {
            holder = ExpressionConverter.toMatrixHolder((c_2) mathNode);
        } else {
            return expr.ExpressionConverter.parseNode(mathNode);
        }
        return TermList.of((Object) holder);
    }
}
