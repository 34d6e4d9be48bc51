/*
 * Checks expression evaluation end to end. Term lists built from calculator tokens go through
 * Context2.evaluate, or through FunctionEvaluator for factoring, with a ComputeContext. Each
 * Result is compared by its default display rendered as raw text. The cases cover operator
 * precedence, degree mode, factoring, division by zero, an unclosed bracket and a dangling
 * operator. The last three pin down which outcome or exception type the caller sees.
 */
package app.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.config.AngleUnit;
import app.config.ComputeContext;
import app.math.function.BuiltinFunctions;
import app.matrix.TermList;
import app.result.Result;
import app.symbol.Variables;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import expr.ExpressionConverter;
import math.bracket.BracketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parser.errors.WrappedParseException;
import parser.errors.detail.CauseWrapperException;
import parser.errors.detail.EmptyBlockException;
import parser.errors.detail.TokenErrorException;
import parser.errors.detail.UnbalancedBracketException;

/** Evaluation through the facade, as the calculator's presenters call it. */
@RunWith(RobolectricTestRunner.class)
public class Context2Test {

    /**
     * Renders a result as the text the display would show, so results can be compared as strings.
     */
    private static String text(Result result) {
        return ExpressionConverter.toRawString(result.getDefaultDisplay());
    }

    @Test
    public void precedenceOfMultiplication() {
        TermList terms = new TermList(DigitTokens.digitOne(), ArithmeticOperators.plusOperator(),
                DigitTokens.digitTwo(), ArithmeticOperators.multiplyOperator(), DigitTokens.digitThree());
        // Multiplication binds first: 1 + (2 × 3) = 7, not (1 + 2) × 3 = 9.
        assertEquals("7", text(Context2.evaluate(terms, ComputeContext.defaultContext())));
    }

    @Test
    public void sineInDegrees() {
        // The context returned by setAngleUnit is the one used for both evaluations below.
        ComputeContext context = ComputeContext.defaultContext().setAngleUnit(AngleUnit.DEGREE);
        TermList sin30 = new TermList(BuiltinFunctions.sin(), BracketFactory.openParenthesis(),
                DigitTokens.digitThree(), DigitTokens.digitZero(), BracketFactory.closeParenthesis());
        TermList half = new TermList(DigitTokens.digitOne(), ArithmeticOperators.divideOperator(),
                DigitTokens.digitTwo());
        // sin 30° is one half. Comparing against the rendered result of 1/2 instead of a literal
        // keeps the test independent of how the display writes one half.
        assertEquals(text(Context2.evaluate(half, context)), text(Context2.evaluate(sin30, context)));
    }

    @Test
    public void factorDifferenceOfSquares() {
        TermList terms = new TermList(Variables.variableX(), ArithmeticOperators.powerOperator(),
                BracketFactory.superscriptOpenBracket(), DigitTokens.digitTwo(),
                BracketFactory.superscriptCloseBracket(), ArithmeticOperators.subtractOperator(),
                DigitTokens.digitOne());
        Result result = new FunctionEvaluator().evaluate(terms, ComputeContext.defaultContext());
        // The expected text comes from parsing and rendering (-1+x)*(1+x) the same way, so the
        // comparison does not depend on how the factored result's tokens are built.
        assertEquals(ExpressionConverter.toRawString(ExpressionConverter.parse("(-1+x)*(1+x)")), text(result));
    }

    @Test(expected = WrappedParseException.class)
    public void divisionByZeroIsMathError() {
        // 1 ÷ 0 must surface as a WrappedParseException, not as a value.
        TermList terms = new TermList(DigitTokens.digitOne(), ArithmeticOperators.divideOperator(),
                DigitTokens.digitZero());
        Context2.evaluate(terms, ComputeContext.defaultContext());
    }

    @Test
    public void unclosedBracketIsClosedAtTheEnd() {
        // ShuntingYard.toRpn closes open brackets at the end, and BlockValidator lets them pass
        TermList terms = new TermList(BracketFactory.openParenthesis(), DigitTokens.digitOne(),
                ArithmeticOperators.plusOperator(), DigitTokens.digitTwo());
        // (1+2 evaluates as (1+2) = 3.
        assertEquals("3", text(Context2.evaluate(terms, ComputeContext.defaultContext())));
    }

    @Test
    public void danglingOperatorIsSyntaxError() {
        // 1 followed by a plus with nothing after it.
        TermList terms = new TermList(DigitTokens.digitOne(), ArithmeticOperators.plusOperator());
        try {
            Context2.evaluate(terms, ComputeContext.defaultContext());
            fail();
        } catch (CauseWrapperException e) {
            // the presenter shows syntax_error
        } catch (TokenErrorException e) {
            // Either exception type is accepted. A TokenErrorException, however, must not be the
            // unbalanced-bracket or empty-block kind, since that would mean a different check
            // fired.
            assertTrue(!(e instanceof UnbalancedBracketException) && !(e instanceof EmptyBlockException));
        }
    }
}
