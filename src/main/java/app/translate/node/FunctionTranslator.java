/*
 * Turns a function token and its child nodes into call text for the expression engine, adjusting
 * names and arguments to the context's syntax mode and angle unit. print first tries trig and
 * inverse-trig names, then switches on the token type for sums, derivatives, integrals, limits,
 * polar/rectangular forms and surds, and passes any other name to formatNamedFunction. Several
 * functions take a bound or solving variable as an argument; for those, a copied context marks
 * that name as a variable, so ConstVarTranslator keeps it symbolic instead of expanding it. Forms
 * such as derivatives and limits force radians inside their arguments.
 */
package app.translate.node;

import android.os.Build;

import java.util.HashMap;

import org.matheclipse.core.expression.F;

import app.config.AngleUnit;
import app.config.ComputeContext;
import app.config.OutputFormat;
import app.math.function.FunctionToken;
import app.parse.FunctionNames;
import app.symbol.SymbolToken;
import app.term.Token;
import com.soltavik.common.settings.AppSettings;
import parser.errors.detail.TokenErrorException;

public class FunctionTranslator extends NodeTranslator<FunctionToken> {

    /**
     * Names matched case-insensitively by isTrigTransform; their arguments are printed in radians.
     */
    private static final String[] TRANSFORM_NAMES = new String[]{
            "TrigExpand",
            "TrigReduce",
            "TrigToExp",
            "ComplexExpand"
    };

    /**
     * Lower-case source names mapped to JSX names; used only in JSX mode, and names not in the map
     * are just lower-cased.
     */
    private static final HashMap<String, String> ARC_FUNCTION_MAP = new HashMap<String, String>();

    static {
        ARC_FUNCTION_MAP.put("arcsin", "asin");
        ARC_FUNCTION_MAP.put("arcsinh", "asinh");
        ARC_FUNCTION_MAP.put("arccos", "acos");
        ARC_FUNCTION_MAP.put("arccosh", "acosh");
        ARC_FUNCTION_MAP.put("arctan", "atan");
        ARC_FUNCTION_MAP.put("arctanh", "atanh");
        ARC_FUNCTION_MAP.put("ceiling", "ceil");
        ARC_FUNCTION_MAP.put("ln", "log");
    }

    private static final HashMap<String, String> GRADIAN_NAMES = new HashMap<String, String>();
    private static final HashMap<String, String> DEGREE_NAMES = new HashMap<String, String>();

    static {
        // Each base name adds four keys, such as "sin" to "SinDegree" and "arcsin" to
        // "ArcSinDegree"; keys are lower case to match the lookup in mapAngleFunction.
        String[] angleFunctions = new String[]{"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"};
        for (String function : angleFunctions) {
            GRADIAN_NAMES.put(function.toLowerCase(), function + "Gradian");
            GRADIAN_NAMES.put(("Arc" + function).toLowerCase(), "Arc" + function + "Gradian");
            DEGREE_NAMES.put(function.toLowerCase(), function + "Degree");
            DEGREE_NAMES.put(("Arc" + function).toLowerCase(), "Arc" + function + "Degree");
        }
        GRADIAN_NAMES.put("Arg".toLowerCase(), "ArgGradian");
        GRADIAN_NAMES.put("VectorAngle".toLowerCase(), "VectorAngleGradian");

        DEGREE_NAMES.put("Arg".toLowerCase(), "ArgDegree");
        DEGREE_NAMES.put("VectorAngle".toLowerCase(), "VectorAngleDegree");
    }

    public FunctionTranslator(FunctionToken token) {
        super(token);
    }

    /**
     * Maps function names to their JSX equivalent.
     */
    private static String mapJsxName(String funcName, ComputeContext ctx) {
        if (ctx.syntaxMode() != ComputeContext.SyntaxMode.JSX) {
            return funcName;
        }
        // Example: "ArcSin" becomes "asin", "Ln" becomes "log", and "Sqrt" becomes "sqrt".
        return ARC_FUNCTION_MAP.containsKey(funcName.toLowerCase())
                ? ARC_FUNCTION_MAP.get(funcName.toLowerCase())
                : funcName.toLowerCase();
    }

