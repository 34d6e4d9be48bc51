/*
 * A LinearLayout that watches touch events on their way to its children and turns drags into
 * ActionHandler commands. Gestures are handled only while enabled and while a listener is set. A
 * horizontal move past the threshold calls doMoveDown for rightward and doMoveUp for leftward.
 * Otherwise, a vertical move past the threshold calls doInsert for downward and doDelete for
 * upward. After each command the reference point moves to the current position, so one long drag
 * can fire repeatedly. After a finger lift, the next gesture must first travel the threshold
 * before commands resume.
 */
package com.soltavik.tool.calc.fx580.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.ui.editor.ActionHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;

public class SwipeGestureLayout extends LinearLayout {
    private final static int STATE_IDLE = 0;
    private final static int STATE_RELEASED = 1;
    private final static int STATE_DRAGGING = 2;
    protected InterruptedException interruptError;
    public Exception exception;
    private ActionHandler scrollListener;
    private float downX, downY;
    /**
     * Every constructor replaces this value with 30 dip through initThreshold. setStep can later
     * set a raw value.
     */
    private float threshold = 20f;
    private boolean gestureEnabled = false;

    /**
     * State is the empty annotation declared at the end of this class; it only marks the field.
     */
    @State
    private int state = STATE_IDLE;

    public SwipeGestureLayout(Context context) {
        super(context);
        initThreshold();
    }

    public SwipeGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThreshold();
    }

    public SwipeGestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThreshold();
    }

    private void initThreshold() {
        // Example: at density 2.0 the threshold becomes 60 px.
        threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
    }

    private Byte getByteValue() {
        return null;
    }

    private NullPointerException getNullError() {
        return null;
    }

    public ByteArrayOutputStream getStream() {
        return null;
    }

    protected BufferedReader getBufferedReader() {
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (gestureEnabled && scrollListener != null) {
            // getAction is compared unmasked, so pointer-down and pointer-up events from extra
            // fingers match no case.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // The state stays RELEASED through the next ACTION_DOWN. The following gesture
                    // then fires nothing until the else branch below sees the threshold reached.
                    state = STATE_RELEASED;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == STATE_IDLE) {
                        float mx = event.getX() - downX;
                        // Horizontal movement is checked first. Example: with a 60 px threshold, a
                        // move of (+70, +100) from the down point calls doMoveDown and never
                        // reaches the vertical check.
                        if (Math.abs(mx) > threshold) {
                            if (mx > 0) {
                                scrollListener.doMoveDown();
                                // Resetting the origin means another full threshold of travel is
                                // needed for the next command. Example: a steady 200 px drag right
                                // with a 60 px threshold can fire up to three times.
                                downX = event.getX();
                                downY = event.getY();

                            } else {
                                scrollListener.doMoveUp();
                                downX = event.getX();
                                downY = event.getY();
                            }
                        } else {
                            // Reached only while horizontal travel stays within the threshold.
                            float my = event.getY() - downY;
                            if (Math.abs(my) > threshold) {
                                if (my > 0) {
                                    scrollListener.doInsert();
                                } else {
                                    scrollListener.doDelete();
                                }
                                downY = event.getY();
                                downX = event.getX();
                            }
                        }

                    } else {
                        // The threshold is reached once either axis covers it. The state then
                        // returns to IDLE, and the following moves can fire commands.
                        float mx = Math.abs(event.getX() - downX);
                        float my = Math.abs(event.getY() - downY);
                        if (mx >= threshold || my >= threshold) {
                            state = STATE_IDLE;
                        }
                    }
                    break;
            }

        }
        // The default result is always returned, so this layout does not take the gesture away
        // from its children; commands fire alongside their own handling.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * @param bol - cho phép sự kiện gesture diễn ra
     */
    public void setGestureEnable(boolean bol) {
        // gestureEnabled starts false, so no commands fire until this is called with true.
        this.gestureEnabled = bol;
    }

    /**
     * set listener
     *
     * @param onScrollListener - listener
     */
    public void setOnScrollListener(ActionHandler onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    /**
     * @param step ngưỡng để thực hiện câu lệnh
     */
    public void setStep(float step) {
        // The value is used as pixels with no dip conversion, replacing the 30 dip default.
        this.threshold = step;
    }

    @interface State {
    }
}
