/*
 * Draws a drawable inside a rounded outline. getSize reserves the image width plus padding and
 * stores the total, and draw reads that stored width to size the border. Draw therefore depends on
 * getSize having run first for the current drawable.
 */
package com.soltavik.calc.casio.document.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A span that draws an image inside a rounded border
 */

public class ImageButtonSpan extends ImageSpan {

    private final int padding;
    private final int radius;
    private int totalWidth;

    public ImageButtonSpan(Drawable drawable, int radius) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
        // Padding is twice the radius, and four paddings are reserved in total, for example radius
        // 2 gives 16 extra pixels split evenly around the image.
        this.padding = radius * 2;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

        Drawable drawable = getDrawable();

        canvas.save();
        // Shifts the image right by half the reserved padding, so it is centered horizontally
        // between the borders.
        int paddingLeft = padding * 2;
        // Puts the bottom of the drawable bounds on the font descent line below the baseline.
        int transY = y - drawable.getBounds().height() + fontMetrics.descent;

        canvas.translate(x + paddingLeft, transY);
        drawable.draw(canvas);
        canvas.restore();

        Paint borderPaint = new Paint(paint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(radius);
        // Border is inset by one radius on each side and uses the radius as its stroke width.
        final RectF rectF = new RectF(x + radius,
                y + fontMetrics.ascent - radius,
                x + totalWidth- radius,
                y + fontMetrics.bottom + radius);
        canvas.drawRoundRect(rectF, radius * 2, radius * 2, borderPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // Total width is 4 * padding (8 * radius) plus the drawable bounds width, cached for draw.
        totalWidth = padding * 4 + drawable.getBounds().width();
        return totalWidth;
    }
}
