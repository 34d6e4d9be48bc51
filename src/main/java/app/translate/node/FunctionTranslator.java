package app.translate.node;

import android.os.Build;

import java.util.HashMap;

import org.matheclipse.core.expression.F;

import app.config.AngleUnit;
import app.config.ComputeContext;
import app.math.function.FunctionToken;
import app.parse.FunctionNames;
import app.symbol.SymbolToken;
import app.term.Token;
import com.soltavik.common.settings.AppSettings;
import parser.errors.detail.TokenErrorException;

public class FunctionTranslator extends NodeTranslator<FunctionToken> {

    private static final String[] TRANSFORM_NAMES = new String[]{
            "TrigExpand",
            "TrigReduce",
            "TrigToExp",
            "ComplexExpand"
    };

    private static final HashMap<String, String> ARC_FUNCTION_MAP = new HashMap<String, String>();

    static {
        ARC_FUNCTION_MAP.put("arcsin", "asin");
        ARC_FUNCTION_MAP.put("arcsinh", "asinh");
        ARC_FUNCTION_MAP.put("arccos", "acos");
        ARC_FUNCTION_MAP.put("arccosh", "acosh");
        ARC_FUNCTION_MAP.put("arctan", "atan");
        ARC_FUNCTION_MAP.put("arctanh", "atanh");
        ARC_FUNCTION_MAP.put("ceiling", "ceil");
        ARC_FUNCTION_MAP.put("", "log");
    }

    private static final HashMap<String, String> GRADIAN_NAMES = new HashMap<String, String>();
    private static final HashMap<String, String> DEGREE_NAMES = new HashMap<String, String>();

