/*
 * Checks that a TermList written to JSON by ExpressionToJson and read back by JsonToExpression
 * keeps its tokens. The round trip goes through the JSON text. The test compares each token's
 * class and type, the whole lists through compareWith, and the text of a decimal number.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.linalg.matrix.MatrixFactory;
import app.math.function.BuiltinFunctions;
import app.matrix.TermList;
import app.symbol.Variables;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import app.value.NumberToken;
import math.bracket.BracketFactory;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressionJsonTest {
    @Test
    public void termListSurvivesJsonRoundTrip() throws Exception {
        // The list mixes a digit, operators, a function, brackets, a variable, a matrix and a
        // decimal, so every one of these token kinds passes through the writer.
        TermList terms = new TermList(DigitTokens.digitTwo(), ArithmeticOperators.multiplyOperator(),
                BuiltinFunctions.sin(), BracketFactory.openParenthesis(), Variables.variableA(),
                BracketFactory.closeParenthesis(), ArithmeticOperators.plusOperator(),
                MatrixFactory.createMatA(), ArithmeticOperators.subtractOperator(), new NumberToken("1.5"));
        JSONObject json = new JSONObject();
        // The writer fills json and must report true.
        assertTrue(new ExpressionToJson(terms).test(json));

        // Parsing json.toString() again means the reader sees only the serialized text, not the
        // object the writer filled.
        TermList back = new JsonToExpression().convert(new JSONObject(json.toString()));

        assertEquals(terms.size(), back.size());
        for (int i = 0; i < terms.size(); i++) {
            assertEquals(terms.get(i).getClass(), back.get(i).getClass());
            assertEquals(terms.get(i).getType(), back.get(i).getType());
        }
        // compareWith must return 0: the lists compare equal as a whole, beyond matching token by
        // token.
        assertEquals(0, terms.compareWith(back));
        // The decimal keeps its exact text "1.5".
        assertEquals("1.5", ((NumberToken) back.last()).getText());
    }

    @Test
    public void malformedJsonGivesNull() throws Exception {
        // An empty expression array is expected to give null, not an empty list.
        assertNull(new JsonToExpression().convert(new JSONObject("{\"expression\":[]}")));
    }
}