    /**
     * Wraps forward trig functions with angle unit conversion for JSX mode.
     */
    public static String wrapAngle(String funcName, String expr, ComputeContext ctx) {
        // Converts the argument from the chosen unit to radians. Example: DEGREE with expression
        // 30 gives "sin((30)*PI/180)" in JSX and "sin((30)degree)" otherwise; GRADIAN gives
        // "*PI/200" in every mode.
        switch (ctx.angleUnit()) {
            case DEGREE:
                if (ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX) {
                    return funcName + "((" + expr + ")*PI/180)";
                } else {
                    return funcName + "((" + expr + ")degree)";
                }
            case RADIAN:
                return funcName + "(" + expr + ")";
            case GRADIAN:
                return funcName + "((" + expr + ")*PI/200)";
            default:
                throw new RuntimeException("Unexpected angle unit " + ctx.angleUnit());
        }
    }

    private boolean isTrigTransform(String name) {
        for (String transform : TRANSFORM_NAMES) {
            if (name.equalsIgnoreCase(transform)) return true;
        }
        return false;
    }

    /**
     * The child at childIndex must be a variable. The context is copied so that the caller's
     * context is left unchanged, and that variable's name is added to the copy.
     */
    private ComputeContext inverseArgument(int childIndex, ComputeContext ctx) {
        requireVariable(childIndex);
        SymbolToken symbol = (SymbolToken) getChildren().get(childIndex).getValue();
        return ctx.copy().withVariables(symbol.getSymbolName());
    }

    /**
     * Wraps inverse trig functions with angle output conversion for JSX mode.
     */
    public static String wrapInverseAngle(String funcName, String expr, ComputeContext ctx) {
        // Converts a radian result to the chosen unit. Example: DEGREE gives "(asin(x))*180/PI"
        // and GRADIAN gives "*200/PI"; this method does not check the syntax mode itself.
        switch (ctx.angleUnit()) {
            case DEGREE:
                return "(" + funcName + "(" + expr + "))*180/PI";
            case RADIAN:
                return funcName + "(" + expr + ")";
            case GRADIAN:
                return "(" + funcName + "(" + expr + "))*200/PI";
            default:
                throw new RuntimeException("Unexpected angle unit " + ctx.angleUnit());
        }
    }

    private ComputeContext derivativeArguments(int childIndex, ComputeContext ctx) {
        // The child must be a list; each of its entries is cast to ConstVarTranslator, so an entry
        // that is not a plain symbol fails the cast. Every entry's name is added to one copied
        // context.
        validateList(childIndex);
        FunctionTranslator funcNode = (FunctionTranslator) getChildren().get(childIndex);
        ctx = ctx.copy();
        for (NodeTranslator child : funcNode.getChildren()) {
            ConstVarTranslator varNode = (ConstVarTranslator) child;
            SymbolToken symbol = (SymbolToken) varNode.getValue();
            ctx.withVariables(symbol.getSymbolName());
        }
        return ctx;
    }

    /**
     * Maps trig function names to degree/gradian variants when needed.
     */
    public static String mapAngleFunction(String name, String arg, ComputeContext ctx) {
        // Example: DEGREE with "sin" gives "SinDegree(arg)". A name with no entry in the map, and
        // every name under RADIAN, keeps its original spelling.
        HashMap<String, String> map = null;
        String newName = null;
        if (ctx.angleUnit() == AngleUnit.DEGREE) {
            map = DEGREE_NAMES;
            newName = map.get(name.toLowerCase());
        } else {
            if (ctx.angleUnit() == AngleUnit.RADIAN) {
                newName = name;
            } else if (ctx.angleUnit() == AngleUnit.GRADIAN) {
                map = GRADIAN_NAMES;
                newName = map.get(name.toLowerCase());
            }
        }
        if (newName == null) newName = name;
        return newName + "(" + arg + ")";
    }

