package app.math.context;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * The render context of the natural display: base dimensions, the paints, and the render settings
 * shared by all the nodes of one formula. Dimensions shrink with the size level (0 is normal text,
 * each level is smaller).
 */
public class Context2 {

    public enum ContextKey {
        TEXT_SIZE,
        SMALL_SYMBOL_SIZE,
        HOR_TEXT_PADDING,
        HOR_SYMBOL_PADDING,
        VERT_TERM_PADDING,
        MATRIX_COLUMN_PADDING,
        STROKE_WIDTH
    }

    public enum StyleKey {
        NORMAL,
        HIGHLIGHT
    }

    private int textSize;
    private final Paints paints = new Paints();
    private final RenderSettings renderSettings = new RenderSettings();
    private final Metrics metrics = new Metrics();

    public Context2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        textSize = Math.round(24 * density);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * The base (level 0) value of the given key, in pixels.
     */
    public int get(ContextKey key) {
        switch (key) {
            case TEXT_SIZE:
                return textSize;
            case SMALL_SYMBOL_SIZE:
                return textSize / 2;
            case HOR_TEXT_PADDING:
                return textSize / 8;
            case HOR_SYMBOL_PADDING:
            case VERT_TERM_PADDING:
                return textSize / 12;
            case MATRIX_COLUMN_PADDING:
                return textSize / 3;
            case STROKE_WIDTH:
            default:
                return Math.max(1, textSize / 16);
        }
    }

    /**
     * The value of the given key at the given size level.
     */
    public int getDimension(ContextKey key, int level) {
        return Math.round(get(key) * getScale(level));
    }

    public float getScale(int level) {
        return 1 - 0.12f * Math.max(0, Math.min(level, 4));
    }

    public int getStrokeWidth(int level) {
        return Math.max(1, getDimension(ContextKey.STROKE_WIDTH, level));
    }

    public Paints getPaints() {
        return paints;
    }

    public RenderSettings getRenderSettings() {
        return renderSettings;
    }

    /**
     * The display style: the shown separators and signs.
     */
    public RenderSettings getStyle() {
        return renderSettings;
    }

    public Metrics getMetrics() {
        return metrics;
    }

    /**
     * The paints of one formula: text is filled with the fill (or highlight) paint, lines are
     * drawn with the stroke (or outline) paint. The display view hands in its own paints.
     */
    public static class Paints {
        private Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint highlight = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paints() {
            stroke.setStyle(Paint.Style.STROKE);
            outline.setStyle(Paint.Style.STROKE);
        }

        public void setPaints(Paint fill, Paint highlight, Paint stroke, Paint outline) {
            this.fill = fill;
            this.highlight = highlight;
            this.stroke = stroke;
            this.outline = outline;
        }

        public void setTypeface(Typeface typeface) {
            fill.setTypeface(typeface);
            highlight.setTypeface(typeface);
            stroke.setTypeface(typeface);
            outline.setTypeface(typeface);
        }

        /**
         * Makes the paints' shaders and typefaces take effect again (nothing is cached here: the
         * nodes read the paints each time they draw).
         */
        public void refresh() {
        }

        /**
         * The paint lines are drawn with.
         */
        public Paint getPaint(StyleKey key) {
            return key == StyleKey.HIGHLIGHT ? outline : stroke;
        }

        /**
         * The paint text is drawn with.
         */
        public Paint getTextPaint(StyleKey key) {
            return key == StyleKey.HIGHLIGHT ? highlight : fill;
        }
    }

    /**
     * Sizes that the display view reads: the height of a line of text and the paints of the
     * cursor.
     */
    public class Metrics {
        private final Paint cursorPaint = new Paint();

        public int getLineHeight() {
            Paint paint = getTextPaint();
            paint.setTextSize(textSize);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            return Math.max(textSize, fm.descent - fm.ascent);
        }

        public Paint getTextPaint() {
            return paints.getTextPaint(StyleKey.NORMAL);
        }

        /**
         * A stroke paint like the lines of the given style, as wide as a level 0 line.
         */
        public Paint getCursorPaint(StyleKey key) {
            cursorPaint.set(paints.getPaint(key == null ? StyleKey.NORMAL : key));
            cursorPaint.setStrokeWidth(getStrokeWidth(0));
            return cursorPaint;
        }
    }
}
