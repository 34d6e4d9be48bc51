/*
 * Builds the rule definitions that defaultRules returns, as plain strings in Symja's pattern
 * syntax. Each constant is one definition of the form name(patterns):=body, whose pattern
 * variables carry a $ prefix or a trailing underscore. defaultRules adds ten fixed rules in a set
 * order, then addTrigRules appends the angle-unit variants. No state is shared, and every call
 * returns a new list.
 */
package variables;

import java.io.InputStreamReader;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.nio.DoubleBuffer;
import java.util.ArrayList;

public class CustomFunctionDefinitions {
    private static final String categoryName = "CustomFunctions";

    /**
     * The condition after "/;" applies the rule only when y exceeds x; RandomInt(3,7) becomes
     * 3+RandomInteger(4), a whole number from 3 to 7 (RandomInteger(n) is one from 0 to n).
     */
    public static final String randomIntRule =
            "RandomInt($x_Integer, $y_Integer):=" +
                    "$x+RandomInteger($y-$x) /; ($y-$x)>0";

    /**
     * Percent(50) rewrites to 50/100, so any expression is scaled by one hundredth.
     */
    private static final String percentRule =
            "Percent($expr_):=$expr/100";

    /**
     * Makes UndefinedIntegrate an alias, so UndefinedIntegrate(f,x) evaluates as Integrate(f,x).
     */
    public static final String undefinedIntegrateRule =
            "UndefinedIntegrate:=Integrate";

    /**
     * Both arguments must be integers for the pattern to match; Permutation(5,2) gives 5!/3! =
     * 120/6 = 20.
     */
    private static final String permutationRule =
            "Permutation($n_Integer,$k_Integer):=" +
                    "(Factorial($n)/Factorial($n-$k))";

    /**
     * The limit is always taken in the variable x; LimitAt(Sin(x)/x,0) becomes
     * Limit(Sin(x)/x,x->0).
     */
    private static final String limitAtRule =
            "LimitAt($expr_,$value_):=" +
                    "Limit($expr,x->$value)";

    /**
     * Inside Block, x is local: $tmp holds the derivative in x, x is set to $y, and the final $tmp
     * is evaluated again with that binding. NumericDerivative(x^2,3) yields 2*x at x=3, which is
     * 6.
     */
    public static final String numericDerivativeRule =
            "NumericDerivative($expr_,$y_):=" +
                    "Block({x}," +
                    "($tmp=D($expr,x);" +
                    "x=$y;" +
                    "$tmp);" +
                    " $tmp)";

    /**
     * MixedFraction(2,1,3) is 2+1/3, which is 7/3.
     */
    private static final String mixedFractionRule =
            "MixedFraction($x_,$y_,$z_):=$x+$y/$z";

    /**
     * The arguments swap order, so ISurd(3,8) becomes Surd(8,3), the real cube root, 2.
     */
    private static final String iSurdRule =
            "ISurd(exponent_,expr_):=Surd(expr,exponent)";

    private ObjectStreamException lastError;
    public InputStreamReader reader;
    public DoubleBuffer buffer;

    /**
     * Two vectors give their cross product, and two matrices give Dot. Every other pairing, such
     * as a matrix with a scalar, falls back to Times.
     */
    public static final String multiplyRule =
            "Multiply(lhs_,rhs_):=" +
                    "If(And(VectorQ(lhs),VectorQ(rhs))," +
                    "   Cross(lhs,rhs)," +
                    "   If(MatrixQ(lhs)," +
                    "       If(MatrixQ(rhs)," +
                    "           Dot(lhs, rhs)," +
                    "           Times(lhs, rhs)" +
                    "       )," +
                    "       Times(lhs, rhs)" +
                    "   )" +
                    ")";

    /**
     * Unlike Multiply, only two matrices use Dot, and two vectors go to Times.
     */
    private static final String matrixTimesRule =
            "MatrixTimes(lhs_, rhs_):=" +
                    "If(And(MatrixQ(lhs),MatrixQ(rhs))," +
                    "Dot(lhs,rhs),Times(lhs,rhs))";

    public static ArrayList<String> defaultRules() {
        ArrayList<String> result = new ArrayList<>();
        result.add(percentRule);
        result.add(randomIntRule);
        result.add(permutationRule);
        result.add(limitAtRule);
        result.add(numericDerivativeRule);
        result.add(undefinedIntegrateRule);
        result.add(mixedFractionRule);
        result.add(iSurdRule);
        result.add(multiplyRule);
        result.add(matrixTimesRule);

        //trigonometry
        addTrigRules(result);

        return result;
    }

    /**
     * Adds four rules for each of the six functions, 24 in all. Degree and gradian inputs are
     * turned into radians before the call, and the Arc forms turn the result back. SinDegree(30)
     * is Sin(Pi/6) = 1/2, and ArcCosGradian(0) is (Pi/2)*200/Pi = 100.
     */
    private static void addTrigRules(ArrayList<String> result) {
        String[] trigFunctions = new String[]{"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"};
        for (String trigFunction : trigFunctions) {
            result.add(String.format("%sDegree(x_):=%s(x*Pi/180)", trigFunction, trigFunction));
            result.add(String.format("%sGradian(x_):=%s(x*Pi/200)", trigFunction, trigFunction));
            result.add(String.format("Arc%sDegree(x_):=Arc%s(x)*180/Pi", trigFunction, trigFunction));
            result.add(String.format("Arc%sGradian(x_):=Arc%s(x)*200/Pi", trigFunction, trigFunction));
        }
        // Two-argument ArcTan needs its own rules because the single x_ pattern above matches one
        // argument only; with Arg and VectorAngle, this adds six more rules.
        result.add("ArcTanDegree(x_,y_):=ArcTan(x,y)*180/Pi");
        result.add("ArcTanGradian(x_,y_):=ArcTan(x,y)*200/Pi");

        result.add("ArgDegree(x_):=Arg(x)*180/Pi");
        result.add("ArgGradian(x_):=Arg(x)*200/Pi");
        result.add("VectorAngleDegree(x_,y_):=VectorAngle(x,y)*180/Pi");
        result.add("VectorAngleGradian(x_,y_):=VectorAngle(x,y)*200/Pi");
    }

    protected ObjectStreamField unusedField() {
        return null;
    }
}
