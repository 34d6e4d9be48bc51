package app.math.view.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.ViewGroup.LayoutParams;

import app.math.context.Context2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Lays out 1 + 12/3 + x^2 as the natural display builds it (a fraction is a stack of numerator,
 * bar and denominator; a power is a raised row of a higher size level) and checks where the
 * boxes land.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxLayoutTest {

    /** A glyph of a fixed size: width, ascent and descent in pixels at level 0. */
    private static class Glyph extends Node2 {
        final int w, ascent, descent;
        final boolean bar;

        Glyph(Context2 c, int w, int ascent, int descent, boolean bar) {
            super(c);
            this.w = w;
            this.ascent = ascent;
            this.descent = descent;
            this.bar = bar;
        }

        @Override
        public void measure() {
            float s = context.getScale(sizeLevel);
            measuredWidth = Math.round(w * s);
            baseline = Math.round(ascent * s);
            measuredHeight = baseline + Math.round(descent * s);
        }

        @Override
        public void draw(Canvas canvas) {
        }

        @Override
        public boolean isHorizontalLine() {
            return bar;
        }
    }

    private static int absTop(Node2 n) {
        int y = 0;
        for (; n != null; n = n.getParentNode()) y += n.getTop();
        return y;
    }

    private static int absLeft(Node2 n) {
        int x = 0;
        for (; n != null; n = n.getParentNode()) x += n.getLeft();
        return x;
    }

    @Test
    public void fractionStacksAndPowerIsRaised() {
        Context2 c = new Context2(RuntimeEnvironment.getApplication());
        Glyph one = new Glyph(c, 20, 30, 10, false);
        Glyph num = new Glyph(c, 40, 30, 10, false);
        Glyph den = new Glyph(c, 20, 30, 10, false);
        Glyph bar = new Glyph(c, 0, 2, 2, true);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        StackBox fraction = new StackBox(c, Arrays.asList(new RowBox(c, Arrays.asList(num)), bar,
                new RowBox(c, Arrays.asList(den))));
        fraction.setChildGravity(android.view.Gravity.CENTER_HORIZONTAL);
        Glyph x = new Glyph(c, 20, 30, 10, false);
        Glyph two = new Glyph(c, 20, 30, 10, false);
        RowBox power = new RowBox(c, Arrays.asList(two));
        power.setAlignment(Node2.ALIGN_SUPERSCRIPT);
        power.setSizeLevel(3);
        RowBox row = new RowBox(c, Arrays.asList(one, fraction, x, power));

        row.setSizeLevel(0);
        row.refresh();
        row.measure();
        row.place(0, 0);

        // Numerator above the bar, the bar above the denominator, both centred over the bar.
        assertTrue(absTop(num) + num.getHeight() <= absTop(bar));
        assertTrue(absTop(bar) + bar.getHeight() <= absTop(den));
        assertEquals(40, bar.getWidth());
        assertEquals(absLeft(bar) + 10, absLeft(den));
        // The digits beside the fraction share the row's baseline, which lies below the bar.
        assertEquals(row.getBaseline(), absTop(one) + one.getBaseline());
        assertEquals(row.getBaseline(), absTop(x) + x.getBaseline());
        assertTrue(absTop(bar) < row.getBaseline());
        // Left to right without overlap.
        assertEquals(absLeft(fraction), absLeft(one) + one.getWidth());
        assertEquals(absLeft(power), absLeft(x) + x.getWidth());
        // The exponent is smaller and raised.
        assertTrue(two.getWidth() < x.getWidth());
        assertTrue(absTop(two) + two.getBaseline() < absTop(x) + x.getBaseline());
        assertEquals(absLeft(power) + power.getWidth(), row.getWidth());
    }
}
