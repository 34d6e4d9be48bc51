/*
 * Adds touch handling and horizontal auto-scroll to the natural math display. A tap becomes a
 * cursor index by searching the rendered box tree for the editable or selectable text box whose
 * vertical center line lies closest to the touch. A long press opens the base class's export menu.
 * A pinch, when scaling is enabled, multiplies the text size and saves it to settings. After each
 * draw, if auto-scroll is on and the cursor is enabled, the scroll view given through
 * setScrollView is moved to keep the cursor's x in view. Gestures start enabled and scaling
 * disabled.
 */
package com.soltavik.calc.casio.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import calc.render.box.model.Box;
import calc.render.box.model.BoxGroup;
import calc.render.box.text.TextBox;
import calc.render.geometry.GeometryUtils;
import calc.symbol.node.SymbolNode;
import calc.widget.DisplayScrollView;
import calc.widget.display.Cursor;
import calc.widget.display.ScrollableDisplay;

/**
 * This view extends [NaturalView] and has additional behaviour of being able to
 * be scrolled horizontally inside a [DisplayScrollView], adjusting the scrolling
 * according to the cursor position.
 * Tapping moves the cursor; pinching can scale the text when enabled.
 */
public class DisplayView extends NaturalView
        implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, ScrollableDisplay {
    /**
     * Holds the [DisplayScrollView] containing this view if it exists.
     */
    private DisplayScrollView scrollView;

    /**
     * Instance of [GestureDetectorCompat] used to detect gestures in this view.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * Instance of [ScaleGestureDetector] used to detect scale in this view.
     */
    private ScaleGestureDetector scaleDetector;
    /**
     * Whether or not scaling is enabled. Default = false.
     */
    private boolean scalingEnabled = false;
    /**
     * Whether or not touch gestures are enabled.
     */
    private boolean gestureEnabled = true;

    public DisplayView(Context context) {
        super(context);
        // The base class's initFromAttributes is private and so not overridden; the superclass
        // constructor has already run its own, and this one only adds the gesture detectors.
        initFromAttributes(context, null);
    }

    public DisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public DisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    /**
     * This method sets up the gesture detectors.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {

        // This view is the listener for both detectors, which is why it implements both listener
        // interfaces.
        gestureDetector = new GestureDetectorCompat(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);

        setFocusable(true);
    }

    /**
     * This method scrolls to an x position in the scroll view as a result of the cursor
     * position changing.
     */
    private void scrollToX(float x) {
        // With no scroll view set, cursor moves never scroll anything.
        if (scrollView != null) {
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // When x is left of the scrolled area, the scroll lands so x sits a third of the
            // visible width in, clamped at 0. For example, x=500 with width 300 scrolls to 400.
            if (x < scrollView.getScrollX()) {
                scrollView.smoothScrollTo(Math.max(0, (int) x - rect.width() / 3), getScrollY());
            } else if (x > scrollView.getScrollX() + (rect.width())) {
                // Scrolling right targets x minus the visible width.
                scrollView.smoothScrollTo((int) (x - rect.width()), getScrollY());
            }
        }
    }

    @Override
    public void enableScaling() {
        scalingEnabled = true;
    }

    @Override
    public void enableGestures() {
        gestureEnabled = true;
    }

    public void disableGestures() {
        gestureEnabled = false;
    }

    public void disableScaling() {
        scalingEnabled = false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the down event, which the detector needs to go on to report taps
        // and long presses for the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Cursor cursor = getCursor();
        // Uses the cursor x as it stands after super.onDraw has drawn the content.
        if (settings.isAutoScrollEnabled() && getCursor().isEnabled()) {
            scrollToX(cursor.getX());
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // An exception while building or showing the menu is printed and kept from propagating out
        // of gesture handling.
        try {
            showPopupMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Checks gestureEnabled; scalingEnabled is already checked in onTouchEvent before events
        // reach the scale detector.
        if (DisplayView.this.gestureEnabled) {
            float scaleFactor = detector.getScaleFactor();
            // The factor is relative to the previous scale event, so it multiplies the current
            // size. For example, 1.1 at size 40 gives 44, truncated to int when stored.
            scaleFactor *= getTextSize();

            settings.setTextSize((int) scaleFactor);
            // Reading back from settings keeps the renderer and the saved setting equal after the
            // int truncation.
            setTextSize(settings.getTextSize()); //update the cached value
            invalidate();
        }
        // Returns true even when ignored, so the detector treats the factor as consumed and
        // measures the next one from the current span.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // The new text size can change the view's measured size, so a layout pass is requested,
        // not just a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        handleTap(e);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (scalingEnabled) {
            // The scale detector sees each event first; its result does not affect the returned
            // value.
            scaleDetector.onTouchEvent(event);
        }
        if (gestureEnabled) {
            // With gestures on, the detector's result is returned; because onDown returns true,
            // down events are consumed.
            return gestureDetector.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setScrollView(DisplayScrollView view) {
        scrollView = view;
    }

    private void handleTap(MotionEvent e) {
        if (formula == null) return;
        // Subtracting the padding moves the touch into the same coordinate space as the formula's
        // boxes.
        int x = (int) (e.getX() - getPaddingLeft());
        int y = (int) (e.getY() - getPaddingTop());

        // A tap right of the formula's right edge puts the cursor at the end of the expression,
        // with no search.
        if (x > formula.getRight()) {
            cursorIndex = expression.size();
        } else {
            // Slot 0 holds the best distance, starting at MAX_VALUE so the first candidate wins.
            // Slot 1 holds that candidate's symbol index, where -1 means none was found.
            final int[] distanceIndice = new int[3];
            distanceIndice[0] = Integer.MAX_VALUE;
            distanceIndice[1] = -1;
            findClosestIndex(formula, 0, 0, x, y, distanceIndice);
            if (distanceIndice[1] != -1) {
                // The cursor goes just after the chosen symbol; a nearest symbol at index 3 gives
                // cursor 4. If nothing qualified, the cursor stays where it was.
                setCursorIndex(distanceIndice[1] + 1);
            }
        }
        // Stopping then starting makes the cursor visible at once and restarts its blink timer.
        stopBlinking();
        startBlinking();
        invalidate();
    }

    /**
     * Recurses into nested groups, adding each group's left and top to deltaX and deltaY so child
     * positions are measured in the formula's coordinates.
     */
    private void findClosestIndex(BoxGroup mathBox, int deltaX, int deltaY,
                                  int pointX, int pointY, int[] distanceIndice) {
        for (int i = 0; i < mathBox.getChildCount(); i++) {
            Box m = mathBox.getChild(i);
            if (m instanceof BoxGroup) {
                findClosestIndex((BoxGroup) m, deltaX + m.getLeft(), deltaY + m.getTop(),
                        pointX, pointY, distanceIndice);
            } else if (m instanceof TextBox) {
                TextBox ts = (TextBox) m;
                SymbolNode ex = ts.getSymbol();
                if (ex != null && (ex.isEditable() || ex.isSelectable())) {
                    // Measures to the vertical segment through the box's horizontal center, from
                    // its top to its bottom. For example, a box with left 10 and width 20 inside a
                    // group offset 100 gives a segment at x=120.
                    double distance = GeometryUtils.distanceToSegment(
                            deltaX + m.getLeft() + m.getWidth() / 2,
                            deltaY + m.getTop(), deltaX + m.getLeft() + m.getWidth() / 2,
                            deltaY + m.getBottom(), pointX, pointY
                    );
                    // The strict comparison keeps the first box found on ties. The stored distance
                    // is truncated to int, and later boxes are compared against that truncated
                    // value.
                    if (distanceIndice[0] > distance) {
                        distanceIndice[0] = (int) distance;
                        distanceIndice[1] = ex.getIndex();
                    }
                }
            }
        }
    }
}
