/*
 * Checks the four number formatters one value at a time. Exact formatting keeps every digit and
 * passes text that is not a number through unchanged. Fixed formatting rounds to a number of
 * places, scientific formatting keeps one leading digit, and engineering formatting keeps the
 * exponent at a multiple of three.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NORM, FIX, SCI and ENG through the formatters NumberFormatter hands numbers to. */
@RunWith(RobolectricTestRunner.class)
public class NumberFormatsTest {

    @Test
    public void normalKeepsTheDigits() {
        assertEquals("1234567.5", new ExactFormatter().formatExactly("1234567.5"));
    }

    @Test
    public void normalLeavesTextThatIsNoNumber() {
        assertEquals("abc", new ExactFormatter().formatExactly("abc"));
    }

    @Test
    public void fixedRoundsToThePlaces() {
        // 1234.5678 rounded to 2 places is 1234.57, because the third decimal, 7, rounds the 6 up.
        assertEquals("1234.57", new FixedFormatter().format(new BigDecimal("1234.5678"), 2));
    }

    @Test
    public void scientificHasOneLeadingDigit() {
        // 1234.5678 is 1.2345678 × 10^3; with 3 decimals in the mantissa it becomes 1.235E3.
        assertEquals("1.235E3", new ScientificFormatter().format(new BigDecimal("1234.5678"), 3));
    }

    @Test
    public void engineeringUsesExponentsOfThree() {
        // The mantissa is scaled so the exponent is a multiple of three: 12345.678 becomes 12.3457
        // with E3, and 0.00012 becomes 120 with E-6.
        assertEquals("12.3457E3", new EngineeringFormatter().format(new BigDecimal("12345.678"), 3));
        assertEquals("120E-6", new EngineeringFormatter().format(new BigDecimal("0.00012"), 3));
    }
}
