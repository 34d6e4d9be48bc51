/*
 * A LinearLayout that, once inflated from XML, starts a one-time cross-fade on its background if
 * that background is a TransitionDrawable; any other background is left as is.
 */
package com.soltavik.calc.casio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Linear layout auto cross fade background
 */
public class CrossFadeLinearLayout extends LinearLayout {
    public CrossFadeLinearLayout(Context context) {
        super(context);
    }

    public CrossFadeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossFadeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for XML inflation, so an instance built in code never starts
        // the transition.
        Drawable background = getBackground();
        if (background != null && background instanceof TransitionDrawable) {
            TransitionDrawable drawable = (TransitionDrawable) background;
            // With cross-fade on, the first layer fades out while the second fades in, instead of
            // the second being drawn over the first.
            drawable.setCrossFadeEnabled(true);
            // Runs once over 3000 ms, from the first layer to the second.
            drawable.startTransition(3000);
        }
    }
}
