/*
 * Adds touch handling to the formula view. A tap moves the cursor to the symbol nearest the tap, a
 * long press runs the view's long click or the export menu, and a pinch changes the font size
 * through fontSource. After each draw, an attached ScrollableView can be scrolled so the caret
 * stays in sight. onTouchEvent sends events to the scale detector only while scaleTracking is set,
 * to the gesture detector while scaleEnabled is set, and otherwise to the default View handling.
 * scaleTracking starts false, so pinching has no effect until startScaleTracking is called.
 */
package com.soltavik.tool.calc.fx580.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.render.geometry.GeometryUtils;
import app.math.view.box.Node2;
import app.math.view.box.GroupBox;
import app.math.layout.Symbol;
import app.term.Token;
import app.ui.view.ScrollableView;
import app.ui.cursor.Cursor;
import core.view.control.TouchControl;
import expr.TokenUtils;

import java.io.CharConversionException;
import java.nio.Buffer;
import java.nio.FloatBuffer;

public class TouchFormulaView extends FormulaView
        implements GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener, TouchControl {
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private boolean scaleEnabled = true;
    private boolean scaleTracking = false;
    private ScrollableView scrollView;
    private CharConversionException conversionError;

    public TouchFormulaView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public TouchFormulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TouchFormulaView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Scrolls the attached scroll view when the given x position is outside the visible part.
     */
    private void scrollToX(float x) {
        // If the caret is left of the visible area, the scroll puts it one third of the visible
        // width from the left edge, never below 0. For example, a width of 300 and x 400 give 300.
        // If it is past the right edge, the caret ends up one third from the right: x 700 gives
        // 700 - 300 + 100 = 500. Positions already in view cause no scroll.
        if (this.scrollView != null) {
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            ScrollableView target;
            int scrollX;
            if (x < this.scrollView.getScrollX()) {
                target = this.scrollView;
                scrollX = Math.max(0, (int) x - rect.width() / 3);
            } else {
                if (!(x > this.scrollView.getScrollX() + rect.width())) {
                    return;
                }
                target = this.scrollView;
                scrollX = (int) (x - rect.width() + rect.width() / 3);
            }
            target.smoothScrollTo(scrollX, getScrollY());
        }
    }

    /**
     * Searches the box tree recursively, adding each group's left and top to the offsets.
     * closest[0] holds the best distance so far, stored as an int, and closest[1] holds that
     * token's getArity() value.
     */
    private void findClosestSlot(GroupBox group, int offsetX, int offsetY, int tapX, int tapY, int[] closest) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Node2 child = group.getChildAt(i);
            if ((child instanceof GroupBox)) {
                findClosestSlot((GroupBox) child,
                        child.getLeft() + offsetX, child.getTop() + offsetY,
                        tapX, tapY, closest);
                continue;
            }

            if (!(child instanceof Symbol)) continue;
            Token token = ((Symbol) child).getToken();
            // Symbols without a token, or whose token allows the cursor on neither side, can't
            // receive the cursor.
            if ((token == null) || ((!token.getCanPutCursorAfter()) && (!token.getCanPutCursorBefore())))
                continue;
            // The distance is measured to a vertical segment through the symbol's horizontal
            // centre, from its top to its bottom. A tap beside a tall symbol therefore counts by
            // its horizontal gap alone.
            double distance = GeometryUtils.distanceToSegment(child.getLeft() + offsetX + child.getWidth() / 2,
                    child.getTop() + offsetY,
                    child.getLeft() + offsetX + child.getWidth() / 2,
                    offsetY + child.getBottom(), tapX, tapY);
            // Only a strictly smaller distance replaces the best one, so on a tie the earlier
            // symbol is kept.
            if (!(closest[0] > distance)) continue;
            closest[0] = ((int) distance);
            closest[1] = token.getArity();
        }

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.gestureDetector = new GestureDetectorCompat(context, this);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        setFocusable(true);
    }

    private void moveCursorToTap(MotionEvent event) {
        GroupBox root = this.formula;
        if (root == null) return;

        // Tap coordinates are shifted by the padding into the formula's own coordinates, which
        // start at (0, 0).
        int x = (int) (event.getX() - getPaddingLeft());
        int y = (int) (event.getY() - getPaddingTop());
        if (x > root.getWidth()) {
            // A tap right of the whole formula puts the cursor after the last term.
            this.cursorIndex = this.expression.size();
        } else {
            int[] closest = new int[3];
            closest[0] = Integer.MAX_VALUE;
            closest[1] = -1;
            // the slots carry their token's index, which is only set when the cursor is drawn
            TokenUtils.indexTokens(this.expression);
            findClosestSlot(root, 0, 0, x, y, closest);
            // The cursor goes after the nearest token. If no symbol qualified, the cursor stays
            // where it was.
            if (closest[1] != -1) setCursorIndex(closest[1] + 1);
        }

        stopBlinking();
        startBlinking();
        invalidate();
    }

    @Override
    public void startScaleTracking() {
        this.scaleTracking = true;
    }

    @Override
    public void enableScaling() {
        this.scaleEnabled = true;
    }

    public void disableScaling() {
        this.scaleEnabled = false;
    }

    public void stopScaleTracking() {
        this.scaleTracking = false;
    }

    protected Buffer getBuffer() {
        return null;
    }

    public FloatBuffer getFloatBuffer() {
        return null;
    }

    public Buffer getByteBuffer() {
        return null;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Cursor caret = getCursor();
        // Scrolls only when fontSource enables auto-scroll and the caret is visible, using the
        // caret's x as last set during drawing.
        if ((this.fontSource.isCursorAutoScroll()) && (getCursor().isVisible()))
            scrollToX(caret.getX());
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        try {
            // a row with a long-click action of its own (the variables list) runs it instead of the export menu
            if (isLongClickable()) {
                performLongClick();
                return;
            }
            showExportMenu();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (this.scaleEnabled) {
            float size = detector.getScaleFactor();
            size *= getTextSize();
            this.fontSource.setDisplayFontSize((int) size);
            setTextSize(this.fontSource.getClampedFontSize());
            invalidate();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Relayout waits until the gesture ends; each scale step only redraws.
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        moveCursorToTap(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees events only while scaleTracking is set, and the gesture detector
        // only while scaleEnabled is set. Its result then decides whether the event is consumed.
        if (this.scaleTracking)
            this.scaleDetector.onTouchEvent(event);
        if (this.scaleEnabled)
            return this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void setScrollView(ScrollableView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void reset() {
        // Resetting just moves the cursor back with moveToStart; the expression is kept.
        moveToStart();
    }
}
