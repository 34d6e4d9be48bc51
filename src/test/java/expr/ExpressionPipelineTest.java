/*
 * Parses "1+Sqrt(3)" into tokens and prints tokens as Symja input under the default
 * ComputeContext. It also checks how a single number prints with and without rationalizing.
 */
package expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.ComputeContext;
import app.math.function.FunctionToken;
import app.matrix.TermList;
import app.parser.TextBox;
import app.translate.node.NumberPrinter;
import app.value.NumberToken;
import math.bracket.Bracket;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Text to tokens, and tokens to Symja input.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionPipelineTest {

    @Test
    public void textBecomesTokens() {
        TermList terms = new TextBox("1+Sqrt(3)").parse(false);
        // The six tokens are 1, +, Sqrt, (, 3 and the closing bracket, so indices 0, 2, 3 and 4
        // are checked for their kinds.
        assertEquals(6, terms.size());
        assertTrue(terms.get(0) instanceof NumberToken);
        assertTrue(terms.get(2) instanceof FunctionToken);
        assertTrue(terms.get(3) instanceof Bracket);
        assertTrue(terms.get(4) instanceof NumberToken);
    }

    @Test
    public void tokensPrintAsSymjaInput() {
        TermList terms = ExpressionConverter.parse("1+Sqrt(3)");
        String text = ExpressionConverter.formatWithContext(terms, ComputeContext.defaultContext());
        // Passing the text as the message shows the whole printed form when a check fails; only
        // fragments are checked, so spacing is free to vary.
        assertTrue(text, text.contains("+"));
        assertTrue(text, text.contains("Sqrt("));
        assertTrue(text, text.contains("3"));
    }

    @Test
    public void numbersPrintExactOrDecimal() {
        NumberToken five = new NumberToken(Integer.valueOf(5));
        // Without rationalizing, the integer 5 prints as the decimal 5.0; with rationalizing, 2.5
        // is wrapped as Rationalize(2.5).
        five.setRationalize(false);
        assertEquals("5.0", new NumberPrinter(five).print(ComputeContext.defaultContext()));
        NumberToken half = new NumberToken(new BigDecimal("2.5"));
        half.setRationalize(true);
        assertEquals("Rationalize(2.5)", new NumberPrinter(half).print(ComputeContext.defaultContext()));
    }
}
