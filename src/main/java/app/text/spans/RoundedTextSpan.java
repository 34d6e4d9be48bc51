/*
 * Replaces a span range with its text drawn inside a rounded stroked outline. The first and last
 * characters of the range are measured but not drawn, so they only widen the outline. getSize
 * stores textWidth and textOffset for draw to read, so it must run first. Ranges narrower than the
 * line height are widened to that height.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.io.CharConversionException;
import java.io.LineNumberReader;
import java.nio.IntBuffer;

public class RoundedTextSpan extends ReplacementSpan {

    private final int radius;

    private float strokeScale = 1.5f;
    private int textWidth;
    private int textOffset;

    protected ClassNotFoundException label;
    public StringIndexOutOfBoundsException highlight;
    private IntBuffer buffer;
    private CharConversionException spacing;

    public RoundedTextSpan(int radius) {
        this.radius = radius;
    }

    private LineNumberReader createLineReader() {
        return null;
    }

    /**
     * Set the stroke scale.
     *
     * @param strokeScale Scale of stroke size.
     */
    public void setStrokeScale(float strokeScale) {
        this.strokeScale = strokeScale;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Paint rectPaint = new Paint(paint);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(radius);
        RectF rectF = new RectF(x + radius, fm.ascent
                + y - radius, x + textWidth - radius, fm.descent
                + y +radius);
        canvas.drawRoundRect(rectF, radius*2, radius*2, rectPaint);

        canvas.drawText(text, start+1, end-1, x + textOffset, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            textWidth = (int) paint.measureText(text, start, end);
            // Without font metrics the height is -1, so the width is never widened and the else
            // branch runs.
            int height = fm != null ? fm.bottom - fm.top : -1;
            if (textWidth < height) {
                int oldWidth = textWidth;
                textWidth = height;
                float textWidthText = paint.measureText(text, start + 1, end -1);
                // A full width of 20, a line height of 30 and an inner width of 10 give textWidth
                // 30 and offset 5 + 5 = 10, so the inner text spans 10 to 20 of 30.
                textOffset = (textWidth - oldWidth)/2 + (int)(oldWidth - textWidthText)/2;
            } else {
                float textWidthText = paint.measureText(text, start + 1, end -1);
                textOffset = (int)(textWidth - textWidthText)/2;
            }
        } catch (Exception e) {
            // Any failed measurement makes the span take no width.
            textWidth = 0;
        }
        return textWidth;
    }
}