    private String formatNamedFunction(ComputeContext ctx) {
        String functionStr = value.toString();

        // These functions take the variable as their second argument, e.g. Integrate(f, x), so x
        // stays symbolic.
        if (functionStr.equalsIgnoreCase(F.Discriminant.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Roots.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Exponent.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Eliminate.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Integrate.getSymbolName())) {
            requireCount(2);
            ctx = inverseArgument(1, ctx);

        } else if (functionStr.equalsIgnoreCase(F.Resultant.getSymbolName()) || functionStr.equalsIgnoreCase(F.Fit.getSymbolName())) {
            requireCount(3);
            ctx = inverseArgument(2, ctx);

        } else if (functionStr.equalsIgnoreCase(F.FindInstance.getSymbolName())
                || functionStr.equalsIgnoreCase(F.GroebnerBasis.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Minimize.getSymbolName())
                || functionStr.equalsIgnoreCase(F.NMaximize.getSymbolName())
                || functionStr.equalsIgnoreCase(F.NMinimize.getSymbolName())
                || functionStr.equalsIgnoreCase(F.SatisfiableQ.getSymbolName())
                || functionStr.equalsIgnoreCase(F.TautologyQ.getSymbolName())) {
            // These take a list of variables in second place, e.g. {x, y}.
            requireCount(2);
            ctx = derivativeArguments(1, ctx);

        } else if (functionStr.equalsIgnoreCase(F.FindRoot.getSymbolName())) {
            requireCount(2);
            // FindRoot expects {x, start, end}: a braced triple whose first entry is the variable.
            requireBraced(1);
            FunctionTranslator funcNode = (FunctionTranslator) getChildren().get(1);
            funcNode.requireCount(3);
            funcNode.requireVariable(0);
            ctx = funcNode.inverseArgument(0, ctx);

        } else if (functionStr.equalsIgnoreCase(F.Solve.getSymbolName())) {
            requireCount(2);
            NodeTranslator child = getChildren().get(0);
            // Solve with a list of equations takes a list of variables; a single equation takes
            // one variable.
            if (child.isFunList()) {
                ctx = derivativeArguments(1, ctx);
            } else {
                ctx = inverseArgument(1, ctx);
            }

        } else if (functionStr.equalsIgnoreCase(F.SatisfiabilityCount.getSymbolName())) {
            // One argument is allowed with no variable; with two or more, the second is a variable
            // list.
            if (getChildren().size() < 2) {
                requireCount(1);
            } else {
                requireCount(2);
                ctx = derivativeArguments(1, ctx);
            }

        } else if (functionStr.equalsIgnoreCase(F.SatisfiabilityInstances.getSymbolName())) {
            // Two or three arguments are allowed, and the second is always read as the variable
            // list.
            if (getChildren().size() != 2) {
                requireCount(3);
            } else {
                requireCount(2);
            }
            ctx = derivativeArguments(1, ctx);

        } else if (functionStr.equalsIgnoreCase(F.NRoots.getSymbolName())) {
            requireCount(1);
            ctx = ctx.copy().withVariables("x");

        } else {
            functionStr = mapJsxName(functionStr, ctx);
            // This check runs after mapJsxName, so both "ln" and "log" match. The output puts the
            // source's first argument in the second slot.
            if (ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX && functionStr.equals("log") && childCount() == 2) {
                // JessieCode's log takes the base second: log(x, b)
                return "log(" + children.get(1).print(ctx) + "," + children.get(0).print(ctx) + ")";
            }
        }
        // The adjusted context applies to every argument, not just the variable argument.
        String arg = printAll(ctx);
        return String.format("%s(%s)", functionStr, arg);
    }

