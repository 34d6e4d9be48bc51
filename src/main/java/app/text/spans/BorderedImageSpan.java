/*
 * Draws a drawable inline in text and strokes a rounded border around it. getSize stores the
 * reserved width in measuredWidth, and draw reads it back to size the border, so the span must be
 * measured before it is drawn.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class BorderedImageSpan extends ImageSpan {

    private final int padding;
    private final int borderRadius;
    private int measuredWidth;
    protected Integer baseline;

    public BorderedImageSpan(Drawable drawable, int borderRadius) {
        super(drawable, ALIGN_BOTTOM);
        // Padding is twice the border radius; with radius 3 it is 6, and getSize then adds 24
        // pixels to the image width.
        this.padding = borderRadius * 2;
        this.borderRadius = borderRadius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Drawable b = getDrawable();
        canvas.save();
        int transY = y - b.getBounds().height() + fm.descent;
        // The two paddings left of the image match the two on its right, out of the four paddings
        // that getSize reserves.
        canvas.translate(x + padding * 2, transY);
        b.draw(canvas);
        canvas.restore();
        // draw the border around the image
        Paint rectPaint = new Paint(paint);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(borderRadius);
        RectF rectF = new RectF(borderRadius + x, fm.ascent + y - borderRadius,
                x + measuredWidth - borderRadius, y + fm.bottom + borderRadius);
        canvas.drawRoundRect(rectF, borderRadius*2, borderRadius*2, rectPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width = getDrawable().getBounds().width();
        measuredWidth = width + padding * 4;
        return measuredWidth;
    }
}
