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

    public TouchFormulaView(Context paramContext) {
        super(paramContext);
        initAttributes(paramContext, null);
    }

    public TouchFormulaView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initAttributes(paramContext, paramAttributeSet);
    }

    public TouchFormulaView(Context paramContext, AttributeSet paramAttributeSet,
                            int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initAttributes(paramContext, paramAttributeSet);
    }

    /**
     * Scrolls the attached scroll view when the given x position is outside the visible part.
     */
    private void scrollToX(float paramFloat) {
        if (this.scrollView != null) {
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            ScrollableView target;
            int scrollX;
            if (paramFloat < this.scrollView.getScrollX()) {
                target = this.scrollView;
                scrollX = Math.max(0, (int) paramFloat - rect.width() / 3);
            } else {
                if (!(paramFloat > this.scrollView.getScrollX() + rect.width())) {
                    return;
                }
                target = this.scrollView;
                scrollX = (int) (paramFloat - rect.width() + rect.width() / 3);
            }
            target.smoothScrollTo(scrollX, getScrollY());
        }
    }

    private void findClosestSlot(GroupBox paramNodeWrapper, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int[] paramArrayOfInt) {
        for (int i = 0; i < paramNodeWrapper.getChildCount(); i++) {
            Node2 paramNodeWrapper2 = paramNodeWrapper.getChildAt(i);
            if ((paramNodeWrapper2 instanceof GroupBox)) {
                findClosestSlot((GroupBox) paramNodeWrapper2,
                        paramNodeWrapper2.getLeft() + paramInt1, paramNodeWrapper2.getTop() + paramInt2,
                        paramInt3, paramInt4, paramArrayOfInt);
                continue;
            }

            if (!(paramNodeWrapper2 instanceof Symbol)) continue;
            Token localObject = ((Symbol) paramNodeWrapper2).getToken();
            if ((localObject == null) || ((!localObject.getCanPutCursorAfter()) && (!localObject.getCanPutCursorBefore())))
                continue;
            double d = GeometryUtils.distanceToSegment(paramNodeWrapper2.getLeft() + paramInt1 + paramNodeWrapper2.getWidth() / 2,
                    paramNodeWrapper2.getTop() + paramInt2,
                    paramNodeWrapper2.getLeft() + paramInt1 + paramNodeWrapper2.getWidth() / 2,
                    paramInt2 + paramNodeWrapper2.getBottom(), paramInt3, paramInt4);
            if (!(paramArrayOfInt[0] > d)) continue;
            paramArrayOfInt[0] = ((int) d);
            paramArrayOfInt[1] = ((Token) localObject).getArity();
        }

    }

    private void initAttributes(Context paramContext, AttributeSet paramAttributeSet) {
        this.gestureDetector = new GestureDetectorCompat(paramContext, this);
        this.scaleDetector = new ScaleGestureDetector(paramContext, this);
        setFocusable(true);
    }

    private void moveCursorToTap(MotionEvent paramMotionEvent) {
        GroupBox paramFormula = this.formula;
        if (paramFormula == null) return;

        int i = (int) (paramMotionEvent.getX() - getPaddingLeft());
        int j = (int) (paramMotionEvent.getY() - getPaddingTop());
        if (i > paramFormula.getWidth()) {
            this.cursorIndex = this.expression.size();
        } else {
            int[] arrayOfInt = new int[3];
            arrayOfInt[0] = Integer.MAX_VALUE;
            arrayOfInt[1] = -1;
            // the slots carry their token's index, which is only set when the cursor is drawn
            TokenUtils.indexTokens(this.expression);
            findClosestSlot(paramFormula, 0, 0, i, j, arrayOfInt);
            if (arrayOfInt[1] != -1) setCursorIndex(arrayOfInt[1] + 1);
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
    public boolean onDown(MotionEvent paramMotionEvent) {
        return true;
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        Cursor paramTouchControl = getCursor();
        if ((this.fontSource.isCursorAutoScroll()) && (getCursor().isVisible()))
            scrollToX(paramTouchControl.getX());
    }

    @Override
    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2,
                           float paramFloat1, float paramFloat2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent paramMotionEvent) {
        try {
            // a row with a long-click action of its own (the variables list) runs it instead of the export menu
            if (isLongClickable()) {
                performLongClick();
                return;
            }
            showExportMenu();
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector paramScaleGestureDetector) {
        if (this.scaleEnabled) {
            float f = paramScaleGestureDetector.getScaleFactor();
            f *= getTextSize();
            this.fontSource.setDisplayFontSize((int) f);
            setTextSize(this.fontSource.getClampedFontSize());
            invalidate();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector paramScaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector paramScaleGestureDetector) {
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2,
                            float paramFloat1, float paramFloat2) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent paramMotionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
        moveCursorToTap(paramMotionEvent);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        if (this.scaleTracking)
            this.scaleDetector.onTouchEvent(paramMotionEvent);
        if (this.scaleEnabled)
            return this.gestureDetector.onTouchEvent(paramMotionEvent);
        return super.onTouchEvent(paramMotionEvent);
    }

    @Override
    public void setScrollView(ScrollableView paramScrollableView) {
        this.scrollView = paramScrollableView;
    }

    @Override
    public void reset() {
        moveToStart();
    }
}