    private String formatIntegral(ComputeContext ctx) {
        // Only 3 or 4 children are accepted: integrand and bounds, with the variable optionally
        // fourth.
        if (childCount() == 3 || childCount() == 4) {
            // no-op
        } else {
            requireCount(3);
        }

        ComputeContext funcCtx;
        // The integrand sees the variable as symbolic, while the bounds are printed in the outer
        // context, so the bounds may expand that name.
        if (childCount() == 4) {
            funcCtx = inverseArgument(3, ctx);
        } else {
            funcCtx = ctx.copy().withVariables("x");
        }

        String result;
        if (childCount() == 3) {
            // NIntegrate is used only on SDK levels below 21 when the numeric-integration setting
            // is on. Example: integrand f with bounds 0 and 1 gives "Integrate(f,{x,0,1})".
            if (Build.VERSION.SDK_INT >= 21 || !AppSettings.useNumericIntegration) {
                result = "Integrate(" + children.get(0).print(funcCtx) + ",{" + "x" + "," + children.get(1).print(ctx) + "," + children.get(2).print(ctx) + "})";
            } else {
                result = "NIntegrate(" + children.get(0).print(funcCtx) + ",{" + "x" + "," + children.get(1).print(ctx) + "," + children.get(2).print(ctx) + "})";
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21 || !AppSettings.useNumericIntegration) {
                result = "Integrate(" + children.get(0).print(funcCtx) + ",{" + children.get(3).print(ctx) + "," + children.get(1).print(ctx) + "," + children.get(2).print(ctx) + "})";
            } else {
                result = "NIntegrate(" + children.get(0).print(funcCtx) + ",{" + children.get(3).print(ctx) + "," + children.get(1).print(ctx) + "," + children.get(2).print(ctx) + "})";
            }
        }
        return result;
    }

