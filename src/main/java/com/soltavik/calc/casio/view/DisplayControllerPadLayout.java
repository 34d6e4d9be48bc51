/*
 * A LinearLayout that watches touches passing to its children and turns drags longer than a step
 * distance into right, left, down or up calls on an OnDisplayScrollListener. It only observes in
 * onInterceptTouchEvent and returns the superclass result in every case, so children still get the
 * touches. Nothing is tracked until setGestureEnable(true) is called and a listener is set. After
 * each fired step the reference point moves to the current touch, so one long drag fires once per
 * step travelled.
 */
package com.soltavik.calc.casio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import core.display.view.OnDisplayScrollListener;

public class DisplayControllerPadLayout extends LinearLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_FINISHED = 1;
    private static final int STATE_DRAGGING = 2;
    private float downX;
    private float downY;
    /**
     * Pixels; this default is replaced in every constructor by initStep.
     */
    private float step = 20;
    private boolean gestureEnabled = false;
    @State
    private int state = STATE_IDLE;
    private OnDisplayScrollListener scrollListener;

    public DisplayControllerPadLayout(Context context) {
        super(context);
        initStep();
    }

    public DisplayControllerPadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStep();
    }

    public DisplayControllerPadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStep();
    }

    private void initStep() {
        // 30 dp in pixels, e.g. 60 px on a screen with density 2.0.
        step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (gestureEnabled) {
            if (scrollListener == null) return super.onInterceptTouchEvent(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Steps fire only in STATE_IDLE. After ACTION_UP the state is STATE_FINISHED.
                    // The next gesture then has to move at least one step from its down point
                    // before the else branch resets the state to idle. Only then can moves fire
                    // again.
                    if (state == STATE_IDLE) {
                        float dx = ev.getX() - downX;
                        // Horizontal is tested first, so a diagonal drag fires only sideways: with
                        // step 60, dx 70 and dy 80, only onScrollRight is called.
                        if (Math.abs(dx) > step) {
                            // Positive dx means the finger moved right.
                            if (dx > 0) {
                                scrollListener.onScrollRight();
                                downX = ev.getX();
                                downY = ev.getY();
                            } else {
                                scrollListener.onScrollLeft();
                                downX = ev.getX();
                                downY = ev.getY();
                            }
                        } else {
                            float dy = ev.getY() - downY;
                            if (Math.abs(dy) > step) {
                                // View y grows downward, so positive dy is a downward drag.
                                if (dy > 0) {
                                    scrollListener.onScrollDown();
                                } else {
                                    scrollListener.onScrollUp();
                                }
                                downY = ev.getY();
                                downX = ev.getX();
                            }
                        }
                    } else {
                        // >= here, unlike > above, so a move of exactly one step is enough to
                        // re-arm.
                        if (Math.abs(ev.getX() - downX) >= step || Math.abs(ev.getY() - downY) >= step) {
                            state = STATE_IDLE;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Every lift marks the gesture finished, which blocks the next gesture until
                    // it travels one step.
                    state = STATE_FINISHED;
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    public void setGestureEnable(boolean b) {
        this.gestureEnabled = b;
    }

    public void setOnScrollListener(OnDisplayScrollListener listener) {
        this.scrollListener = listener;
    }

    //Set the distance to scroll to perform the action
    public void setStep(float step) {
        // Value in pixels; replaces the 30 dp set by the constructors.
        this.step = step;
    }

    /**
     * Marker annotation placed on the state field; it declares no members.
     */
    @interface State {

    }
}
