/*
 * Replaces a piece of text with a button-like rendering: a rounded outline with the text drawn
 * inside without its first and last characters. getSize measures the text, widens the button to at
 * least the line height, and stores the width and centering offset that draw then reads.
 */
package com.soltavik.calc.casio.document.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A span that draws its text inside a rounded border
 */

public class TextButtonSpan extends ReplacementSpan {
    private final int strokeWidth;
    /**
     * Width and offset are written by getSize and read by draw, so draw uses whatever the most
     * recent measurement produced.
     */
    private int textWidth;
    private int textOffset;
    private float textScale = 1.5f;

    public TextButtonSpan(int borderSize) {
        this.strokeWidth = borderSize;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

        Paint borderPaint = new Paint(paint);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);

        final RectF rectF = new RectF(x + strokeWidth,
                y + fontMetrics.ascent - strokeWidth,
                x + textWidth - strokeWidth,
                y + fontMetrics.descent + strokeWidth);

        // Corner radius is twice the stroke width, and the text is drawn on the same baseline y as
        // the surrounding line.
        canvas.drawRoundRect(rectF, strokeWidth * 2, strokeWidth * 2, borderPaint);
        canvas.drawText(text, start + 1, end - 1, x + textOffset, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        try {
            this.textWidth = (int) paint.measureText(text, start, end);
            // With no font metrics, height stays -1, so the width is never widened and only the
            // offset is computed.
            int height = -1;
            if (fm != null) {
                height = fm.bottom - fm.top;
            }

            //if text width is too small, this wil make width of text button bigger
            //center text in middle of button
            if (textWidth < height) {
                int oldWidth = textWidth;
                textWidth = height;
                float textSize = paint.measureText(text, start + 1, end - 1);
                textOffset = ((int) (textWidth - textSize)) / 2;
            } else {
                float textSize = paint.measureText(text, start + 1, end - 1);
                textOffset = ((int) (textWidth - textSize)) / 2;
            }
        } catch (Exception e) {
            // If measuring fails, the span reports zero width, and draw then uses that width.
            textWidth = 0;
        }
        return textWidth;
    }
}
