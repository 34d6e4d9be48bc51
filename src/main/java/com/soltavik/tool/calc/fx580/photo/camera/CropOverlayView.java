/*
 * Draws a crop box centred in the view, dims everything outside it and marks its four corners with
 * handles that can be dragged to resize it. The corner positions are held on four FocusRegion
 * constants: CENTER top-left, VERTICAL top-right, HORIZONTAL bottom-left, FILL bottom-right.
 * updateHandles rewrites their origins from cropWidth and cropHeight and lays them out, and since
 * they are shared constants, every instance reads the same corners. onSizeChanged sets the size
 * limits and does the first layout; onTouchEvent changes the size and lays out again; onDraw and
 * getCropRect read the laid-out corners back.
 */
package com.soltavik.tool.calc.fx580.photo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.camera.focus.FocusRegion;

import app.display2.DisplayScale;

import com.soltavik.common.util.Toaster;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;

public class CropOverlayView extends View {

    protected InputStreamReader inputReader;
    public Long lastValue;
    protected IOException ioError;
    protected InstantiationError instantiationError;

    /**
     * borderPaint draws the corner handles; overlayPaint shades the area outside the box.
     */
    private Paint borderPaint, overlayPaint;

    private int cropHeight, cropWidth;
    private int handleRadius, handleInset;
    private float cornerRadius;

    private int minWidth, minHeight, maxWidth, maxHeight;

    private int touchSlop;

    /**
     * Non-null only from a DOWN that hits a handle until the next UP or CANCEL. It also picks
     * which resize formula applies.
     */
    private FocusRegion selectedHandle;
    private float touchDownX, touchDownY;
    /**
     * The size at touch-down, so each move is measured from the start of the drag and changes do
     * not pile up across moves.
     */
    private int startWidth, startHeight;

    private int verticalOffset;

    public CropOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropOverlayView(Context context) {
        super(context);
        init();
    }

    private InputStreamReader getReader() {
        return null;
    }

    private void init() {
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(DisplayScale.toPixels(7.0F));
        overlayPaint = new Paint();
        // Black with alpha 0x44 of 0xFF, about 27% opacity, so the camera image stays visible
        // under the shade.
        overlayPaint.setColor(0x44000000);

        DisplayScale.updateScale(getContext());

        // Starting box size. The lower limits are set here, but the upper limits wait for
        // onSizeChanged because they need the view size.
        cropWidth = DisplayScale.toPixels(291.0F);
        cropHeight = DisplayScale.toPixels(113.0F);

        minWidth = DisplayScale.toPixels(70.0F);
        minHeight = DisplayScale.toPixels(50.0F);
        handleRadius = DisplayScale.toPixels(4.0F);
        handleInset = DisplayScale.toPixels(21.0F);
        cornerRadius = DisplayScale.toPixels(1.5F);

        touchSlop = DisplayScale.toPixels(40.0F);
        verticalOffset = DisplayScale.toPixels(0.0F);
    }

    public ClassLoader getLoader() {
        return null;
    }

    protected Boolean getFlag() {
        return null;
    }

    public BigInteger getValue() {
        return null;
    }

    // Places the four corner handles around the view centre for the current crop size
    private void updateHandles() {
        // Origins are relative to the view centre, and integer division truncates, so an odd width
        // such as 291 gives -145 and 145, a box 290 wide.
        FocusRegion.CENTER.originX = -cropWidth / 2;
        FocusRegion.VERTICAL.originX = cropWidth / 2;
        FocusRegion.HORIZONTAL.originX = -cropWidth / 2;
        FocusRegion.FILL.originX = cropWidth / 2;

        FocusRegion.CENTER.originY = -cropHeight / 2;
        FocusRegion.VERTICAL.originY = -cropHeight / 2;
        FocusRegion.HORIZONTAL.originY = cropHeight / 2;
        FocusRegion.FILL.originY = cropHeight / 2;

        // This reads the view size, so it only gives real positions once a size is known;
        // onSizeChanged makes the first call.
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        FocusRegion.CENTER.layout(cx, cy, handleRadius, handleInset, touchSlop);
        FocusRegion.VERTICAL.layout(cx, cy, handleRadius, handleInset, touchSlop);
        FocusRegion.HORIZONTAL.layout(cx, cy, handleRadius, handleInset, touchSlop);
        FocusRegion.FILL.layout(cx, cy, handleRadius, handleInset, touchSlop);
    }

    void drawHandle(FocusRegion region, Canvas canvas) {
        canvas.drawRoundRect(region.horizontalRect, cornerRadius, cornerRadius, borderPaint);
        canvas.drawRoundRect(region.verticalRect, cornerRadius, cornerRadius, borderPaint);
    }

