/*
 * Evaluates matrix and vector expressions built directly as token lists, without the keypad.
 * Helpers store a fixed 2×2 MatA, or 1×3 VctA and VctB. Each test assembles a TermList from those
 * variables with operators or functions. eval runs it through Context2 under the default compute
 * context and flattens the result to text without spaces. The stored variables are shared state,
 * so every test sets them before evaluating.
 */
package app.linalg.matrix;

import static org.junit.Assert.assertEquals;

import app.calc.token.OperatorFactory;
import app.calc.token.VectorVariables;
import app.config.ComputeContext;
import app.evaluator.Context2;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.result.Result;
import app.token2.ArithmeticOperators;
import expr.ExpressionConverter;
import math.bracket.BracketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parser.errors.WrappedParseException;

/**
 * MATRIX and VECTOR jobs through MatA/VctA and the evaluation facade.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixVectorTest {

    /**
     * Parses text into a token list; used both for cell entries and for expected text.
     */
    private static TermList n(String text) {
        return ExpressionConverter.parse(text);
    }

    private static String eval(TermList terms) {
        Result result = Context2.evaluate(terms, ComputeContext.defaultContext());
        // A matrix is rendered as nested braces, such as {{7,10},{15,22}}. After the first row the
        // builder holds more than "{", so later rows start with ",{".
        if (result instanceof app.result.MatrixResult) { // a matrix value: its rows' entries, {{..},{..}}
            StringBuilder text = new StringBuilder("{");
            for (TermList[] row : ((app.result.MatrixResult) result).getMatrix().getMatrix().getCells()) {
                text.append(text.length() > 1 ? ",{" : "{");
                for (int i = 0; i < row.length; i++) text.append(i > 0 ? "," : "").append(ExpressionConverter.toRawString(row[i]));
                text.append('}');
            }
            // a vector is one row
            return (result instanceof app.result.WrappedResult ? text.substring(1) : text.append('}').toString()).replace(" ", "");
        }
        // Non-matrix results fall back to their default display's raw text.
        return ExpressionConverter.toRawString(result.getDefaultDisplay()).replace(" ", "");
    }

    /**
     * Cells are row-major: a and b form the first row, c and d the second.
     */
    private static void setMatA(String a, String b, String c, String d) {
        MatrixFactory.createMatA().setAssociative(new ExpressionMatrix(
                new TermList[][]{{n(a), n(b)}, {n(c), n(d)}}, false));
    }

    /**
     * Builds MatA^(-1) with superscript brackets; n("1").get(0) takes the single number token of
     * "1".
     */
    private static TermList inverseOfMatA() {
        return new TermList(MatrixFactory.createMatA(), ArithmeticOperators.powerOperator(),
                BracketFactory.superscriptOpenBracket(), ArithmeticOperators.subtractOperator(),
                n("1").get(0), BracketFactory.superscriptCloseBracket());
    }

    @Test
    public void determinant() {
        // det [[1,2],[3,4]] = 1·4 − 2·3 = −2.
        setMatA("1", "2", "3", "4");
        assertEquals("-2", eval(new TermList(FunctionFactory.createDet(), BracketFactory.openParenthesis(),
                MatrixFactory.createMatA(), BracketFactory.closeParenthesis())));
    }

    @Test
    public void inverse() {
        // The inverse is 1/(−2)·[[4,−2],[−3,1]] = [[−2,1],[3/2,−1/2]].
        setMatA("1", "2", "3", "4");
        // a fraction's bar has no symbol of its own (FractionOperator), so compare token lists' text
        assertEquals(ExpressionConverter.toRawString(n("{{-2,1},{3/2,-1/2}}")), eval(inverseOfMatA()));
    }

    @Test
    public void product() {
        // The row-by-column products are 1·1+2·3=7, 1·2+2·4=10, 3·1+4·3=15 and 3·2+4·4=22.
        setMatA("1", "2", "3", "4");
        assertEquals("{{7,10},{15,22}}", eval(new TermList(MatrixFactory.createMatA(),
                ArithmeticOperators.multiplyOperator(), MatrixFactory.createMatA())));
    }

    @Test(expected = WrappedParseException.class)
    public void singularInverseIsMathError() {
        // det = 1·4 − 2·2 = 0, so inverting fails and the evaluation throws the expected
        // WrappedParseException.
        setMatA("1", "2", "2", "4");
        eval(inverseOfMatA());
    }

    /**
     * Vectors are stored as single-row matrices of three cells.
     */
    private static void setVectors() {
        VectorVariables.createVectorA().setAssociative(new ExpressionMatrix(
                new TermList[][]{{n("1"), n("2"), n("3")}}, false));
        VectorVariables.createVectorB().setAssociative(new ExpressionMatrix(
                new TermList[][]{{n("4"), n("5"), n("6")}}, false));
    }

    @Test
    public void dotProduct() {
        setVectors();
        // 1·4 + 2·5 + 3·6 = 32.
        assertEquals("32", eval(new TermList(VectorVariables.createVectorA(),
                OperatorFactory.createDotProductOperator(), VectorVariables.createVectorB())));
    }

    @Test
    public void crossProduct() {
        setVectors();
        // Multiply between two vectors gives the cross product: (2·6−3·5, 3·4−1·6, 1·5−2·4) = (−3,
        // 6, −3).
        assertEquals("{-3,6,-3}", eval(new TermList(VectorVariables.createVectorA(),
                ArithmeticOperators.multiplyOperator(), VectorVariables.createVectorB())));
    }
}
