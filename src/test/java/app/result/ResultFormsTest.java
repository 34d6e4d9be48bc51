package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config.ComputeContext;
import app.matrix.TermList;
import app.value.NumberToken;
import b.j.g.fraction.FractionResult;
import b.j.g.fraction.MixedFractionResult;
import java.math.BigDecimal;
import org.hipparchus.fraction.BigFraction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A computed value shown as fraction, mixed fraction, decimal, repeating decimal, DMS and polar.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFormsTest {

    private final ComputeContext context = ComputeContext.defaultContext();

    @Test
    public void fractionTurnsIntoMixedFractionAndRepeatingDecimal() {
        FractionResult fraction = new FractionResult(new BigFraction(7, 3));
        assertSame(fraction, fraction.toFraction(null, context));
        Result mixed = fraction.toMixedFraction(null, context);
        assertTrue(mixed instanceof MixedFractionResult);
        Result decimal = fraction.toDecimal(null, context);
        assertTrue(decimal instanceof RepeatingDecimalResult);
        assertTrue(decimalText(decimal.toDisplayList(null)).startsWith("2."));
    }

    @Test
    public void properFractionHasNoMixedForm() {
        assertNull(new FractionResult(new BigFraction(1, 3)).toMixedFraction(null, context));
    }

    @Test
    public void terminatingFractionHasNoRepeatingDecimal() {
        assertNull(RepeatingDecimalResult.fromFraction(new BigFraction(1, 4)));
        assertNotNull(RepeatingDecimalResult.fromFraction(new BigFraction(1, 3)));
    }

    @Test
    public void decimalShowsItsNumber() {
        TermList shown = new DecimalResult(2.5).getDefaultDisplay();
        assertEquals(1, shown.size());
        assertEquals(0, ((NumberToken) shown.get(0)).toBigDecimal().compareTo(new BigDecimal("2.5")));
    }

    @Test
    public void dmsShowsDegreesMinutesSeconds() {
        DmsResult dms = new DmsResult(new TermList(), 30, 15, 20.0);
        assertEquals(6, dms.toDisplayList(null).size());
        assertEquals("output_format_dms", dms.getLabel(null));
    }

    @Test
    public void polarIsItsOwnAlternativeForm() {
        PolarResult polar = new PolarResult(new TermList(), TermList.of(2), TermList.of(30));
        assertSame(polar, polar.toAlternativeForm(null, context));
        assertEquals("output_format_polar", polar.getLabel(null));
    }

    private static String decimalText(TermList terms) {
        return expr.ExpressionConverter.toDecimalString(terms);
    }
}