    /**
     * Left and top come from CENTER, right from VERTICAL and bottom from HORIZONTAL.
     * verticalOffset is added to match the translation that onDraw applies.
     */
    public Rect getCropRect() {
        return new Rect(
                FocusRegion.CENTER.centerX,
                FocusRegion.CENTER.centerY + verticalOffset,
                FocusRegion.VERTICAL.centerX,
                FocusRegion.HORIZONTAL.centerY + verticalOffset);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(0, verticalOffset);

        // The top and bottom bands span the full width, while the side strips only cover the
        // height between them, so no area is shaded twice.
        Rect topRect = new Rect(0, 0, getWidth(), FocusRegion.CENTER.centerY);
        Rect bottomRect = new Rect(0,
                FocusRegion.HORIZONTAL.centerY,
                getWidth(),
                getHeight());
        Rect leftRect = new Rect(0, FocusRegion.CENTER.centerY,
                FocusRegion.CENTER.centerX,
                FocusRegion.HORIZONTAL.centerY);
        Rect rightRect = new Rect(FocusRegion.VERTICAL.centerX,
                FocusRegion.VERTICAL.centerY,
                getWidth(),
                FocusRegion.HORIZONTAL.centerY);

        canvas.drawRect(topRect, overlayPaint);
        canvas.drawRect(bottomRect, overlayPaint);
        canvas.drawRect(leftRect, overlayPaint);
        canvas.drawRect(rightRect, overlayPaint);

        drawHandle(FocusRegion.CENTER, canvas);
        drawHandle(FocusRegion.VERTICAL, canvas);
        drawHandle(FocusRegion.HORIZONTAL, canvas);
        drawHandle(FocusRegion.FILL, canvas);
        canvas.restore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The usable size is the padded content area less a 20 dp margin on each side. For
        // example, 1080 px wide with no padding at 3 px per dp gives 1080 - 120 = 960.
        maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        maxWidth -= Toaster.dpToPx(getContext(), 20) * 2;
        maxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        maxHeight -= Toaster.dpToPx(getContext(), 20) * 2;
        updateHandles();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // y is shifted back by verticalOffset because the handles are drawn translated. If
                // hit areas overlap, the first match in the order CENTER, VERTICAL, HORIZONTAL,
                // FILL wins.
                if (FocusRegion.CENTER.centerRect.contains(event.getX(), event.getY() - verticalOffset)) {
                    selectedHandle = FocusRegion.CENTER;
                } else if (FocusRegion.VERTICAL.centerRect.contains(event.getX(), event.getY() - verticalOffset)) {
                    selectedHandle = FocusRegion.VERTICAL;
                } else if (FocusRegion.HORIZONTAL.centerRect.contains(event.getX(), event.getY() - verticalOffset)) {
                    selectedHandle = FocusRegion.HORIZONTAL;
                } else if (FocusRegion.FILL.centerRect.contains(event.getX(), event.getY() - verticalOffset)) {
                    selectedHandle = FocusRegion.FILL;
                }
                // Returning true on a DOWN claims the gesture so the MOVE events arrive. A DOWN
                // that misses every handle, with selectedHandle already cleared by the last UP or
                // CANCEL, falls through to return false and drops the rest of the gesture.
                if (selectedHandle != null) {
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    startWidth = cropWidth;
                    startHeight = cropHeight;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                selectedHandle = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                selectedHandle = null;
                break;
        }
        if (selectedHandle != null) {
            float deltaX = event.getX() - touchDownX;
            float deltaY = event.getY() - touchDownY;
            if (selectedHandle == FocusRegion.CENTER) {
                // Deltas are doubled because the box stays centred. Dragging the top-left handle
                // 10 px left and 5 px up gives deltaX -10 and deltaY -5, so the width grows by 20
                // and the height by 10, and each edge follows the finger.
                cropWidth = (int) (startWidth - 2 * deltaX);
                cropHeight = (int) (startHeight - 2 * deltaY);
            } else if (selectedHandle == FocusRegion.VERTICAL) {
                cropWidth = (int) (startWidth + 2 * deltaX);
                cropHeight = (int) (startHeight - 2 * deltaY);
            } else if (selectedHandle == FocusRegion.HORIZONTAL) {
                cropWidth = (int) (startWidth - 2 * deltaX);
                cropHeight = (int) (startHeight + 2 * deltaY);
            } else if (selectedHandle == FocusRegion.FILL) {
                cropWidth = (int) (startWidth + 2 * deltaX);
                cropHeight = (int) (startHeight + 2 * deltaY);
            }
            // The upper limit is applied before the lower one, so if the view is too small for
            // maxWidth to reach minWidth, minWidth wins.
            cropWidth = Math.min(cropWidth, maxWidth);
            cropHeight = Math.min(cropHeight, maxHeight);
            cropWidth = Math.max(cropWidth, minWidth);
            cropHeight = Math.max(cropHeight, minHeight);
            updateHandles();
            // Handles are laid out again before invalidate, so the redraw and getCropRect both see
            // the new size.
            invalidate();
            return true;
        }
        // Touches that do not resize go to the default handling, but false is returned whatever it
        // does.
        super.onTouchEvent(event);
        return false;
    }
}
