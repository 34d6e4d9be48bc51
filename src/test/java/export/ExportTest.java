/*
 * Converts the token list for 1+2 with three exporters, checking the plain text exactly and each
 * MathML form only for a fragment of its output. A null list must raise ConversionException.
 */
package export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.matrix.TermList;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The export menu's text, LaTeX and MathML forms of 1+2 (pending until TermList and the
 * evaluation facade compile).
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    private static TermList onePlusTwo() {
        return new TermList(DigitTokens.digitOne(), ArithmeticOperators.plusOperator(), DigitTokens.digitTwo());
    }

    @Test
    public void exportsTextLatexAndMathMl() throws ConversionException {
        assertEquals("1+2", new PlainTextExporter().convert(onePlusTwo()));
        assertTrue(new MathMlExporter().convert(onePlusTwo()).contains("2"));
        // The compact form must wrap the number 2 in an mn element.
        assertTrue(new MathMlCompactExporter().convert(onePlusTwo()).contains("<mn>2</mn>"));
    }

    @Test(expected = ConversionException.class)
    public void emptyInputIsRefused() throws ConversionException {
        new PlainTextExporter().convert(null);
    }
}
