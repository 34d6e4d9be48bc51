package com.soltavik.tool.calc.fx580.tools.ruler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;

/**
 * The ruler of {@link RulerActivity}: a scale along the left edge in the unit of "pref_leftruler" and
 * one along the right edge in the unit of "pref_rightruler" ("cm" or "inch"), at the dots per
 * millimetre that {@link RulerCalibrationActivity} stores under "dpmm" (the display's own density
 * until the ruler is calibrated).
 */
public class RulerView extends View {
    private static final float MM_PER_INCH = 25.4f;
    private final float dpmm;
    private final String leftUnit;
    private final String rightUnit;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        super(context);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        dpmm = preferences.getFloat("dpmm", getResources().getDisplayMetrics().ydpi / MM_PER_INCH);
        leftUnit = preferences.getString("pref_leftruler", "cm");
        rightUnit = preferences.getString("pref_rightruler", "inch");
        setBackgroundColor(Color.WHITE);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(1);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScale(canvas, leftUnit, true);
        drawScale(canvas, rightUnit, false);
    }

    /**
     * Centimetres: a tick each millimetre, longer at 5 mm, longest and numbered at each centimetre.
     * Inches: a tick each 1/8 inch, longer at 1/2 inch, longest and numbered at each inch.
     */
    private void drawScale(Canvas canvas, String unit, boolean left) {
        boolean inch = "inch".equals(unit);
        int divisions = inch ? 8 : 10;
        float step = (inch ? dpmm * MM_PER_INCH : dpmm * 10) / divisions;
        float shortTick = dpmm * 2;
        int width = getWidth();
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            float length = i % divisions == 0 ? shortTick * 3 : i % (divisions / 2) == 0 ? shortTick * 2 : shortTick;
            float x = left ? length : width - length;
            canvas.drawLine(left ? 0 : width, y, x, y, linePaint);
            if (i % divisions == 0 && i > 0) {
                String label = String.valueOf(i / divisions);
                float textX = left ? x + dpmm : x - dpmm - textPaint.measureText(label);
                canvas.drawText(label, textX, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
