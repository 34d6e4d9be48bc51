package app.math.context;

import android.content.Context;
import android.graphics.Paint;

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
        NORMAL
    }

    private final float density;
    private int textSize;
    private final Paints paints = new Paints();
    private final RenderSettings renderSettings = new RenderSettings();

    public Context2(Context context) {
        density = context.getResources().getDisplayMetrics().density;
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
        return (float) Math.pow(0.75, Math.max(0, Math.min(level, 3)));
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
     * The paints of one formula, one for each style.
     */
    public static class Paints {
        private final Paint normal = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paints() {
            normal.setStyle(Paint.Style.STROKE);
        }

        public Paint getPaint(StyleKey key) {
            return normal;
        }
    }
}
