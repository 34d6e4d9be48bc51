package com.soltavik.tool.calc.fx580.tools.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.nio.ByteOrder;

/**
 * Model protractor view
 */
public class ProtractorView extends View {
    private static final String TAG = "class_oYuCRjfafBjPngxqaezBxGORLitgcm";
    private static final float REFERENCE_SIZE = 1000;
    private Paint linePaint;
    private TextPaint textPaint;
    private int strokeWidth = 2;
    private float scale;
    private Path protractorPath;

    private Paint indicatorPaint;
    private float touchX;
    private float touchY;
    private boolean drawIndicator = false;
    private ProtractorValueChangedListener valueChangedListener;
    private ByteOrder byteOrder;

    public ProtractorView(Context context) {
        super(context);
        initPaints(context);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);

        indicatorPaint = new Paint(linePaint);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        indicatorPaint.setStrokeWidth(dpToPx(3));
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setShadowLayer(dpToPx(1), 0, 0, Color.BLACK);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(spToPx(16));
        textPaint.setShadowLayer(dpToPx(1), 0, 0, Color.BLACK);
    }

    private void drawProtractor(Canvas canvas) {
        int width = Math.max(getWidth(), getHeight());
        int height = Math.min(getWidth(), getHeight());
        float padding = dpToPx(16);
        Point center = new Point(width / 2, (int) (height - padding));
        float radius = Math.min(width / 2, height - 2 * padding);
        if (protractorPath == null) {
            protractorPath = new Path();
            RectF oval = new RectF();
            oval.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
            protractorPath.addArc(oval, 180, 180);
            protractorPath.addCircle(center.x, center.y, padding, Path.Direction.CCW);

            protractorPath.moveTo(center.x - radius, center.y);
            protractorPath.lineTo(center.x + radius, center.y);
            protractorPath.moveTo(center.x, center.y);
            protractorPath.lineTo(center.x, center.y - radius);

            float dv = radius / 18;

            for (int i = 0; i <= 180; i++) {
                double x1 = ((radius) - dv) * Math.cos(Math.toRadians(180 + i));
                double y1 = ((radius) - dv) * Math.sin(Math.toRadians(180 + i));
                protractorPath.moveTo(center.x + (float) x1, center.y + (float) y1);

                double x = radius * Math.cos(Math.toRadians(180 + i));
                double y = radius * Math.sin(Math.toRadians(180 + i));
                protractorPath.lineTo(center.x + (float) x, center.y + (float) y);
            }
            for (int i = 0; i <= 180; i += 5) {
                double x1 = ((radius) - dv * 3 / 2) * Math.cos(Math.toRadians(180 + i));
                double y1 = ((radius) - dv * 3 / 2) * Math.sin(Math.toRadians(180 + i));
                protractorPath.moveTo(center.x + (float) x1, center.y + (float) y1);

                double x = radius * Math.cos(Math.toRadians(180 + i));
                double y = radius * Math.sin(Math.toRadians(180 + i));
                protractorPath.lineTo(center.x + (float) x, center.y + (float) y);
            }
            for (int i = 0; i <= 180; i += 10) {
                double x1 = ((radius) - dv * 2) * Math.cos(Math.toRadians(180 + i));
                double y1 = ((radius) - dv * 2) * Math.sin(Math.toRadians(180 + i));
                protractorPath.moveTo(center.x + (float) x1, center.y + (float) y1);

                double x = radius * Math.cos(Math.toRadians(180 + i));
                double y = radius * Math.sin(Math.toRadians(180 + i));
                protractorPath.lineTo(center.x + (float) x, center.y + (float) y);
            }
        }
        canvas.drawPath(protractorPath, linePaint);

        float dv = radius / 18;
        float distance = radius - 2 * dv;
        for (int i = 0; i <= 180; i += 10) {
            drawLabel(canvas, center, 180 + i, i + "", distance);
        }

        if (drawIndicator) {
            double angle;
            double x = 0, y = 0;
            if (touchX == center.x) {
                x = touchX;
                y = center.y - radius;

                angle = 90;
            } else if (touchX > center.x) {
                double radians = Math.atan2(touchX - center.x, center.y - touchY);
                angle = 90 + Math.toDegrees(radians);
                x = center.x + Math.sin(radians) * radius;
                y = center.y - Math.cos(radians) * radius;
            } else {
                double radians = Math.atan2(center.x - touchX, center.y - touchY);
                angle = 90 - Math.toDegrees(radians);

                x = center.x - Math.sin(radians) * radius;
                y = center.y - Math.cos(radians) * radius;
            }
            canvas.drawLine(center.x, center.y, (float) x, (float) y, indicatorPaint);
            if (valueChangedListener != null) {
                valueChangedListener.onValueChanged((float) angle);
            }
        }
    }

    private void drawLabel(Canvas canvas, Point center, float angle, String text, float distance) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.bottom - fm.top + fm.leading;
        float x = (float) (center.x + distance * Math.cos(Math.toRadians(angle)));
        float y = (float) (center.y + distance * Math.sin(Math.toRadians(angle)));

        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle + 90);
        canvas.drawText(text, -textPaint.measureText(text) / 2, height, textPaint);
        canvas.restore();
    }

    private void drawOverlay(Canvas canvas) {

    }

    private float scaled(float original) {
        return original * scale;
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getContext().getResources().getDisplayMetrics());
    }

    protected NoSuchMethodException unusedException() {
        return null;
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxDimension = Math.max(canvas.getWidth(), canvas.getHeight());
        this.scale = maxDimension / REFERENCE_SIZE;
        drawProtractor(canvas);
        drawOverlay(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        protractorPath = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.touchX = event.getX();
        this.touchY = event.getY();
        invalidate();
        return super.onTouchEvent(event);
    }

    public void setDrawIndicator(boolean drawIndicator) {
        boolean isChanged = drawIndicator != this.drawIndicator;
        this.drawIndicator = drawIndicator;
        if (isChanged) invalidate();
    }

    public void setValueChangedListener(ProtractorValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    public interface ProtractorValueChangedListener {
        void onValueChanged(float value);
    }
}
