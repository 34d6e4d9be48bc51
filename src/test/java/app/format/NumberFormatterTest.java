/*
 * Checks two NumberFormatter entry points: formatEngSi, which writes the engineering exponent as
 * an SI prefix, and formatResult, which turns a formatted number into a list of calculator tokens.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import app.matrix.TermList;
import app.value.NumberToken;
import org.junit.Test;

/**
 * ENG-SI and the token output of NumberFormatter.
 */
public class NumberFormatterTest {

    @Test
    public void engSiTurnsTheExponentIntoAPrefix() {
        // The E3 and E-6 of engineering form become the prefixes k and µ.
        assertEquals("12.3457k", NumberFormatter.formatEngSi(new BigDecimal("12345.678"), 3));
        assertEquals("120µ", NumberFormatter.formatEngSi(new BigDecimal("0.00012"), 3));
    }

    @Test
    public void fixedResultBecomesOneTokenPerCharacter() {
        TermList terms = NumberFormatter.formatResult(new NumberToken(new BigDecimal("2.5")),
                DisplayMode.FIXED, 10, 2, 10);
        // 2.5 in fixed mode with 2 places is "2.50", four characters and so four tokens.
        assertEquals(4, terms.size());
        assertEquals("2.50", expr.ExpressionConverter.toRawString(terms));
    }
}