    private String formatAngleFunction(ComputeContext ctx) {
        String name = value.toString();
        // The name is upper-cased, so matching ignores case. Any other name returns null, which
        // print treats as "not an angle function".
        switch (name.toUpperCase()) {
            case "SIN":
            case "COS":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC": {
                // Only the forward functions check the argument count; the inverse group prints
                // whatever arguments it has.
                requireCount(1);
                String arg = printAll(ctx);
                if (ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX) {
                    return wrapAngle(mapJsxName(name, ctx), arg, ctx);
                } else {
                    return mapAngleFunction(name, arg, ctx);
                }
            }
            case "ARCCOS":
            case "ARCSIN":
            case "ARCTAN":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
            case "ARG":
            case "VECTORANGLE": {
                String arg = printAll(ctx);
                if (ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX) {
                    return wrapInverseAngle(mapJsxName(name, ctx), arg, ctx);
                } else {
                    return mapAngleFunction(name, arg, ctx);
                }
            }
        }
        return null;
    }

    @Override
    public String print(ComputeContext ctx) {
        String result = formatAngleFunction(ctx);

        if (result != null) {
            return result;
        }

        String arg;
        ComputeContext exprCtx;
        switch (value.getType()) {
            case FUN_SUM:
            case FUN_PRODUCT:
                // Sum and Product read {x, from, to}. The body keeps x symbolic and the bounds do
                // not, e.g. "Sum(body,{x,1,n})".
                requireCount(3);
                exprCtx = ctx.copy().withVariables("x");
                arg = children.get(0).print(exprCtx) + ",{x,"
                        + children.get(1).print(ctx) + ","
                        + children.get(2).print(ctx) + "}";
                return value.toString() + "(" + arg + ")";
            case FUN_NUMERIC_DERIVATIVE:
                requireCount(2);
                exprCtx = ctx.copy().withVariables("x");
                // x stays symbolic in the function; the point takes its value
                arg = children.get(0).print(exprCtx) + "," + children.get(1).print(ctx);
                return value.toString() + "(" + arg + ")";
            case FUN_DERIVATIVE: {
                requireCount(2);
                Token token = getChildren().get(1).getValue();
                // The derivative variable must be a bare symbol; any other token is reported as a
                // token error.
                if (token instanceof SymbolToken == false) {
                    throw new TokenErrorException(token);
                }
                // its variable stays symbolic, as ∫'s does, even when it holds a value
                exprCtx = ctx.copy().withVariables(token.getSymbol());
                // Radians are forced so that trig calls inside the differentiated expression print
                // without degree or gradian conversion.
                exprCtx.setEnclosed(true);
                exprCtx.setAngleUnit(AngleUnit.RADIAN);
                arg = printAll(exprCtx);
                return value.toString() + "(" + arg + ")";
            }
            case FUN_UNDEFINED_INTEGRATE: {
                requireCount(2);
                Token token = getChildren().get(1).getValue();
                if (token instanceof SymbolToken == false) {
                    throw new TokenErrorException(token);
                }
                exprCtx = ctx.copy();
                exprCtx = exprCtx.withVariables(token.getSymbol());
                // Indefinite integrals force radians for the same reason as derivatives.
                exprCtx.setAngleUnit(AngleUnit.RADIAN);
                arg = printAll(exprCtx);
                return value.toString() + "(" + arg + ")";
            }
            case FUN_DEFINED_INTEGRATE: {
                return formatIntegral(ctx);
            }
            case FUN_LIMIT:
                requireCount(2);
                // The limit expression keeps x symbolic and is printed in radians.
                exprCtx = ctx.copy().withVariables("x");
                exprCtx.setAngleUnit(AngleUnit.RADIAN);
                arg = printAll(exprCtx);
                return value.toString() + "(" + arg + ")";
            case FUN_POL:
                // x+yi, shown as r∠θ
                ctx.setOutputFormat(OutputFormat.RECT_TO_POLAR);
                return "(" + children.get(0).print(ctx) + "+(" + children.get(1).print(ctx) + ")*I)";
            case FUN_REC: {
                String real = children.get(0).print(ctx);
                String imag = children.get(1).print(ctx);
                // Builds r·cos θ + r·sin θ·i with the angle in the context's unit. Example: DEGREE
                // gives "(r)*CosDegree(t)+((r)*SinDegree(t))*I".
                String realPart = "(" + real + ")*" + mapAngleFunction("Cos", imag, ctx);
                String imagPart = "(" + real + ")*" + mapAngleFunction("Sin", imag, ctx);
                return realPart + "+(" + imagPart + ")*I";
            }
            case FUN_I_SURD: {
                requireCount(2);
                NodeTranslator degree = getFirstChild();
                NodeTranslator radicand = getSecondChild();
                // A numeric degree outside JSX keeps the two-argument call form. Otherwise the
                // root is written as a power, e.g. "((8)^(1/(3)))".
                if (degree.isNumber() && ctx.syntaxMode() != ComputeContext.SyntaxMode.JSX) {
                    return value.toString() + "(" + degree.print(ctx) + "," + radicand.print(ctx) + ")";
                }

                // A degree that contains a decimal goes through clearExact before it is printed.
                if (containsDecimal(degree)) {
                    clearExact(degree);
                }
                return "((" + radicand.print(ctx) + ")^(1/(" + degree.print(ctx) + ")))";
            }
            case FUN_SOLVE: {
                // All arguments of this solve form are printed in an enclosed copy of the context.
                exprCtx = ctx.copy().setEnclosed(true);
                arg = printAll(exprCtx);
                return String.format("%s(%s)", value.toString(), arg);
            }
            default:
                // Names not handled by the cases above end here; trig transforms get a radian copy
                // before formatNamedFunction validates their arguments.
                if (isTrigTransform(value.toString())) {
                    exprCtx = ctx.copy().setAngleUnit(AngleUnit.RADIAN);
                } else {
                    exprCtx = ctx;
                }
                arg = formatNamedFunction(exprCtx);
                return arg;
        }
    }

    @Override
    public boolean isSimple(ComputeContext ctx) {
        // A list counts as simple only when every child is itself a list, so an empty list is
        // simple; other nodes are judged by name.
        if (isFunList()) {
            for (NodeTranslator child : getChildren()) {
                if (child.isFunList() == false) return false;
            }
            return true;
        }
        return FunctionNames.isFunction(value.toString());
    }

    @Override
    public boolean isConstant(ComputeContext ctx) {
        // The reverse of isSimple: a list counts as constant only when no child is a list, so an
        // empty list is constant too.
        if (isFunList()) {
            for (NodeTranslator child : getChildren()) {
                if (child.isFunList()) return false;
            }
            return true;
        }
        return FunctionNames.isConstant(value.toString());
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
