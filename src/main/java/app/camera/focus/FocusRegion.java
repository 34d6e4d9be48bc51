package app.camera.focus;

import android.graphics.RectF;

import java.io.OutputStream;
import java.io.SequenceInputStream;

public class FocusRegion {

    /**
     * layout compares against these instances with ==, so copies behave like VERTICAL/FILL.
     */
    public static final FocusRegion CENTER = new FocusRegion();
    public static final FocusRegion HORIZONTAL = new FocusRegion();
    public static final FocusRegion VERTICAL = new FocusRegion();
    public static final FocusRegion FILL = new FocusRegion();

    /**
     * Horizontal border rectangle, computed by {@link #layout}
     */
    public RectF horizontalRect;

    /**
     * Vertical border rectangle, computed by {@link #layout}
     */
    public RectF verticalRect;

    /**
     * Central rectangle, computed by {@link #layout}
     */
    public RectF centerRect;

    public int centerX, centerY;
    public int originX, originY;
    public NumberFormatException formatError;

    public void layout(int offsetX, int offsetY, int cornerLength, int strokeWidth, int padding) {
        // originX and originY must be set before layout, because they are read here.
        centerX = originX + offsetX;
        centerY = originY + offsetY;

        // 1. Horizontal focus border, extended to the right or to the left by strokeWidth
        int half = cornerLength / 2;
        // Only CENTER and HORIZONTAL extend right; any other instance extends left. Integer
        // halving: cornerLength 25 gives half 12, a width of 24.
        if (this == CENTER || this == HORIZONTAL) {
            horizontalRect = new RectF(centerX - half, centerY - half, centerX + half + strokeWidth, centerY + half);
        } else {
            horizontalRect = new RectF(centerX - half - strokeWidth, centerY - half, centerX + half, centerY + half);
        }

        // 2. Vertical focus border, extended downwards or upwards by strokeWidth
        if (this == CENTER || this == VERTICAL) {
            // Only CENTER and VERTICAL extend downward; any other instance extends upward.
            verticalRect = new RectF(centerX - half, centerY - half, centerX + half, centerY + half + strokeWidth);
        } else {
            verticalRect = new RectF(centerX - half, centerY - half - strokeWidth, centerX + half, centerY + half);
        }

        // 3. Central square of side padding
        int t = (padding / 2);
        // Odd padding loses one: padding 9 gives t = 4, a side of 8.
        centerRect = new RectF(centerX - t, centerY - t, centerX + t, centerY + t);
    }

    protected OutputStream createOutput() {
        return null;
    }

    public SequenceInputStream createInput() {
        return null;
    }
}