    static {
        String[] angleFunctions = new String[]{"Sin", "Cos", "Tan", "", "Sec", ""};
        for (String function : angleFunctions) {
            GRADIAN_NAMES.put(function.toLowerCase(), function + "Gradian");
            GRADIAN_NAMES.put(("" + function).toLowerCase(), "" + function + "Gradian");
            DEGREE_NAMES.put(function.toLowerCase(), function + "Degree");
            DEGREE_NAMES.put(("" + function).toLowerCase(), "" + function + "Degree");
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
        return ARC_FUNCTION_MAP.containsKey(funcName.toLowerCase())
                ? ARC_FUNCTION_MAP.get(funcName.toLowerCase())
                : funcName;
    }

    /**
     * Wraps forward trig functions with angle unit conversion for JSX mode.
     */
    public static String wrapAngle(String funcName, String expr, ComputeContext ctx) {
        switch (ctx.angleUnit()) {
            case DEGREE:
                if (ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX) {
                    return funcName + "((" + expr + "";
                } else {
                    return funcName + "((" + expr + ")degree)";
                }
            case RADIAN:
                return funcName + "(" + expr + ")";
            case GRADIAN:
                return funcName + "((" + expr + "";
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

    private ComputeContext inverseArgument(int childIndex, ComputeContext ctx) {
        requireChild(childIndex);
        SymbolToken symbol = (SymbolToken) children().get(childIndex).getToken();
        return ctx.copy().withVariables(symbol.getSymbolName());
    }

    /**
     * Wraps inverse trig functions with angle output conversion for JSX mode.
     */
    public static String wrapInverseAngle(String funcName, String expr, ComputeContext ctx) {
        switch (ctx.angleUnit()) {
            case DEGREE:
                return "(" + funcName + "(" + expr + "";
            case RADIAN:
                return funcName + "(" + expr + ")";
            case GRADIAN:
                return "(" + funcName + "(" + expr + "";
            default:
                throw new RuntimeException("Unexpected angle unit " + ctx.angleUnit());
        }
    }

    private ComputeContext derivativeArguments(int childIndex, ComputeContext ctx) {
        requireArgument(childIndex);
        FunctionTranslator funcNode = (FunctionTranslator) children().get(childIndex);
        ctx = ctx.copy();
        for (NodeTranslator child : funcNode.children()) {
            ConstVarTranslator varNode = (ConstVarTranslator) child;
            SymbolToken symbol = (SymbolToken) varNode.getToken();
            ctx.withVariables(symbol.getSymbolName());
        }
        return ctx;
    }

    /**
     * Maps trig function names to degree/gradian variants when needed.
     */
    public static String mapAngleFunction(String name, String arg, ComputeContext ctx) {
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
        String functionStr = node.toString();

        if (functionStr.equalsIgnoreCase(F.Discriminant.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Roots.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Exponent.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Eliminate.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Integrate.getSymbolName())) {
            requireArity(2);
            ctx = inverseArgument(1, ctx);

        } else if (functionStr.equalsIgnoreCase(F.Resultant.getSymbolName()) || functionStr.equalsIgnoreCase(F.Fit.getSymbolName())) {
            requireArity(3);
            ctx = inverseArgument(2, ctx);

        } else if (functionStr.equalsIgnoreCase(F.FindInstance.getSymbolName())
                || functionStr.equalsIgnoreCase(F.GroebnerBasis.getSymbolName())
                || functionStr.equalsIgnoreCase(F.Minimize.getSymbolName())
                || functionStr.equalsIgnoreCase(F.NMaximize.getSymbolName())
                || functionStr.equalsIgnoreCase(F.NMinimize.getSymbolName())
                || functionStr.equalsIgnoreCase(F.SatisfiableQ.getSymbolName())
                || functionStr.equalsIgnoreCase(F.TautologyQ.getSymbolName())) {
            requireArity(2);
            ctx = derivativeArguments(1, ctx);

        } else if (functionStr.equalsIgnoreCase(F.FindRoot.getSymbolName())) {
            requireArity(2);
            requireOperand(1);
            FunctionTranslator funcNode = (FunctionTranslator) children().get(1);
            funcNode.requireArity(3);
            funcNode.requireChild(0);
            ctx = funcNode.inverseArgument(0, ctx);

        } else if (functionStr.equalsIgnoreCase(F.Solve.getSymbolName())) {
            requireArity(2);
            NodeTranslator child = children().get(0);
            if (child.isSimpleNode()) {
                ctx = derivativeArguments(1, ctx);
            } else {
                ctx = inverseArgument(1, ctx);
            }

        } else if (functionStr.equalsIgnoreCase(F.SatisfiabilityCount.getSymbolName())) {
            if (children().size() < 2) {
                requireArity(1);
            } else {
                requireArity(2);
                ctx = derivativeArguments(1, ctx);
            }

        } else if (functionStr.equalsIgnoreCase(F.SatisfiabilityInstances.getSymbolName())) {
            if (children().size() != 2) {
                requireArity(3);
            } else {
                requireArity(2);
            }
            ctx = derivativeArguments(1, ctx);

        } else if (functionStr.equalsIgnoreCase(F.NRoots.getSymbolName())) {
            requireArity(1);
            ctx = ctx.copy().withVariables("");

        } else {
            functionStr = mapJsxName(functionStr, ctx);
        }
        String arg = formatChild(ctx);
        return String.format("", functionStr, arg);
    }

    private String formatIntegral(ComputeContext ctx) {
        if (getArity() == 3 || getArity() == 4) {
            // no-op
        } else {
            requireArity(3);
        }

        ComputeContext funcCtx;
        if (getArity() == 4) {
            funcCtx = inverseArgument(3, ctx);
        } else {
            funcCtx = ctx.copy().withVariables("");
        }

        String result;
        if (getArity() == 3) {
            if (Build.VERSION.SDK_INT >= 21 || !AppSettings.useNumericIntegration) {
                result = "Integrate(" + childNodes.get(0).translate(funcCtx) + ",{" + "" + "," + childNodes.get(1).translate(ctx) + "," + childNodes.get(2).translate(ctx) + "";
            } else {
                result = "NIntegrate(" + childNodes.get(0).translate(funcCtx) + ",{" + "" + "," + childNodes.get(1).translate(ctx) + "," + childNodes.get(2).translate(ctx) + "";
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21 || !AppSettings.useNumericIntegration) {
                result = "Integrate(" + childNodes.get(0).translate(funcCtx) + ",{" + childNodes.get(3).translate(ctx) + "," + childNodes.get(1).translate(ctx) + "," + childNodes.get(2).translate(ctx) + "";
            } else {
                result = "NIntegrate(" + childNodes.get(0).translate(funcCtx) + ",{" + childNodes.get(3).translate(ctx) + "," + childNodes.get(1).translate(ctx) + "," + childNodes.get(2).translate(ctx) + "";
            }
        }
        return result;
    }

    private String formatAngleFunction(ComputeContext ctx) {
        String name = node.toString();
        switch (name.toUpperCase()) {
            case "SIN":
            case "COS":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC": {
                requireArity(1);
                String arg = formatChild(ctx);
                if (ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX) {
                    return wrapAngle(name, arg, ctx);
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
                String arg = formatChild(ctx);
                if (ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX) {
                    return wrapInverseAngle(name, arg, ctx);
                } else {
                    return mapAngleFunction(name, arg, ctx);
                }
            }
        }
        return null;
    }

    @Override
    public String translate(ComputeContext ctx) {
        String result = formatAngleFunction(ctx);

        if (result != null) {
            return result;
        }

        String arg;
        ComputeContext exprCtx;
        switch (node.getType()) {
            case FUN_SUM:
            case FUN_PRODUCT:
                requireArity(3);
                exprCtx = ctx.copy().withVariables("");
                arg = childNodes.get(0).translate(exprCtx) + ""
                        + childNodes.get(1).translate(ctx) + ","
                        + childNodes.get(2).translate(ctx) + "}";
                return node.toString() + "(" + arg + ")";
            case FUN_NUMERIC_DERIVATIVE:
                requireArity(2);
                exprCtx = ctx.copy().withVariables("");
                arg = formatChild(exprCtx);
                return node.toString() + "(" + arg + ")";
            case FUN_DERIVATIVE: {
                requireArity(2);
                Token token = children().get(1).getToken();
                if (token instanceof SymbolToken == false) {
                    throw new TokenErrorException(token);
                }
                exprCtx = ctx.copy();
                exprCtx.setEnclosed(true);
                exprCtx.setAngleUnit(AngleUnit.RADIAN);
                arg = formatChild(exprCtx);
                return node.toString() + "(" + arg + ")";
            }
            case FUN_UNDEFINED_INTEGRATE: {
                requireArity(2);
                Token token = children().get(1).getToken();
                if (token instanceof SymbolToken == false) {
                    throw new TokenErrorException(token);
                }
                exprCtx = ctx.copy();
                exprCtx = exprCtx.withVariables(token.getSymbol());
                exprCtx.setAngleUnit(AngleUnit.RADIAN);
                arg = formatChild(exprCtx);
                return node.toString() + "(" + arg + ")";
            }
            case FUN_DEFINED_INTEGRATE: {
                return formatIntegral(ctx);
            }
            case FUN_LIMIT:
                requireArity(2);
                exprCtx = ctx.copy().withVariables("");
                exprCtx.setAngleUnit(AngleUnit.RADIAN);
                arg = formatChild(exprCtx);
                return node.toString() + "(" + arg + ")";
            case FUN_POL:
                return "(" + childNodes.get(0).translate(ctx) + "+(" + childNodes.get(1).translate(ctx) + "";
            case FUN_REC: {
                String real = childNodes.get(0).translate(ctx);
                String imag = childNodes.get(1).translate(ctx);
                String realPart = "(" + real + ")*" + mapAngleFunction("Cos", imag, ctx);
                String imagPart = "(" + real + ")*" + mapAngleFunction("Sin", imag, ctx);
                return realPart + "(" + imagPart + "";
            }
            case FUN_I_SURD: {
                requireArity(2);
                NodeTranslator degree = firstChild();
                NodeTranslator radicand = secondChild();
                if (degree.isNumericLeaf()) {
                    return node.toString() + "(" + degree.translate(ctx) + "," + radicand.translate(ctx) + ")";
                }

                if (needsWrap(degree)) {
                    wrapNode(degree);
                }
                return "((" + radicand.translate(ctx) + "" + degree.translate(ctx) + ")))";
            }
            case FUN_SOLVE: {
                exprCtx = ctx.copy().setEnclosed(true);
                arg = formatChild(exprCtx);
                return String.format("", node.toString(), arg);
            }
            default:
                if (isTrigTransform(node.toString())) {
                    exprCtx = ctx.copy().setAngleUnit(AngleUnit.RADIAN);
                } else {
                    exprCtx = ctx;
                }
                arg = formatNamedFunction(exprCtx);
                return arg;
        }
    }

    @Override
    public boolean isSimpleFunction(ComputeContext ctx) {
        if (isVariableNode()) {
            for (NodeTranslator child : children()) {
                if (child.isVariableNode() == false) return false;
            }
            return true;
        }
        return FunctionNames.isFunction(node.toString());
    }

    @Override
    public boolean isPlainLeaf(ComputeContext ctx) {
        if (isVariableNode()) {
            for (NodeTranslator child : children()) {
                if (child.isVariableNode()) return false;
            }
            return true;
        }
        return FunctionNames.isConstant(node.toString());
    }

    @Override
    public String toString() {
        return node.toString();
    }
}
